/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): appends a value to a started log line and logs it under the tag. */
package unnamed;

public final class LogStrings {
    private LogStrings() {
    }

    public static void appendAndLog(StringBuilder line, Object value, String tag) {
        line.append(value);
        Logger2.debug(tag, line.toString());
    }
}

/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one call-log row as the favourite check reads it: a (caller name),
 * c (number) and f (call date in milliseconds). */
package unnamed;

public class CallLogEntry {
    public String a;
    public String c;
    public long f;

    @Override
    public String toString() {
        return "CallLogEntry{name=" + a + ", number=" + c + ", date=" + f + "}";
    }
}

/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the ad code's error log, written to logcat. */
package unnamed;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String message) {
        Logger2.error("AdLogger", message);
    }
}

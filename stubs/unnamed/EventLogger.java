/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the SDK's event log, written to logcat. */
package unnamed;

import android.content.Context;

public final class EventLogger {
    private EventLogger() {
    }

    public static void log(Context context, String source, String event, String detail) {
        Logger2.debug("EventLogger", source + " " + event + ": " + detail);
    }

    public static void log(Context context, String event, String detail) {
        Logger2.debug("EventLogger", event + ": " + detail);
    }
}

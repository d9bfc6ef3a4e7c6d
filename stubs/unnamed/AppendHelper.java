/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): string building, the small logging helpers that append a value to a
 * message and log it, and a layout inflater. */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AppendHelper {
    private AppendHelper() {
    }

    public static String appendInt(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static void appendAndLog(StringBuilder message, Object value, String tag) {
        message.append(value);
        Logger2.debug(tag, message.toString());
    }

    public static void concatAndLog(String message, Object value, String tag) {
        Logger2.debug(tag, message + value);
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Logger2.warn(tag, message.toString());
    }

    /** Inflates layout with the context of from's view, into parent when attach is set. */
    public static View inflate(ViewGroup from, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(from.getContext()).inflate(layout, parent, attach);
    }
}

/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in the
 * unnamed package): small view and string helpers. */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AppendHelper {
    private AppendHelper() {
    }

    /** Inflates layout with the context of from's view, into parent when attach is set. */
    public static View inflate(ViewGroup from, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(from.getContext()).inflate(layout, parent, attach);
    }
}

/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the live-news list
 * adapter; only what the ad code calls (notifyDataSetChanged, which RecyclerView.Adapter holds). */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

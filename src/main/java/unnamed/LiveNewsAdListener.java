/*
 * Handles the ad result for one news list row. When adResultSet.c is true, it shows the row's ad
 * container and passes StatsReceiver.p an event name built from this ad's ordinal among the ad
 * rows above it. It then adds the view from adResultSet.b.uaY() if the container is empty. A null
 * result or a false c hides the container instead, and any exception is swallowed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.calldorado.ad.AdResultSet;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.news.data.NewsItemKotlin;

public final class LiveNewsAdListener implements AdResultListener {
    public final LiveNewsAdapter outer;
    public final LiveNewsAdapter.NewsViewHolder holder;

    public LiveNewsAdListener(LiveNewsAdapter outer, LiveNewsAdapter.NewsViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public final void onAdResult(AdResultSet adResultSet) {
        LiveNewsAdapter adapter = this.outer;
        LiveNewsAdapter.NewsViewHolder viewHolder = this.holder;
        try {
            if (adResultSet == null) {
                Logger2.log("LiveNewsAdapter", "adResultSet is null..returning");
            } else if (adResultSet.c) {
                LinearLayoutCompat adContainer = viewHolder.adContainer;
                adContainer.setVisibility(View.VISIBLE);
                Context context = adapter.context;
                StringBuilder sb = new StringBuilder();
                sb.append("live_news_card_ad_loaded_list_");
                // Counts the ad rows above this holder, marked by id "-2", and adds one. Example:
                // ids "a", "-2", "b", "-2" above position 4 give 3 and the name
                // live_news_card_ad_loaded_list_3.
                int mAdPositionCount = 1;
                int positionInList = this.holder.getAdapterPosition();
                // A position of -1, which RecyclerView returns when the holder has no adapter
                // position, skips the loop and leaves the count at 1.
                for (int i = 0; i < positionInList; i++) {
                    try {
                        NewsItemKotlin item = (NewsItemKotlin) adapter.items.get(i);
                        if (item.getId().
                                equalsIgnoreCase("-2")) {
                            mAdPositionCount++;
                        }
                    } catch (Exception e) {
                        // stop counting once an item cannot be read
                        break;
                    }
                }
                sb.append(mAdPositionCount);
                StatsReceiver.p(context, sb.toString(), null);
                // Adds only to an empty container, so repeated results never stack a second ad
                // view.
                if (adContainer.getChildCount() == 0) {
                    adContainer.addView(adResultSet.b.uaY());
                }
                return;
            } else {
                Logger2.log("LiveNewsAdapter", "adResultSet does not have a fill..returning");
            }

            // Reached both for a null result and for a false c, so both cases hide the container.
            viewHolder.adContainer.setVisibility(View.GONE);
        } catch (Exception ignored) {
            //ignore
        }
    }
}

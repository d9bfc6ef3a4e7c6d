/*
 * Click handler shared by several kinds of view, where the kind code picks the action and fixes
 * what the owner and payload objects must be. Kinds 0 and 1 expect a LiveNewsAdapter owner and a
 * NewsViewHolder2 payload: 0 opens the clicked item's source headline URL, and 1 passes the item
 * and its position to the adapter's item listener. Any other kind expects a
 * ViewOnAttachStateChangeListeners owner and hands it to a ViewAttachListener payload.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.util.IntentUtil;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        LiveNewsAdapter.NewsViewHolder2 newsViewHolder2;
        LiveNewsAdapter liveNewsAdapter;
        String str;
        switch (this.kind) {
            case 0:
                newsViewHolder2 = (LiveNewsAdapter.NewsViewHolder2) this.payload;
                liveNewsAdapter = (LiveNewsAdapter) this.owner;
                // The position is read at click time, so it reflects any moves of the holder since
                // it was bound.
                str = ((NewsItemKotlin) liveNewsAdapter.items.get(newsViewHolder2.getAdapterPosition())).getSource().getSourceHeadlineUrl();
                IntentUtil.h(liveNewsAdapter.context, str);
                break;
                
            case 1:
                LiveNewsAdapter.NewsViewHolder2 viewHolder = (LiveNewsAdapter.NewsViewHolder2) this.payload;
                LiveNewsAdapter adapter = (LiveNewsAdapter) this.owner;
                NewsItemKotlin newsItemKotlin = (NewsItemKotlin) adapter.items.get(viewHolder.getAdapterPosition());
                int adapterPosition = viewHolder.getAdapterPosition();
                adapter.itemListener.onItemClick(newsItemKotlin, adapterPosition);
                break;
                
            default:                
                ViewOnAttachStateChangeListeners viewOnAttachStateChangeListeners = (ViewOnAttachStateChangeListeners) this.owner;
                ViewOnAttachStateChangeListeners.ViewAttachListener viewAttachListener = (ViewOnAttachStateChangeListeners.ViewAttachListener) this.payload;
                int state = ViewOnAttachStateChangeListeners.state;
                viewOnAttachStateChangeListeners.getClass();
                viewAttachListener.handle(viewOnAttachStateChangeListeners);
                break;
        }
    }
}

/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the live-news list. A row shows a headline's title and reports a tap to
 * itemListener; an item with id "-2" is an ad slot, which asks for an ad (the stand-in's never fill). */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.news.data.NewsItemKotlin;

import java.util.ArrayList;
import java.util.List;

public class LiveNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<NewsItemKotlin> items = new ArrayList<>();
    public ItemListener itemListener;

    public interface ItemListener {
        void onItemClick(NewsItemKotlin item, int position);
    }

    public LiveNewsAdapter(Context context) {
        this.context = context;
    }

    /** Lists the given news (null: none). */
    public void submitItems(List<NewsItemKotlin> news) {
        items.clear();
        if (news != null) {
            items.addAll(news);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return "-2".equals(items.get(position).getId()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new NewsViewHolder(new LinearLayoutCompat(context)) : new NewsViewHolder2(new TextView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            new LiveNewsAdListener(this, (NewsViewHolder) holder).onAdResult(null);
            return;
        }
        NewsViewHolder2 row = (NewsViewHolder2) holder;
        row.textView.setText(items.get(position).getTitle());
        if (itemListener != null) {
            row.itemView.setOnClickListener(new ItemClickListener(1, this, row));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayoutCompat adContainer;

        public NewsViewHolder(LinearLayoutCompat adContainer) {
            super(adContainer);
            this.adContainer = adContainer;
        }
    }

    public static class NewsViewHolder2 extends RecyclerView.ViewHolder {
        public final TextView textView;

        public NewsViewHolder2(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    /** Gives a row's text for a key, e.g. a label worked out off the main thread. */
    public static class TextResolver {
        public final TextSource textSource;

        public TextResolver(TextSource textSource) {
            this.textSource = textSource;
        }

        public interface TextSource {
            String resolve(String key);
        }
    }
}

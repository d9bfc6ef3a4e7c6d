/*
 * Shows items as RecyclerView rows that display each item's title, and reports a clicked row to
 * one listener as its adapter position. Each row view is inflated and tinted with the app's color
 * customization when it is created; binding only sets the title text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.util.ViewUtil;

import java.util.List;

public class TextItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ListItem> items;
    public final OnItemClickListener listener;
    public final CalldoradoApplication application;

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    public TextItemAdapter(final Context context, final List<ListItem> items, final androidx.lifecycle.viewmodel.compose.c listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Kept for the color lookup done for every new row view.
        this.application = CalldoradoApplication.getInstance(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * The holder must be an ItemViewHolder as made by onCreateViewHolder, or the cast throws.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ((ItemViewHolder) viewHolder).title.setText(this.items.get(position).title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself; the
        // color is applied once per created view, not on rebinding.
        final ItemViewHolder itemViewHolder = new ItemViewHolder(AppendHelper.inflate(viewGroup, 2131558503, viewGroup, false), this.listener);
        final View itemView = itemViewHolder.itemView;
        final ColorCustomization colorCustomization = this.application.getColorCustomization();
        final Context context = this.context;
        ViewUtil.applyColor(colorCustomization.getColor(context), context, itemView, false);
        return itemViewHolder;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final OnItemClickListener listener;
        public final TextView title;

        public ItemViewHolder(final View itemView, final OnItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener((View.OnClickListener) this);
            this.listener = listener;
            this.title = (TextView) itemView.findViewById(2131362787);
        }

        @Override
        public final void onClick(final View view) {
            // The position can be RecyclerView.NO_POSITION when the row is being removed or the
            // data changed since layout; the listener gets it unchanged.
            this.listener.onItemClick(this.getAdapterPosition());
        }
    }
}

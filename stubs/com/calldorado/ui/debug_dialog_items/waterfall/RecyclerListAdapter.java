/* Stand-in for the Calldorado SDK (not served by any Maven registry): the debug screen's ad waterfall,
 * one row per ad provider name, in the order the rows are dragged to. */
package com.calldorado.ui.debug_dialog_items.waterfall;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WaterfallListAdapter;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WaterfallListAdapter {
    public final List<String> providers;

    public RecyclerListAdapter(List<String> providers) {
        this.providers = new ArrayList<>(providers);
    }

    @Override
    public void moveItem(int from, int to) {
        providers.add(to, providers.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public void removeItem(int position) {
        providers.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(providers.get(position));
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }
}

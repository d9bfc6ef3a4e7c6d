/*
 * Declares a RecyclerView adapter with a single row layout. Its holder looks up a root layout, a
 * selection layout and a filter image by resource id.
 */
package com.mi.calendar.agenda.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {

    @Override
    public TextColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558687, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(TextColorAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            holder.rootLayout.setVisibility(View.VISIBLE);
            // There is no color source to bind from, so binding always fails here
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // There is no color source, so the item count cannot be read
        throw null;
    }

    public interface ClickListener {
    }

    /**
     * Holds the row's three child views. Only rootLayout is public; the other two are
     * package-private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView color_filter;
        LinearLayout color_select;
        public final LinearLayout rootLayout;

        public ViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(2131362824);
            color_select = v.findViewById(2131362849);
            color_filter = v.findViewById(2131362749);
        }
    }
}

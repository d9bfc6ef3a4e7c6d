/* Stand-in for the Calldorado SDK (not served by any Maven registry): the debug screen's ad waterfall
 * list, the adapter type that WaterfallTouchCallback takes. Nothing here creates one. */
package com.calldorado.ui.debug_dialog_items.waterfall;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.WaterfallListAdapter;

public abstract class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements WaterfallListAdapter {
}

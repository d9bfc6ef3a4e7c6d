/*
 * Lets rows of a RecyclerView be dragged to new positions through ItemTouchHelper, and passes
 * moves and removals to the adapter by position.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.debug_dialog_items.waterfall.RecyclerListAdapter;

public class WaterfallTouchCallback extends ItemTouchHelper.Callback {
    public final WaterfallListAdapter adapter;

    public WaterfallTouchCallback(final RecyclerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        int i = 0;
        // Type 0 gets UP|DOWN (1|2 = 3), returned as 3 << 16 | 3 = 196611; type 1 gets START|END
        // (16|32 = 48); other types get 0 and cannot be dragged.
        if (viewHolder.getItemViewType() == 0) {
            i = 0 | 3;
        } else if (viewHolder.getItemViewType() == 1) {
            i |= 48;
        }
        // the same directions in the drag-state bits and the idle-state bits, no swipe directions
        return i << 16 | i;
    }

    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        final int adapterPosition = viewHolder.getAdapterPosition();
        final int targetPosition = target.getAdapterPosition();
        this.adapter.moveItem(adapterPosition, targetPosition);
        // Returning true tells ItemTouchHelper the adapter has applied the move.
        return true;
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        this.adapter.removeItem(viewHolder.getAdapterPosition());
    }
}

/*
 * Shows a fixed array of drawable resource ids as a list of images, one image view per entry, each
 * looked up through the given activity.
 */
package com.mi.calendar.agenda.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.databinding.ItemPermissionImageBinding;

public class CalldoradoPermissionAdapter extends RecyclerView.Adapter<CalldoradoPermissionAdapter.CalldoradoPermissionViewHolder> {
    public final Activity activity;
    /**
     * Drawable resource ids indexed by adapter position with no offset. Each entry is unboxed when
     * passed to ContextCompat.getDrawable.
     */
    public final Integer[] permissionIcons;

    public class CalldoradoPermissionViewHolder extends RecyclerView.ViewHolder {
        public final ItemPermissionImageBinding binding;

        public CalldoradoPermissionViewHolder(ItemPermissionImageBinding itemPermissionImageBinding) {
            super(itemPermissionImageBinding.getRoot());
            this.binding = itemPermissionImageBinding;
        }
    }

    public CalldoradoPermissionAdapter(Activity activity, Integer[] numArr) {
        this.activity = activity;
        this.permissionIcons = numArr;
    }

    @Override
    public final CalldoradoPermissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CalldoradoPermissionViewHolder(ItemPermissionImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(CalldoradoPermissionViewHolder viewHolder, int position) {
        // The id at this position is resolved through the activity held by the adapter, not
        // through the row's own view context.
        viewHolder.binding.image.setImageDrawable(ContextCompat.getDrawable(activity, permissionIcons[position]));
    }

    @Override
    public final int getItemCount() {
        Integer[] numArr = permissionIcons;
        // A null array counts as zero rows, so no bind happens and permissionIcons is never
        // indexed.
        return numArr != null ? numArr.length : 0;
    }
}

/*
 * Builds the concrete binding by mapping the layout's views into a 17-slot array and casting the
 * listed slots to the parent's fields. The root, an inner LinearLayout and an optional
 * NativeHomeShimmerBinding are kept as private fields. A dirty-flag word drives the pending-rebind
 * check; with no variables or observed fields, executeBindings only clears it.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 16; slots 0 to 2 have no entry in this table, giving 17 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Stays null when slot 2 holds no view, so code using it must check for null.
     */
    private final NativeHomeShimmerBinding mboundView11;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131363196, 4);
        sViewsWithIds.put(2131363208, 5);
        sViewsWithIds.put(2131362733, 6);
        sViewsWithIds.put(2131362816, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(2131362855, 10);
        sViewsWithIds.put(2131363167, 11);
        sViewsWithIds.put(2131362964, 12);
        sViewsWithIds.put(2131362488, 13);
        sViewsWithIds.put(2131363160, 14);
        sViewsWithIds.put(2131362999, 15);
        sViewsWithIds.put(2131362559, 16);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Example: R.id.recycler_view sits at slot 8 and is cast to RecyclerView for recyclerView,
        // and R.id.progress at slot 9 becomes progress; slot 11 is cast to CardView and passed as
        // the field named rootView.
        super(dataBindingComponent, view, 0, (ImageView) boundViews[13], (FrameLayout) boundViews[16], (ImageView) boundViews[6], (TextView) boundViews[7], (LinearLayout) boundViews[10], (FrameLayout) boundViews[12], (LinearLayout) boundViews[15], (ProgressBar) boundViews[9], (RecyclerView) boundViews[8], (FrameLayout) boundViews[14], (CardView) boundViews[11], (LinearLayout) boundViews[4], (EditText) boundViews[5], (Toolbar) boundViews[3]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.mboundView0 = linearLayout;
        // The tags on the root and the inner layout are cleared after mapping; setRootTag then
        // attaches this binding to the root view.
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) boundViews[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag(null);
        Object shimmerView = boundViews[2];
        this.mboundView11 = shimmerView != null ? NativeHomeShimmerBinding.bind((View) shimmerView) : null;
        setRootTag(view);
        // Sets the single dirty bit and asks the base class to schedule a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag word, including the -1 set first in the constructor, counts as
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

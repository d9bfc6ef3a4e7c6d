/*
 * Fills the binding for its layout by mapping views through an id-to-slot table and casting each
 * slot to its field type. It then tracks a dirty-flag word used to decide whether a rebind is
 * pending. With no variables or observed fields, the lifecycle methods only set, test or clear
 * those flags.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public class ActivityRepeatBindingImpl extends ActivityRepeatBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11, two of them through named R.id constants; slot 0 is the
     * root, giving the array size of 12 used below.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362822, 2);
        sViewsWithIds.put(2131362746, 3);
        sViewsWithIds.put(2131362662, 4);
        sViewsWithIds.put(2131363515, 5);
        sViewsWithIds.put(2131362766, 6);
        sViewsWithIds.put(R.id.never, 7);
        sViewsWithIds.put(2131362508, 8);
        sViewsWithIds.put(2131362510, 9);
        sViewsWithIds.put(2131362509, 10);
        sViewsWithIds.put(2131362511, 11);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityRepeatBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityRepeatBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Example: R.id.never is put at slot 7, which is cast to TextView and passed as never;
        // R.id.toolbar goes to slot 1 and becomes toolbar.
        super(dataBindingComponent, view, 0, (TextView) boundViews[8], (TextView) boundViews[10], (TextView) boundViews[9], (TextView) boundViews[11], (TextView) boundViews[4], (ImageView) boundViews[3], (LinearLayout) boundViews[6], (LinearLayout) boundViews[2], (TextView) boundViews[7], (Toolbar) boundViews[1], (View) boundViews[5]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.mboundView0 = linearLayout;
        // The root keeps no tag after mapping; setRootTag then ties this binding to the view.
        linearLayout.setTag(null);
        setRootTag(view);
        // Leaves one dirty bit set, so hasPendingBindings reports true until executeBindings runs.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since there is no variable to hold.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

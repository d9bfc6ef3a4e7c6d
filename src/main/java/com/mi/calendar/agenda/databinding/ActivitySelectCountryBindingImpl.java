/*
 * Concrete binding for activity_select_country. It walks the inflated tree once, fills a 25-slot
 * array with the views found by id or by layout tag, and passes the slots to the abstract parent's
 * constructor in that constructor's parameter order. Slots 4, 5 and 6 hold the roots of included
 * layouts, and each is wrapped by calling the nested binding's static bind when the slot is not
 * null. The layout declares no variables or observables, so the constructor ends with
 * invalidateAll, a later executeBindings clears the dirty flag, and hasPendingBindings reports
 * whether that clear has happened.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public class ActivitySelectCountryBindingImpl extends ActivitySelectCountryBinding  {

    /**
     * Null because the included layouts here are read from plain slots and bound by hand, not
     * described through IncludedLayouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots that are not listed here (0 to 4 and
        // 6) are filled from tagged views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362815, 5);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(2131362816, 8);
        sViewsWithIds.put(2131362820, 9);
        sViewsWithIds.put(2131363197, 10);
        sViewsWithIds.put(2131362817, 11);
        sViewsWithIds.put(2131362497, 12);
        sViewsWithIds.put(2131362818, 13);
        sViewsWithIds.put(2131363417, 14);
        sViewsWithIds.put(2131362861, 15);
        sViewsWithIds.put(2131362011, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(2131363451, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(2131363159, 20);
        sViewsWithIds.put(2131361928, 21);
        sViewsWithIds.put(2131363160, 22);
        sViewsWithIds.put(2131362999, 23);
        sViewsWithIds.put(2131362559, 24);
    }
    // dirty flag, everything starts dirty
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final com.mi.calendar.agenda.databinding.CustomSimmarNativeMaxMediumNewBinding mboundView1;
    /**
     * Slot 3 has no field in the parent; it is kept here only so that its tag can be reset.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Wraps the included layout rooted at slot 6, and stays null when that slot is empty.
     */
    @Nullable
    private final com.mi.calendar.agenda.databinding.NativeHomeShimmerBinding mboundView31;

    public ActivitySelectCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns 25 slots, with null in any slot
        // for which no view was found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order. For example,
        // adFrame comes from slot 21, and coordinator, the root, comes from slot 0. The local
        // field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[24]
            , bindings[5] != null ? com.mi.calendar.agenda.databinding.AperoSmallNativeShimmerBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[18]
        );
        // The views that were found by tag have their tags reset to null once they are mapped, so
        // the tags no longer hold the binding markers.
        this.coordinator.setTag(null);
        this.mShimmerViewContainer.setTag(null);
        // Slot 4 may be null, so the nested bind runs only when a view exists; otherwise
        // mboundView1 stays null.
        Object mediumShimmerRoot = bindings[4];
        this.mboundView1 = mediumShimmerRoot != null ? com.mi.calendar.agenda.databinding.CustomSimmarNativeMaxMediumNewBinding.bind((android.view.View)mediumShimmerRoot) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        Object homeShimmerRoot = bindings[6];
        this.mboundView31 = homeShimmerRoot != null ? com.mi.calendar.agenda.databinding.NativeHomeShimmerBinding.bind((android.view.View)homeShimmerRoot) : null;
        this.shimmerContainerNativeNew.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used because there are no variables, so a plain assignment
                // is enough.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writers, so a clear made in
            // executeBindings is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; the id and the value are ignored, and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: there are no expressions to evaluate, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}

/*
 * Binds the main screen's view tree to typed fields. mapBindings gathers views into a 22-slot
 * array, using sViewsWithIds for the slots found by view ID, and the constructor passes typed
 * slots to ActivityMainBinding in its parameter order. Slots 4, 5 and 6 hold included layouts;
 * each is wrapped by its own binding class's bind method, or left null when the slot is empty.
 * With no variables, mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null include table; the includes in slots 4, 5 and 6 are wrapped in the constructor
        // instead.
        sIncludes = null;
        // Keys are view IDs and values are slot indexes; slots 0 to 4 and slot 6 have no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362815, 5);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(2131363405, 8);
        sViewsWithIds.put(2131363454, 9);
        sViewsWithIds.put(2131362748, 10);
        sViewsWithIds.put(2131362841, 11);
        sViewsWithIds.put(2131362142, 12);
        sViewsWithIds.put(2131363589, 13);
        sViewsWithIds.put(2131361941, 14);
        sViewsWithIds.put(2131362861, 15);
        sViewsWithIds.put(2131362011, 16);
        sViewsWithIds.put(2131363159, 17);
        sViewsWithIds.put(2131361928, 18);
        sViewsWithIds.put(2131363160, 19);
        sViewsWithIds.put(2131362999, 20);
        sViewsWithIds.put(2131362559, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.mi.calendar.agenda.databinding.CustomSimmarNativeMaxMediumNewBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.mi.calendar.agenda.databinding.NativeHomeShimmerBinding mboundView31;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the highest index here, 21; a smaller count would make reading
        // bindings[21] throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must follow ActivityMainBinding's constructor: for example the fourth view
        // argument, bindings[12], lands in calendarViewNew, and slot 1 becomes
        // mShimmerViewContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (com.haibin.calendarview.CalendarView) bindings[12]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , bindings[5] != null ? com.mi.calendar.agenda.databinding.AperoSmallNativeShimmerBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Slots 0 to 3 have their tags cleared after mapping, here and in the lines that follow.
        this.mShimmerViewContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When mapBindings left slot 4 empty, the field stays null and bind is not called.
        this.mboundView1 = bindings[4] != null ? com.mi.calendar.agenda.databinding.CustomSimmarNativeMaxMediumNewBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 6 is treated the same way: it is wrapped if present, otherwise the field stays
        // null.
        this.mboundView31 = bindings[6] != null ? com.mi.calendar.agenda.databinding.NativeHomeShimmerBinding.bind((android.view.View) bindings[6]) : null;
        this.shimmerContainerNativeNew.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled only after every field above has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since no variables exist; requestRebind is called after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so executing the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

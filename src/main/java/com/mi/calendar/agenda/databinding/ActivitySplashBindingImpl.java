/*
 * Concrete binding for activity_splash. mapBindings fills five slots, with the root LinearLayout
 * at slot 0 found by its tag and the other four found through sViewsWithIds, and passes them to
 * the parent in that constructor's parameter order. With no variables, the dirty flag is only set
 * by invalidateAll and cleared by executeBindings.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are looked up by id; slot 0 is left to the tag lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362674, 1);
        sViewsWithIds.put(R.id.txtMonthName, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.weekDayName, 4);
    }
    // dirty flag, everything starts dirty
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 feeds the first view parameter, and slot 0, the root, feeds loutMain.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        // loutMain is the root. Its plain tag is cleared here, and setRootTag then attaches this
        // binding to the same view.
        this.loutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can ever report a change.
        return false;
        }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is this reset; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}

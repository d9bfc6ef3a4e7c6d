/*
 * Concrete binding for the purchase screen. mapBindings fills a 10-slot array from the view tree,
 * and the constructor turns slot 1 into a header binding and slot 2 into a features table binding
 * before it passes the plain views up. A nested binding is built only when its slot is non-null;
 * otherwise that reference stays null. Like the event details binding, it binds no variables, so
 * the dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInAppPurcheseBindingImpl extends ActivityInAppPurcheseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 2 have no id entry here. Slot 0 holds the root, and the constructor reads slot 2
     * as the features table view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362635, 1);
        sViewsWithIds.put(2131362736, 3);
        sViewsWithIds.put(2131363445, 4);
        sViewsWithIds.put(2131363284, 5);
        sViewsWithIds.put(2131363286, 6);
        sViewsWithIds.put(2131363287, 7);
        sViewsWithIds.put(2131363283, 8);
        sViewsWithIds.put(2131363285, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.mi.calendar.agenda.databinding.PhFeaturesTableBinding mboundView01;

    public ActivityInAppPurcheseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, two nested layouts and seven plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInAppPurcheseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order here as well: the purchase button comes from
        // slot 8, and tvRestore comes from slot 4.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.mi.calendar.agenda.databinding.PhHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object containedBinding_1 = (java.lang.Object) bindings[2];
        // The parent has no field for the features table, so only this class keeps a reference to
        // its binding.
        this.mboundView01 = containedBinding_1 != null ? com.mi.calendar.agenda.databinding.PhFeaturesTableBinding.bind((android.view.View) containedBinding_1) : null;
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding has no expressions, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the event details screen: it finds all 26 views once, hands them to the
 * parent constructor and tracks whether a rebind is pending. A static table maps view ids to slots
 * in the array that mapBindings fills by walking the inflated hierarchy. The constructor then
 * casts each slot to the type the parent expects. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag and never writes to a view.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.calendar.agenda.R;

public class ActivityEventDetailsBindingImpl extends ActivityEventDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 has no entry because it holds the root view, and each slot from 1 to 25 has exactly
     * one id. For example, R.id.toolbar maps to slot 1, so the constructor passes bindings[1] as
     * the toolbar argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362822, 2);
        sViewsWithIds.put(2131362746, 3);
        sViewsWithIds.put(2131363435, 4);
        sViewsWithIds.put(2131363437, 5);
        sViewsWithIds.put(2131362378, 6);
        sViewsWithIds.put(2131362502, 7);
        sViewsWithIds.put(2131362506, 8);
        sViewsWithIds.put(2131363455, 9);
        sViewsWithIds.put(2131362156, 10);
        sViewsWithIds.put(2131363140, 11);
        sViewsWithIds.put(2131362499, 12);
        sViewsWithIds.put(2131363514, 13);
        sViewsWithIds.put(2131361996, 14);
        sViewsWithIds.put(2131362504, 15);
        sViewsWithIds.put(2131363516, 16);
        sViewsWithIds.put(2131362834, 17);
        sViewsWithIds.put(2131362501, 18);
        sViewsWithIds.put(2131363517, 19);
        sViewsWithIds.put(2131363044, 20);
        sViewsWithIds.put(2131362503, 21);
        sViewsWithIds.put(2131363231, 22);
        sViewsWithIds.put(2131362505, 23);
        sViewsWithIds.put(2131362051, 24);
        sViewsWithIds.put(2131363436, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 26 entries, one per slot, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first one,
        // alertEventLayout, comes from slot 14, and the last, vNotesLayout, from slot 19. Moving a
        // line here assigns a view to the wrong field or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later lookup
        // from the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value means a
                // rebind is pending.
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
            // Accepts any variable id, stores nothing and reports it as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses keeps
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

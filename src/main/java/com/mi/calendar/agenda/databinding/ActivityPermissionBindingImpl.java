/*
 * The concrete binding for the root-only permission layout. The public constructor runs
 * mapBindings with a single slot and no id table. The private constructor keeps slot 0, the root
 * LinearLayout, clears its tag, stores this binding on it and marks the binding dirty. Since
 * nothing is bound, executeBindings only clears the flag that hasPendingBindings reads.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Layout has no variables and no views with ids, so this class only keeps the root and one dirty
 * bit.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {
    /**
     * Null, since the layout binds no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivityPermissionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot for the root; the id table is null because no other view needs a lookup.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, null));
    }

    private ActivityPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0);
        // All bits are set until invalidateAll narrows them to 1.
        this.mDirtyFlags = -1;
        // The cast requires the layout's root to be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) boundViews[0];
        this.mboundView0 = linearLayout;
        // Removes the mapping tag from the root view.
        linearLayout.setTag(null);
        // Lets a later binding lookup for this root view return this object.
        setRootTag(view);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Synchronized with hasPendingBindings, so a reader never sees a half-written flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

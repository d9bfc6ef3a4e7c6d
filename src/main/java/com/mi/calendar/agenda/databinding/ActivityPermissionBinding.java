/*
 * An abstract binding for a layout that has only a root. The inflate overloads create a new view
 * tree and the bind overloads wrap an existing one, all through ViewDataBinding with one fixed
 * layout id. Overloads without a component fill in DataBindingUtil's default component, and the
 * concrete subclass picked for the layout does the rest.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables and no views besides its root.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
    /**
     * There are no view fields to set, so only the base state is initialised.
     */
    public ActivityPermissionBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // All three factories use this same layout id, and it must stay identical in each.
        return (ActivityPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558445, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached: with no parent, the root gets no layout params.
        return (ActivityPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558445, null, false, component);
    }

    public static ActivityPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityPermissionBinding) ViewDataBinding.bind(component, view, 2131558445);
    }
}

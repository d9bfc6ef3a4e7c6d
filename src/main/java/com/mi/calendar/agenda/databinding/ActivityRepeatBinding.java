/*
 * Exposes the views of one layout as final public fields and provides static factories that
 * inflate the layout or bind an existing view. Each factory goes through ViewDataBinding with one
 * shared numeric layout id. Overloads without a component use DataBindingUtil.getDefaultComponent.
 * The runtime returns a concrete subclass whose constructor fills the fields from its mapped view
 * array.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRepeatBinding extends ViewDataBinding {
    @NonNull
    public final TextView everyDay;
    @NonNull
    public final TextView everyMonth;
    @NonNull
    public final TextView everyWeek;
    @NonNull
    public final TextView everyYear;
    @NonNull
    public final TextView icClose;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final LinearLayout lSecond;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final TextView never;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Typed as a plain View, so callers get only base View methods on it.
     */
    @NonNull
    public final View vFirst;

    /**
     * Assigns the eleven views in parameter order; a subclass must pass them in exactly this
     * sequence, because several share the TextView type and a swap would still compile.
     */
    public ActivityRepeatBinding(Object component, View view, int localFieldCount, TextView everyDay, TextView everyMonth, TextView everyWeek, TextView everyYear, TextView icClose, ImageView ivPrev, LinearLayout lSecond, LinearLayout llBack, TextView never, Toolbar toolbar, View vFirst) {
        super(component, view, localFieldCount);
        this.everyDay = everyDay;
        this.everyMonth = everyMonth;
        this.everyWeek = everyWeek;
        this.everyYear = everyYear;
        this.icClose = icClose;
        this.ivPrev = ivPrev;
        this.lSecond = lSecond;
        this.llBack = llBack;
        this.never = never;
        this.toolbar = toolbar;
        this.vFirst = vFirst;
    }

    @NonNull
    public static ActivityRepeatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRepeatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Same layout id as the other overloads; changing one without the rest would make the
        // factories disagree.
        return (ActivityRepeatBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558450, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityRepeatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRepeatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, leaving the root view for the caller to
        // place.
        return (ActivityRepeatBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558450, null, false, component);
    }

    public static ActivityRepeatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRepeatBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for the view to this type.
        return (ActivityRepeatBinding) ViewDataBinding.bind(component, view, 2131558450);
    }
}

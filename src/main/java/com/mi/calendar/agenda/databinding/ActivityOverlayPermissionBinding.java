/*
 * Holds the overlay-permission layout's four views as public final fields and provides the static
 * inflate and bind entry points. Every factory hands the same layout id to ViewDataBinding, which
 * builds the matching Impl subclass, and that subclass fills these fields through the constructor.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for the overlay-permission onboarding layout: the pages of permission pictures, their tab
 * bar and page indicator, and the button that opens the permission settings.
 */
public abstract class ActivityOverlayPermissionBinding extends ViewDataBinding {
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final TextView permission;
    @NonNull
    public final TabLayout tabBar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order must match the slot order the Impl subclass passes in.
     */
    public ActivityOverlayPermissionBinding(Object component, View view, int localFieldCount, IndicatorView indicatorView, TextView permission, TabLayout tabBar, ViewPager2 viewPager) {
        // localFieldCount is the number of observed fields, and the Impl passes 0.
        super(component, view, localFieldCount);
        this.indicatorView = indicatorView;
        this.permission = permission;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards to the four-argument form with the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the new root is added to viewGroup. The layout id must be
        // identical in every factory of this class.
        return (ActivityOverlayPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558444, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout params from one.
        return (ActivityOverlayPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558444, null, false, component);
    }

    public static ActivityOverlayPermissionBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOverlayPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the id selects this class's Impl.
        return (ActivityOverlayPermissionBinding) ViewDataBinding.bind(component, view, 2131558444);
    }
}

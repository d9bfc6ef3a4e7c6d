/*
 * Declares typed, final references to the views of a layout, among them a RecyclerView, an
 * EditText, a ProgressBar, a Toolbar and several FrameLayout containers. Static factories inflate
 * the layout or bind an existing view. All factories pass the same numeric layout id to
 * ViewDataBinding, and the concrete subclass returned by the runtime fills the fields through the
 * constructor. Overloads without a component supply DataBindingUtil.getDefaultComponent.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final ImageView ivCross;
    /**
     * Declared as a TextView, so callers can set text or click listeners on it.
     */
    @NonNull
    public final TextView llBack;
    @NonNull
    public final LinearLayout loutNoData;
    @NonNull
    public final FrameLayout nativeAdsFrameLayout;
    @NonNull
    public final LinearLayout nativelay;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout rlLoadAds;
    /**
     * Holds a CardView from the layout, not the binding root; the root comes from getRoot.
     */
    @NonNull
    public final CardView rootView;
    @NonNull
    public final LinearLayout searchLay;
    @NonNull
    public final EditText searchableText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigns fourteen views in parameter order; several parameters share the FrameLayout,
     * LinearLayout or ImageView types, so a subclass passing two of them swapped would still
     * compile.
     */
    public ActivitySearchBinding(Object component, View view, int localFieldCount, ImageView emptyView, FrameLayout flAdplaceholder, ImageView ivCross, TextView llBack, LinearLayout loutNoData, FrameLayout nativeAdsFrameLayout, LinearLayout nativelay, ProgressBar progress, RecyclerView recyclerView, FrameLayout rlLoadAds, CardView rootView, LinearLayout searchLay, EditText searchableText, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.emptyView = emptyView;
        this.flAdplaceholder = flAdplaceholder;
        this.ivCross = ivCross;
        this.llBack = llBack;
        this.loutNoData = loutNoData;
        this.nativeAdsFrameLayout = nativeAdsFrameLayout;
        this.nativelay = nativelay;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.rlLoadAds = rlLoadAds;
        this.rootView = rootView;
        this.searchLay = searchLay;
        this.searchableText = searchableText;
        this.toolbar = toolbar;
    }

    /**
     * When attachToParent is true the inflated root is added to viewGroup; otherwise viewGroup
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Layout id shared with the other inflate and bind overloads.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558451, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the caller attaches the returned root.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558451, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding.bind result for the given view to this type.
        return (ActivitySearchBinding) ViewDataBinding.bind(component, view, 2131558451);
    }
}

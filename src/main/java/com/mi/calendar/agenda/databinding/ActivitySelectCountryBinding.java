/*
 * Abstract binding for the activity_select_country layout: it holds final references to that
 * layout's views, one nested binding for an included layout, and static factories that inflate or
 * bind the layout. A subclass hands the view references to the constructor, which stores them only
 * after the base class has recorded the component, root and local field count. The factory
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_select_country.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mi.calendar.agenda.R;

public abstract class ActivitySelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout aperoNativeAds;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * A nested binding rather than a View: its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final AperoSmallNativeShimmerBinding ll;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final ImageView llBack1;

  @NonNull
  public final ImageView llClose;

  @NonNull
  public final ImageView llSearch;

  @NonNull
  public final LinearLayout mCardAdvertiseLayout;

  @NonNull
  public final ShimmerFrameLayout mShimmerViewContainer;

  @NonNull
  public final LinearLayout nativelay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final FrameLayout rlLoadAds;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeNew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView txtEmptyView;

  /**
   * The view arguments are assigned by position. Two arguments of the same type, such as the four
   * ImageViews, can be swapped without a compile error but would then point at the wrong views.
   */
  public ActivitySelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, FrameLayout aperoNativeAds, CoordinatorLayout coordinator,
      EditText etSearch, FrameLayout flAdplaceholder, AperoSmallNativeShimmerBinding ll,
      ImageView llBack, ImageView llBack1, ImageView llClose, ImageView llSearch,
      LinearLayout mCardAdvertiseLayout, ShimmerFrameLayout mShimmerViewContainer,
      LinearLayout nativelay, ProgressBar progress, RecyclerView recyclerView, RelativeLayout rlAds,
      FrameLayout rlLoadAds, RelativeLayout searchLayout,
      ShimmerFrameLayout shimmerContainerNativeNew, Toolbar toolbar, RecyclerView topRecyclerView,
      TextView txtEmptyView) {
    // Java requires the base constructor to run first; it records the binding component, the root
    // and the count of observable fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.aperoNativeAds = aperoNativeAds;
    this.coordinator = coordinator;
    this.etSearch = etSearch;
    this.flAdplaceholder = flAdplaceholder;
    this.ll = ll;
    this.llBack = llBack;
    this.llBack1 = llBack1;
    this.llClose = llClose;
    this.llSearch = llSearch;
    this.mCardAdvertiseLayout = mCardAdvertiseLayout;
    this.mShimmerViewContainer = mShimmerViewContainer;
    this.nativelay = nativelay;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rlAds = rlAds;
    this.rlLoadAds = rlLoadAds;
    this.searchLayout = searchLayout;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.toolbar = toolbar;
    this.topRecyclerView = topRecyclerView;
    this.txtEmptyView = txtEmptyView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component DataBindingUtil currently holds as its default, so callers need not
    // pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true and parent is given. Otherwise
    // a non-null parent only supplies the layout params for the root.
    return ViewDataBinding.<ActivitySelectCountryBinding>inflateInternal(inflater, R.layout.activity_select_country, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false are passed explicitly, so the returned root is detached and the caller
    // must add it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySelectCountryBinding>inflateInternal(inflater, R.layout.activity_select_country, null, false, component);
  }

  public static ActivitySelectCountryBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this layout's binding
    // type.
    return (ActivitySelectCountryBinding)bind(component, view, R.layout.activity_select_country);
  }
}

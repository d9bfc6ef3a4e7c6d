/*
 * Holds final, typed references to the views of the main screen layout, set once by the
 * constructor from values a subclass supplies. Callers get an instance through inflate, which
 * builds the tree from R.layout.activity_main, or through bind, which wraps a tree already
 * inflated. Each short overload fetches DataBindingUtil's default component and forwards to a
 * deprecated overload that takes one explicitly. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout ID, so this class names the layout in
 * only those three places.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarView;
import com.mi.calendar.agenda.R;

/**
 * @noinspection All
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every field is public and final and is set only in the constructor, so callers read views
   * straight off the binding and they never change after creation.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final FrameLayout aperoNativeAds;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AperoSmallNativeShimmerBinding ll;

  @NonNull
  public final RelativeLayout loutCustom;

  @NonNull
  public final LinearLayout mCardAdvertiseLayout;

  @NonNull
  public final ShimmerFrameLayout mShimmerViewContainer;

  @NonNull
  public final LinearLayout nativelay;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final FrameLayout rlLoadAds;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeNew;

  @NonNull
  public final LinearLayout todayDateMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTodayDate;

  @NonNull
  public final RecyclerView yearListView;

  /**
   * Each argument after the first three is stored unchanged, with no null check, in the field of
   * the same name; a subclass must pass them in this parameter order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, FloatingActionButton addEvent, FrameLayout aperoNativeAds,
      CalendarView calendarViewNew, FrameLayout flAdplaceholder, ImageView ivSearch,
      AperoSmallNativeShimmerBinding ll, RelativeLayout loutCustom, LinearLayout mCardAdvertiseLayout,
      ShimmerFrameLayout mShimmerViewContainer, LinearLayout nativelay, RelativeLayout rlAds,
      FrameLayout rlLoadAds, ShimmerFrameLayout shimmerContainerNativeNew,
      LinearLayout todayDateMain, Toolbar toolbar, TextView txtTodayDate,
      RecyclerView yearListView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.addEvent = addEvent;
    this.aperoNativeAds = aperoNativeAds;
    this.calendarViewNew = calendarViewNew;
    this.flAdplaceholder = flAdplaceholder;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.loutCustom = loutCustom;
    this.mCardAdvertiseLayout = mCardAdvertiseLayout;
    this.mShimmerViewContainer = mShimmerViewContainer;
    this.nativelay = nativelay;
    this.rlAds = rlAds;
    this.rlLoadAds = rlLoadAds;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.todayDateMain = todayDateMain;
    this.toolbar = toolbar;
    this.txtTodayDate = txtTodayDate;
    this.yearListView = yearListView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // For a view already inflated from activity_main; forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the type argument fixes the
    // return type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so the caller attaches the returned
    // root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for view is not an
    // ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

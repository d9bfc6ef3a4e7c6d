/*
 * Holds final, typed references to the views of the month view layout, from the drawer and
 * navigation view down to six week-label text views, all set once by the constructor from values a
 * subclass supplies. Instances come from inflate, which builds the tree from
 * R.layout.activity_month_view, or from bind on a tree already inflated. Each short overload
 * fetches DataBindingUtil's default component and forwards to a deprecated overload that takes one
 * explicitly. Those call ViewDataBinding.inflateInternal or bind with the layout ID, so this class
 * names the layout in only those three places.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.haibin.calendarview.CalendarView;
import com.mi.calendar.agenda.R;

/**
 * @noinspection All
 */
public abstract class ActivityMonthViewBinding extends ViewDataBinding {
  /**
   * Fields are public and final: callers read views straight off the binding, and no field can be
   * reassigned after construction.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final RecyclerView allEventListView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView eventListView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AperoBannerShimmerBinding ll;

  @NonNull
  public final RelativeLayout llAds;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout loutCal;

  @NonNull
  public final RelativeLayout loutList;

  @NonNull
  public final LinearLayout loutYearWeek;

  @NonNull
  public final LinearLayout monthLayMain;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final LinearLayout monthTitleMain;

  @NonNull
  public final LinearLayout nativeAdLayout;

  @NonNull
  public final LinearLayout nativelay;

  @NonNull
  public final NavigationView navView;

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
  public final TextView tvYear;

  @NonNull
  public final TextView txtTodayDate;

  /**
   * weekText1 to weekText6 are filled in parameter order, so a subclass that passes them out of
   * order puts each label on the wrong view.
   */
  @NonNull
  public final TextView weekText1;

  @NonNull
  public final TextView weekText2;

  @NonNull
  public final TextView weekText3;

  @NonNull
  public final TextView weekText4;

  @NonNull
  public final TextView weekText5;

  @NonNull
  public final TextView weekText6;

  /**
   * The 35 arguments after the first three are each stored unchanged, with no null check, in the
   * field of the same name; they follow alphabetical order of field name, and a subclass must pass
   * its slots in exactly that order.
   */
  public ActivityMonthViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, FloatingActionButton addEvent, RecyclerView allEventListView,
      FrameLayout bannerContainer, CalendarView calendarViewNew, DrawerLayout drawerLayout,
      RelativeLayout emptyView, RecyclerView eventListView, FrameLayout flAdplaceholder,
      ImageView ivSearch, AperoBannerShimmerBinding ll, RelativeLayout llAds, LinearLayout llBack,
      LinearLayout loutCal, RelativeLayout loutList, LinearLayout loutYearWeek,
      LinearLayout monthLayMain, TextView monthTitle, LinearLayout monthTitleMain,
      LinearLayout nativeAdLayout, LinearLayout nativelay, NavigationView navView, RelativeLayout rlAds,
      FrameLayout rlLoadAds, ShimmerFrameLayout shimmerContainerNativeNew,
      LinearLayout todayDateMain, Toolbar toolbar, TextView tvYear, TextView txtTodayDate,
      TextView weekText1, TextView weekText2, TextView weekText3, TextView weekText4,
      TextView weekText5, TextView weekText6) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.addEvent = addEvent;
    this.allEventListView = allEventListView;
    this.bannerContainer = bannerContainer;
    this.calendarViewNew = calendarViewNew;
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.eventListView = eventListView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.llAds = llAds;
    this.llBack = llBack;
    this.loutCal = loutCal;
    this.loutList = loutList;
    this.loutYearWeek = loutYearWeek;
    this.monthLayMain = monthLayMain;
    this.monthTitle = monthTitle;
    this.monthTitleMain = monthTitleMain;
    this.nativeAdLayout = nativeAdLayout;
    this.nativelay = nativelay;
    this.navView = navView;
    this.rlAds = rlAds;
    this.rlLoadAds = rlLoadAds;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.todayDateMain = todayDateMain;
    this.toolbar = toolbar;
    this.tvYear = tvYear;
    this.txtTodayDate = txtTodayDate;
    this.weekText1 = weekText1;
    this.weekText2 = weekText2;
    this.weekText3 = weekText3;
    this.weekText4 = weekText4;
    this.weekText5 = weekText5;
    this.weekText6 = weekText6;
  }

  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to its hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMonthViewBinding bind(@NonNull View view) {
    // For a view already inflated from activity_month_view; forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed to inflateInternal together with the layout ID.
    return ViewDataBinding.<ActivityMonthViewBinding>inflateInternal(inflater, R.layout.activity_month_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMonthViewBinding>inflateInternal(inflater, R.layout.activity_month_view, null, false, component);
  }

  @Deprecated
  public static ActivityMonthViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for view is not an
    // ActivityMonthViewBinding.
    return (ActivityMonthViewBinding)bind(component, view, R.layout.activity_month_view);
  }
}

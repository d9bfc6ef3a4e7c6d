/*
 * Fills the ActivityMonthViewBinding fields from an inflated activity_month_view and tracks
 * whether a rebind is pending. The static table gives each view id a slot number. The public
 * constructor has mapBindings walk the tree into a 35-entry array. The private constructor then
 * casts each entry to its field type, in the parameter order the parent constructor declares. With
 * no variables and no observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear one flag.
 */
package com.mi.calendar.agenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.haibin.calendarview.CalendarView;
import com.mi.calendar.agenda.R;

/**
 * Binding for activity_month_view, which declares no variables: it only caches the views found in
 * one mapBindings pass. The root DrawerLayout is slot 0; every other view is found by its id.
 */
public class ActivityMonthViewBindingImpl extends ActivityMonthViewBinding {
  /**
   * Null, so included layouts are not bound by mapBindings; slot 10 is instead passed to
   * AperoBannerShimmerBinding.bind in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root. Each number here must equal the bindings index cast for that
    // field in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adFrame, 1);
    sViewsWithIds.put(R.id.addEvent, 2);
    sViewsWithIds.put(R.id.allEventListView, 3);
    sViewsWithIds.put(R.id.bannerContainer, 4);
    sViewsWithIds.put(R.id.calendarViewNew, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
    sViewsWithIds.put(R.id.eventListView, 7);
    sViewsWithIds.put(R.id.flAdplaceholder, 8);
    sViewsWithIds.put(R.id.ivSearch, 9);
    sViewsWithIds.put(R.id.ll, 10);
    sViewsWithIds.put(R.id.llAds, 11);
    sViewsWithIds.put(R.id.llBack, 12);
    sViewsWithIds.put(R.id.loutCal, 13);
    sViewsWithIds.put(R.id.loutList, 14);
    sViewsWithIds.put(R.id.loutYearWeek, 15);
    sViewsWithIds.put(R.id.monthLayMain, 16);
    sViewsWithIds.put(R.id.monthTitle, 17);
    sViewsWithIds.put(R.id.monthTitleMain, 18);
    sViewsWithIds.put(R.id.nativeAdLayout, 19);
    sViewsWithIds.put(R.id.nativelay, 20);
    sViewsWithIds.put(R.id.navView, 21);
    sViewsWithIds.put(R.id.rlAds, 22);
    sViewsWithIds.put(R.id.rlLoadAds, 23);
    sViewsWithIds.put(R.id.shimmerContainerNativeNew, 24);
    sViewsWithIds.put(R.id.todayDateMain, 25);
    sViewsWithIds.put(R.id.toolbar, 26);
    sViewsWithIds.put(R.id.tvYear, 27);
    sViewsWithIds.put(R.id.txtTodayDate, 28);
    sViewsWithIds.put(R.id.weekText1, 29);
    sViewsWithIds.put(R.id.weekText2, 30);
    sViewsWithIds.put(R.id.weekText3, 31);
    sViewsWithIds.put(R.id.weekText4, 32);
    sViewsWithIds.put(R.id.weekText5, 33);
    sViewsWithIds.put(R.id.weekText6, 34);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityMonthViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 35 slots are the root plus the 34 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private ActivityMonthViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange never asks for a rebind. Slot 10 may be
    // absent, in which case its binding is null.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FloatingActionButton) bindings[2]
        , (RecyclerView) bindings[3]
        , (FrameLayout) bindings[4]
        , (CalendarView) bindings[5]
        , (DrawerLayout) bindings[0]
        , (RelativeLayout) bindings[6]
        , (RecyclerView) bindings[7]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[9]
        , bindings[10] != null ? AperoBannerShimmerBinding.bind((View) bindings[10]) : null
        , (RelativeLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (RelativeLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[20]
        , (NavigationView) bindings[21]
        , (RelativeLayout) bindings[22]
        , (FrameLayout) bindings[23]
        , (ShimmerFrameLayout) bindings[24]
        , (LinearLayout) bindings[25]
        , (Toolbar) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        );
    // Clears the tag the layout placed on the root for mapBindings.
    this.drawerLayout.setTag(null);
    // Stores this binding on the root view, so looking up the binding for that view returns this
    // object.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Synchronized because invalidateAll and executeBindings may write the flags from different
    // threads.
    synchronized (this) {
      return mDirtyFlags != 0;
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
    synchronized (this) {
      // Nothing to apply, so clearing the flags only ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Abstract data-binding base for the list_item_event_view layout, exposing eight child views as
 * public final fields. The constructor takes them in alphabetical order of field name after the
 * three ViewDataBinding arguments, so a concrete subclass must pass them in exactly that order.
 * The static bind and inflate overloads all funnel into variants taking a component, and the plain
 * forms pass DataBindingUtil.getDefaultComponent(). Inflation uses ViewDataBinding.inflateInternal
 * with this layout's resource ID and casts the result to this type.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemEventViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgLineColor;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView itemEventText;

  @NonNull
  public final LinearLayout loutDate;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final LinearLayout taskDetails;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStarTime;

  /**
   * Each argument is assigned to the field of the same name. Swapping two TextView arguments still
   * compiles but binds the wrong views, for example passing txtEndTime where txtStarTime belongs.
   */
  public ListItemEventViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgLineColor, TextView dayName, TextView itemEventText, LinearLayout loutDate,
      LinearLayout loutMain, LinearLayout taskDetails, TextView txtEndTime, TextView txtStarTime) {
    // Runs first because Java requires it; the base records the component and root before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.dayName = dayName;
    this.itemEventText = itemEventText;
    this.loutDate = loutDate;
    this.loutMain = loutMain;
    this.taskDetails = taskDetails;
    this.txtEndTime = txtEndTime;
    this.txtStarTime = txtStarTime;
  }

  /**
   * Binds a view that is already inflated, delegating with the default component.
   */
  public static ListItemEventViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view joins root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ListItemEventViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource ID tells the library which binding class to build for this view before
    // the cast to this type.
    return (ListItemEventViewBinding)bind(component, view, com.mi.calendar.agenda.R.layout.list_item_event_view);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag straight to inflateInternal together with this
    // layout's ID.
    return (ListItemEventViewBinding)ViewDataBinding.<ListItemEventViewBinding>inflateInternal(inflater, com.mi.calendar.agenda.R.layout.list_item_event_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the row view is returned
   * unattached.
   */
  @NonNull
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are what make the single-argument inflate produce a
    // detached view.
    return (ListItemEventViewBinding)ViewDataBinding.<ListItemEventViewBinding>inflateInternal(inflater, com.mi.calendar.agenda.R.layout.list_item_event_view, null, false, component);
  }
}

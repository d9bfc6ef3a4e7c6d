/*
 * Holds typed references to each view of the event details screen so callers reach them as fields
 * instead of looking them up one by one. A binding comes either from one of the static inflate
 * methods, which create the views, or from bind, which wraps views that already exist. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one explicitly. Those overloads call into ViewDataBinding with
 * the same integer constant, and the concrete subclass then hands the found views to the
 * constructor. Every field is final and assigned once, so the set of views never changes for the
 * binding's lifetime.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the concrete implementation locates the inflated views and passes them to this
 * constructor in parameter order.
 */
public abstract class ActivityEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertEventLayout;

  @NonNull
  public final RelativeLayout bannerAdLayout;

  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final LinearLayout cvEventDetails;

  @NonNull
  public final TextView eventAlert;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventNotes;

  @NonNull
  public final TextView eventRepeat;

  @NonNull
  public final TextView eventShowAs;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout repeatEventLayout;

  @NonNull
  public final LinearLayout showAsEventLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView txtAllDay;

  @NonNull
  public final View vAlertEventLayout;

  @NonNull
  public final View vLocationLayout;

  @NonNull
  public final View vNotesLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the
   * implementation passes 0. Each view argument is stored unchanged in the field of the same name,
   * so a caller that swaps two arguments of the same type puts views in the wrong fields without
   * any error.
   */
  public ActivityEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alertEventLayout, RelativeLayout bannerAdLayout, LinearLayout cardDetails,
      LinearLayout cvEventDetails, TextView eventAlert, TextView eventLocation,
      TextView eventName, TextView eventNotes, TextView eventRepeat, TextView eventShowAs,
      TextView eventTime, ImageView ivPrev, LinearLayout llBack, LinearLayout locationLayout,
      LinearLayout notesLayout, LinearLayout repeatEventLayout, LinearLayout showAsEventLayout,
      Toolbar toolbar, TextView tvDate, TextView tvDelete, TextView tvEdit, TextView txtAllDay,
      View vAlertEventLayout, View vLocationLayout, View vNotesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertEventLayout = alertEventLayout;
    this.bannerAdLayout = bannerAdLayout;
    this.cardDetails = cardDetails;
    this.cvEventDetails = cvEventDetails;
    this.eventAlert = eventAlert;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventNotes = eventNotes;
    this.eventRepeat = eventRepeat;
    this.eventShowAs = eventShowAs;
    this.eventTime = eventTime;
    this.ivPrev = ivPrev;
    this.llBack = llBack;
    this.locationLayout = locationLayout;
    this.notesLayout = notesLayout;
    this.repeatEventLayout = repeatEventLayout;
    this.showAsEventLayout = showAsEventLayout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.txtAllDay = txtAllDay;
    this.vAlertEventLayout = vAlertEventLayout;
    this.vLocationLayout = vLocationLayout;
    this.vNotesLayout = vNotesLayout;
  }

  /**
   * attachToRoot true adds the new hierarchy to root. With false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates no views. It is used when the hierarchy already exists, for example after it was
   * inflated elsewhere.
   */
  public static ActivityEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same constant appears in all three deprecated methods. Changing it in one place but not
    // the others would make inflate and bind disagree about the layout.
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(inflater, 2131558437, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(inflater, 2131558437, null, false, component);
  }

  @Deprecated
  public static ActivityEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEventDetailsBinding)bind(component, view, 2131558437);
  }
}

/*
 * Holds references to fifteen views of one layout, mostly text views plus a toolbar, an image
 * view, two linear layouts and a plain view. Its static factories inflate that layout or bind a
 * view already inflated from it. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to deprecated ones. Those call ViewDataBinding's bind or inflateInternal
 * with one shared integer constant. The constructor stores each view once in a final field, so
 * callers read the views straight from the fields.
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

public abstract class ActivityAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView be410Min;

  @NonNull
  public final TextView be415Min;

  @NonNull
  public final TextView be41Day;

  @NonNull
  public final TextView be41Hour;

  @NonNull
  public final TextView be430Min;

  @NonNull
  public final TextView be45Min;

  @NonNull
  public final TextView custom;

  /**
   * Typed TextView here, so code that also handles the icClose field of other bindings cannot
   * assume an ImageView.
   */
  @NonNull
  public final TextView icClose;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout lSecond;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView none;

  @NonNull
  public final TextView timeOfEvent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vFirst;

  /**
   * Nine of the view parameters are TextViews, so their position is the only thing tying each
   * argument to its field; a subclass must keep this exact order.
   */
  public ActivityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView be410Min, TextView be415Min, TextView be41Day, TextView be41Hour, TextView be430Min,
      TextView be45Min, TextView custom, TextView icClose, ImageView ivPrev,
      LinearLayout lSecond, LinearLayout llBack, TextView none, TextView timeOfEvent,
      Toolbar toolbar, View vFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.be410Min = be410Min;
    this.be415Min = be415Min;
    this.be41Day = be41Day;
    this.be41Hour = be41Hour;
    this.be430Min = be430Min;
    this.be45Min = be45Min;
    this.custom = custom;
    this.icClose = icClose;
    this.ivPrev = ivPrev;
    this.lSecond = lSecond;
    this.llBack = llBack;
    this.none = none;
    this.timeOfEvent = timeOfEvent;
    this.toolbar = toolbar;
    this.vFirst = vFirst;
  }

  public static ActivityAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same integer constant as every inflate overload in this class.
    return (ActivityAlertBinding)bind(component, view, 2131558432);
  }

  @Deprecated
  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAlertBinding)inflateInternal(inflater, 2131558432, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the returned root itself.
    return (ActivityAlertBinding)inflateInternal(inflater, 2131558432, null, false, component);
  }
}

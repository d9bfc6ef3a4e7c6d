/*
 * Holds direct references to nine views of one layout and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. The one-argument bind and the
 * non-deprecated inflate overloads fill in DataBindingUtil's default component and forward to a
 * deprecated overload that takes an explicit component. That overload calls ViewDataBinding's bind
 * or inflateInternal with one fixed integer constant. A subclass locates the views and passes them
 * to the constructor, so each public field is set once and never reassigned.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final EditText addTitle;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icPin;

  @NonNull
  public final ImageView ivCloseTime;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final FloatingActionButton saveEvent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views a subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, and the nine views are stored in parameter order, so a subclass must pass
   * them in exactly this order.
   */
  public ActivityAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addTitle, TextView dateTime, LinearLayout dateTimeLayout, ImageView icClose,
      ImageView icPin, ImageView ivCloseTime, ImageView ivDate, FloatingActionButton saveEvent,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTitle = addTitle;
    this.dateTime = dateTime;
    this.dateTimeLayout = dateTimeLayout;
    this.icClose = icClose;
    this.icPin = icPin;
    this.ivCloseTime = ivCloseTime;
    this.ivDate = ivDate;
    this.saveEvent = saveEvent;
    this.toolbar = toolbar;
  }

  public static ActivityAddTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Shares its integer constant with each inflate overload below; the cast assumes
    // ViewDataBinding hands back this binding type for that constant.
    return (ActivityAddTaskBinding)bind(component, view, 2131558430);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddTaskBinding)inflateInternal(inflater, 2131558430, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return (ActivityAddTaskBinding)inflateInternal(inflater, 2131558430, null, false, component);
  }
}

/*
 * Abstract binding for activity_splash_new with the same five view fields and types as the splash
 * binding, except that every factory targets R.layout.activity_splash_new. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor stores the views only
 * after the base class has recorded the component, the root and the local field count.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public abstract class ActivitySplashNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ii;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMonthName;

  @NonNull
  public final TextView weekDayName;

  /**
   * The TextView arguments are matched by position, not by name: txtDate first, then txtMonthName,
   * then weekDayName.
   */
  public ActivitySplashNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ii, LinearLayout loutMain, TextView txtDate, TextView txtMonthName,
      TextView weekDayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ii = ii;
    this.loutMain = loutMain;
    this.txtDate = txtDate;
    this.txtMonthName = txtMonthName;
    this.weekDayName = weekDayName;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; then attachToParent has no effect and no layout params come from a
    // container.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed here by the explicit
    // type argument.
    return ViewDataBinding.<ActivitySplashNewBinding>inflateInternal(inflater, R.layout.activity_splash_new, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false are passed, so the caller must attach the returned root.
    return ViewDataBinding.<ActivitySplashNewBinding>inflateInternal(inflater, R.layout.activity_splash_new, null, false, component);
  }

  public static ActivitySplashNewBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (ActivitySplashNewBinding)bind(component, view, R.layout.activity_splash_new);
  }
}

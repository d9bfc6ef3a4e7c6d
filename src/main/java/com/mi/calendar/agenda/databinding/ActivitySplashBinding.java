/*
 * Abstract binding for activity_splash that holds a root LinearLayout, three TextViews and a
 * RelativeLayout, with static factories that inflate or bind the layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_splash. Each
 * factory returns a subclass instance that has run this constructor.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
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
   * The three TextView arguments are matched by position, not by name, so they must arrive as
   * txtDate, then txtMonthName, then weekDayName.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the default component; parent may be null, in which case nothing is attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and its layout params are not generated from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Use this when the tree already exists, for example after setContentView with this layout's
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

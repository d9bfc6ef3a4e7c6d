/*
 * Holds references to five views of one layout: two card containers, two linear layouts and a
 * switch. Its static factories either inflate that layout or bind a view already inflated from it.
 * The non-deprecated overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads that take an explicit component. Those call ViewDataBinding's bind or
 * inflateInternal with one shared integer constant. Subclasses find the views and pass them to the
 * constructor, which stores each one once in a final field.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAfterCallFeatureBinding extends ViewDataBinding {
  @NonNull
  public final CardView afterCallSettingLay;

  @NonNull
  public final CardView afterCallSwitchLay;

  @NonNull
  public final LinearLayout bannerAdLayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SwitchCompat switchAfterCall;

  /**
   * Stores the views in parameter order; the two CardView and two LinearLayout parameters share
   * types, so a subclass that swapped them would still compile but wire the wrong fields.
   */
  public ActivityAfterCallFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView afterCallSettingLay, CardView afterCallSwitchLay,
      LinearLayout bannerAdLayout, LinearLayout llBack, SwitchCompat switchAfterCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterCallSettingLay = afterCallSettingLay;
    this.afterCallSwitchLay = afterCallSwitchLay;
    this.bannerAdLayout = bannerAdLayout;
    this.llBack = llBack;
    this.switchAfterCall = switchAfterCall;
  }

  public static ActivityAfterCallFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAfterCallFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterCallFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Its integer constant must stay equal to the one used by the inflate overloads, so both paths
    // yield the same binding type.
    return (ActivityAfterCallFeatureBinding)bind(component, view, 2131558431);
  }

  @Deprecated
  @NonNull
  public static ActivityAfterCallFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAfterCallFeatureBinding)inflateInternal(inflater, 2131558431, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterCallFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAfterCallFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return (ActivityAfterCallFeatureBinding)inflateInternal(inflater, 2131558431, null, false, component);
  }
}

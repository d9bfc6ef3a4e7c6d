/*
 * Abstract binding for activity_slider that exposes a next button, a SliderView, a LinearLayout
 * container and a skip TextView, plus factories that inflate or bind the layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. Those counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_slider. A subclass supplies the views through the constructor, which
 * stores them after the base class records the root.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;
import com.smarteist.autoimageslider.SliderView;

public abstract class ActivitySliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSliderNext;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final TextView txtSkipNext;

  /**
   * The views are assigned by position, so the caller must pass them in exactly this parameter
   * order.
   */
  public ActivitySliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSliderNext, SliderView imageSlider, LinearLayout llSlider,
      TextView txtSkipNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSliderNext = btnSliderNext;
    this.imageSlider = imageSlider;
    this.llSlider = llSlider;
    this.txtSkipNext = txtSkipNext;
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; otherwise a non-null parent only
    // supplies the root's layout params.
    return ViewDataBinding.<ActivitySliderBinding>inflateInternal(inflater, R.layout.activity_slider, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivitySliderBinding>inflateInternal(inflater, R.layout.activity_slider, null, false, component);
  }

  public static ActivitySliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast to this layout's type.
    return (ActivitySliderBinding)bind(component, view, R.layout.activity_slider);
  }
}

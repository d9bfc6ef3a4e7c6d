/*
 * Abstract binding for the abc layout, exposing its day layout, day name, date text and event text
 * views as final fields. A subclass finds the views and passes them to the constructor, which
 * stores each once. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.abc.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

/**
 * The views are fixed at construction and never reassigned, so holders can keep this binding and
 * read the fields directly.
 */
public abstract class AbcBinding extends ViewDataBinding {
   @NonNull
   public final TextView dateText;
   @NonNull
   public final ConstraintLayout dayLayout;
   @NonNull
   public final TextView dayName;
   @NonNull
   public final TextView itemEventText;

   /**
    * Views arrive already located by the subclass; _localFieldCount goes to ViewDataBinding
    * unchanged.
    */
   public AbcBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, ConstraintLayout dayLayout, TextView dayName, TextView itemEventText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.dateText = dateText;
      this.dayLayout = dayLayout;
      this.dayName = dayName;
      this.itemEventText = itemEventText;
   }

   @NonNull
   public static AbcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot true the new tree is added to root; with false, root only supplies
      // layout parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static AbcBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching, through the two-argument component
      // overload below.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static AbcBinding bind(@NonNull View view) {
      // Wraps a view that was already inflated from the abc layout instead of inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static AbcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal creates the binding registered for R.layout.abc; every inflate overload
      // ends here or in the next method.
      return (AbcBinding)ViewDataBinding.<AbcBinding>inflateInternal(inflater, R.layout.abc, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static AbcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (AbcBinding)ViewDataBinding.<AbcBinding>inflateInternal(inflater, R.layout.abc, null, false, component);
   }

   @Deprecated
   public static AbcBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id tells ViewDataBinding.bind which binding to build for the given view.
      return (AbcBinding)bind(component, view, R.layout.abc);
   }
}

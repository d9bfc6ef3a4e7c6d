/*
 * Abstract data-binding base for the item_all_event layout that exposes its RecyclerView as
 * rvEvent. Every bind and inflate overload ends in a deprecated variant taking an explicit
 * component, and the plain forms supply DataBindingUtil.getDefaultComponent(). Inflation goes
 * through ViewDataBinding.inflateInternal with this layout's resource ID, and the result is cast
 * to this type.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAllEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEvent;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  public ItemAllEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvent = rvEvent;
  }

  /**
   * Binds a view that is already inflated, routing through the overload that passes the default
   * component.
   */
  public static ItemAllEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to root or only uses it
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemAllEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource ID tells the library which binding class to build for this view before
    // the cast.
    return (ItemAllEventBinding)bind(component, view, com.mi.calendar.agenda.R.layout.item_all_event);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemAllEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAllEventBinding)ViewDataBinding.<ItemAllEventBinding>inflateInternal(inflater, com.mi.calendar.agenda.R.layout.item_all_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and the view is left
   * unattached.
   */
  @NonNull
  public static ItemAllEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemAllEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the single-argument inflate produce a detached
    // view.
    return (ItemAllEventBinding)ViewDataBinding.<ItemAllEventBinding>inflateInternal(inflater, com.mi.calendar.agenda.R.layout.item_all_event, null, false, component);
  }
}

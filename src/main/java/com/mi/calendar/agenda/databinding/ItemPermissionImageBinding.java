/*
 * Abstract data-binding base for the item_permission_image layout that exposes a single
 * AppCompatImageView as image. Every bind and inflate overload ends in a deprecated variant taking
 * an explicit component, and the plain forms supply DataBindingUtil.getDefaultComponent().
 * Inflation uses ViewDataBinding.inflateInternal with this layout's resource ID and casts the
 * result to this type, so a concrete subclass must supply the image view through the constructor.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPermissionImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its observed-field
   * tracking; image is stored as given.
   */
  public ItemPermissionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Binds an already inflated view by delegating with the default component.
   */
  public static ItemPermissionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot controls whether the inflated view is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemPermissionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource ID lets the library choose which binding class to create for this view
    // before the cast.
    return (ItemPermissionImageBinding)bind(component, view, com.mi.calendar.agenda.R.layout.item_permission_image);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPermissionImageBinding)ViewDataBinding.<ItemPermissionImageBinding>inflateInternal(inflater, com.mi.calendar.agenda.R.layout.item_permission_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the view stays detached.
   */
  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are what leave the single-argument inflate result
    // unattached.
    return (ItemPermissionImageBinding)ViewDataBinding.<ItemPermissionImageBinding>inflateInternal(inflater, com.mi.calendar.agenda.R.layout.item_permission_image, null, false, component);
  }
}

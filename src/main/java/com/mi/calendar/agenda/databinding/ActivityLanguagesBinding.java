/*
 * Gives typed access to the language screen's views: a RecyclerView, a FrameLayout, a nested
 * NativeAdShimmerBigBinding, two ImageViews, a ConstraintLayout and a TextView. Instances come
 * from the static inflate or bind methods. These fill in DataBindingUtil's default component when
 * none is given and pass one shared integer constant to ViewDataBinding.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView doneImageView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final NativeAdShimmerBigBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView mybackbtn;

  @NonNull
  public final TextView textView;

  /**
   * layoutShimmer is passed as a binding, not a view, so its own views are reached through that
   * object. Every argument is stored as given, in parameter order.
   */
  public ActivityLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView doneImageView, RecyclerView languageRecyclerView, FrameLayout layoutAdNative,
      NativeAdShimmerBigBinding layoutShimmer, ConstraintLayout linearLayout, ImageView mybackbtn,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneImageView = doneImageView;
    this.languageRecyclerView = languageRecyclerView;
    this.layoutAdNative = layoutAdNative;
    this.layoutShimmer = layoutShimmer;
    this.linearLayout = linearLayout;
    this.mybackbtn = mybackbtn;
    this.textView = textView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new hierarchy to root; false only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLanguagesBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy and creates no views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same constant is shared by all three deprecated methods, so inflate and bind stay on one
    // layout.
    return ViewDataBinding.<ActivityLanguagesBinding>inflateInternal(inflater, 2131558439, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguagesBinding>inflateInternal(inflater, 2131558439, null, false, component);
  }

  @Deprecated
  public static ActivityLanguagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLanguagesBinding)bind(component, view, 2131558439);
  }
}

/*
 * Abstract binding base that exposes six non-null view references for one layout: a floating
 * action button, an ImageView, a LinearLayout, a ProgressBar, a RecyclerView and a Toolbar. The
 * constructor only stores them, and a subclass locates the views and passes them in. Every static
 * inflate and bind overload reduces to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with one shared layout resource id. When no component is given,
 * DataBindingUtil.getDefaultComponent supplies it.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the subclass's cast list, since each argument is stored in the field
   * of the same name.
   */
  public ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addEvent, ImageView emptyView, LinearLayout loutNoData,
      ProgressBar progress, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvent = addEvent;
    this.emptyView = emptyView;
    this.loutNoData = loutNoData;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, 2131558458, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path without a parent: the two-argument overload inflates with a null root and
    // attachToRoot false, so the view is not added anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, 2131558458, null, false, component);
  }

  public static ActivityTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells the library which binding type to build,
    // and the result is cast back to this class.
    return (ActivityTaskBinding)bind(component, view, 2131558458);
  }
}

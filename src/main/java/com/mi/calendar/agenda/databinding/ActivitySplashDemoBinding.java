/*
 * View binding for activity_splash_demo that exposes only its root FrameLayout; inflate creates
 * the tree and passes it to bind, which wraps it. LayoutInflater is never asked to attach. When
 * attachToParent is true, the root is added to parent by hand, which needs a non-null parent.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mi.calendar.agenda.R;

public final class ActivitySplashDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySplashDemoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the root's layout params be generated from it, even though the
    // root is not attached here.
    View root = inflater.inflate(R.layout.activity_splash_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashDemoBinding bind(@NonNull View rootView) {

    return new ActivitySplashDemoBinding((FrameLayout) rootView);
  }
}

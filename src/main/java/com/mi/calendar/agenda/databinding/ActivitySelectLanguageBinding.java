/*
 * View binding for activity_select_language whose only reference is the root FrameLayout; inflate
 * builds the tree and passes it to bind, which wraps it. LayoutInflater is always told not to
 * attach. When attachToParent is true, the root is added to parent by hand, so parent must be
 * non-null in that case.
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

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySelectLanguageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ActivitySelectLanguageBinding((FrameLayout) rootView);
  }
}

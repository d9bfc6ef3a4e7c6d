/*
 * Wraps the inflated USA legislation settings layout, whose root is a ScrollView, and hands out
 * its header, title, body text, button and switch as final fields. Both inflate methods build the
 * view tree and pass it to bind. bind looks up each child by id once, so callers read the fields
 * instead of searching the tree again. getRoot returns the ScrollView, which callers use as the
 * content view.
 */
package com.calldorado.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mi.calendar.agenda.R;

/**
 * View binding for R.layout.cdo_settings_usa_legislation_activity_layout, as the binding compiler
 * writes it: one field per view with an id.
 */
public final class CdoSettingsUsaLegislationActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers cannot replace the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bodyContent;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final Button button;

  @NonNull
  public final Switch checkboxToggle;

  @NonNull
  public final TextView headerTv;

  private CdoSettingsUsaLegislationActivityLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView bodyContent, @NonNull TextView bodyTitle, @NonNull Button button,
      @NonNull Switch checkboxToggle, @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.bodyContent = bodyContent;
    this.bodyTitle = bodyTitle;
    this.button = button;
    this.checkboxToggle = checkboxToggle;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CdoSettingsUsaLegislationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CdoSettingsUsaLegislationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand when asked, so root is always
    // the inflated layout's own root and never the parent.
    View root = inflater.inflate(R.layout.cdo_settings_usa_legislation_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CdoSettingsUsaLegislationActivityLayoutBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout root is not a ScrollView. Each
    // findViewById result takes its type from the matching constructor parameter.
    return new CdoSettingsUsaLegislationActivityLayoutBinding((ScrollView) rootView,
        rootView.findViewById(R.id.body_content), rootView.findViewById(R.id.body_title),
        rootView.findViewById(R.id.button), rootView.findViewById(R.id.checkbox_toggle),
        rootView.findViewById(R.id.header_tv));
  }
}

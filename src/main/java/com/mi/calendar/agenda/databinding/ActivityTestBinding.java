/*
 * Holds no view. getRoot throws IllegalStateException on every call, so nothing may ask it for a
 * root.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new IllegalStateException();
  }
}

/*
 * Declares a ViewBinding type with no fields whose getRoot returns null.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection All
 */
public final class ActivityLocationPermissionBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}

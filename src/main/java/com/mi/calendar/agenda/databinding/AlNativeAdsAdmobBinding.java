/*
 * Stores no root view; each getRoot call throws IllegalStateException instead of returning one.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AlNativeAdsAdmobBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new IllegalStateException();
  }
}

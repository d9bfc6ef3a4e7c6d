package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps only the root view of the banner shimmer layout.
 */
public final class AperoBannerShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AperoBannerShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AperoBannerShimmerBinding bind(@NonNull View rootView) {
    return new AperoBannerShimmerBinding(rootView);
  }
}

/*
 * Plain holder for a root view and three further views supplied by the caller. Nothing here looks
 * views up, so the caller must pass views that come from the matching layout, in the order the
 * fields expect.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the three views in the order the constructor receives them.
 */
public final class NativeAdShimmerBigBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    @NonNull
    private final View rootView;

    public NativeAdShimmerBigBinding(@NonNull View rootView, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

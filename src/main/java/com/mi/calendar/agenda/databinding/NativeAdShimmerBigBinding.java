package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the three views in the order the constructor receives them.
 */
public final class NativeAdShimmerBigBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public NativeAdShimmerBigBinding(@NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }
}

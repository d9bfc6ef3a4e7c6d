/*
 * Keeps one view reference as the root of a ViewBinding and returns it from getRoot.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps only the root view of its layout.
 */
public final class LayoutSmallNativeAdMobWithMediaBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutSmallNativeAdMobWithMediaBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Does no child lookup, so an incomplete tree cannot make this fail; each call builds a
     * distinct binding around the view.
     */
    @NonNull
    public static LayoutSmallNativeAdMobWithMediaBinding bind(@NonNull View rootView) {
        return new LayoutSmallNativeAdMobWithMediaBinding(rootView);
    }
}

/*
 * Holds one view as the root of a ViewBinding; bind is the only factory.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps only the root view of its layout.
 */
public final class LanguageNativeAdsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LanguageNativeAdsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Accepts any view without inspection and returns a fresh wrapper around it each time.
     */
    @NonNull
    public static LanguageNativeAdsBinding bind(@NonNull View rootView) {
        return new LanguageNativeAdsBinding(rootView);
    }
}

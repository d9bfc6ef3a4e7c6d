/*
 * Wraps a view as a ViewBinding root and hands it back unchanged from getRoot.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps only the root view of its layout.
 */
public final class GridLayBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private GridLayBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Accepts any view without validation and returns a fresh binding around it on every call.
     */
    @NonNull
    public static GridLayBinding bind(@NonNull View rootView) {
        return new GridLayBinding(rootView);
    }
}

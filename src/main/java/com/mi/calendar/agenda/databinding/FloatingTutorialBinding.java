/*
 * Stores one view and returns it from getRoot; instances come only through bind.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps only the root view of its layout.
 */
public final class FloatingTutorialBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FloatingTutorialBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Never inspects the view, so it has no failure case and simply wraps whatever is passed.
     */
    @NonNull
    public static FloatingTutorialBinding bind(@NonNull View rootView) {
        return new FloatingTutorialBinding(rootView);
    }
}

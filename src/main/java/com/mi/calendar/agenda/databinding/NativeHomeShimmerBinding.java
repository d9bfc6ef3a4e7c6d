/*
 * Checks that a shimmer placeholder for a home ad contains its four expected children, then wraps
 * the root in a binding. bind tests ad_body, ad_icon, ad_title and ad_who in that order and stops
 * at the first one that is missing.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mi.calendar.agenda.R;

public final class NativeHomeShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private NativeHomeShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeHomeShimmerBinding bind(@NonNull View view) {
        // i holds the id of the latest lookup. Because && stops at the first null, a missing
        // ad_icon leaves i as R.id.ad_icon, and the exception below names that id.
        int i;
        if (((LinearLayout) ViewBindings.findChildViewById(view, i = R.id.ad_body)) != null && ((ImageView) ViewBindings.findChildViewById(view, i = R.id.ad_icon)) != null && ((TextView) ViewBindings.findChildViewById(view, i = R.id.ad_title)) != null && ((TextView) ViewBindings.findChildViewById(view, i = R.id.ad_who)) != null) {
            // the root view must be a shimmer layout
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
            // The returned binding keeps only the root, not the views it checked.
            return new NativeHomeShimmerBinding(shimmerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

package com.mi.calendar.agenda.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.bravovia.R;

public final class NativeHomeShimmerBinding implements ViewBinding {
    @NonNull
    public static NativeHomeShimmerBinding bind(@NonNull View view) {
        int i;
        // Each check assigns i before the lookup. When a view is missing, i still holds its id for
        // the message, and later checks are skipped.
        if (((LinearLayout) ViewBindings.a(i = R.id.ad_body, view)) != null && ((ImageView) ViewBindings.a(i = R.id.ad_icon, view)) != null && ((TextView) ViewBindings.a(i = R.id.ad_title, view)) != null && ((TextView) ViewBindings.a(i = R.id.ad_who, view)) != null) {
            // the root view must be a shimmer layout
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
            // The returned binding keeps no reference to the views it checked.
            return new NativeHomeShimmerBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

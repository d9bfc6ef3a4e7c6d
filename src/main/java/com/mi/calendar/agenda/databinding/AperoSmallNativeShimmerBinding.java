/*
 * Checks that a view tree holds four required children, then wraps its root as a ViewBinding. bind
 * runs the checks in a fixed order and stops at the first missing child, so only the first absent
 * ID is reported.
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

public final class AperoSmallNativeShimmerBinding implements ViewBinding {
      @NonNull
      private final ShimmerFrameLayout rootView;

      /**
       * Private, so bind is the only way to create an instance.
       */
      private AperoSmallNativeShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
            this.rootView = rootView;
      }

      @Override
      @NonNull
      public ShimmerFrameLayout getRoot() {
            return rootView;
      }

      /**
       * Each nested check stores the failing ID in id before falling through to the throw. The
       * first lookup's ID is preset, so a miss there needs no else branch. A view that holds all
       * four children but is not a ShimmerFrameLayout fails at the cast with ClassCastException.
       */
      public static AperoSmallNativeShimmerBinding bind(@NonNull View view) {
            int id = 2131361923;
            if (((LinearLayout)ViewBindings.findChildViewById(view, 2131361923)) != null) {
                if (((ImageView)ViewBindings.findChildViewById(view, R.id.native_icon_view)) != null) {
                    if (((TextView)ViewBindings.findChildViewById(view, R.id.native_title)) != null) {
                        if (((TextView)ViewBindings.findChildViewById(view, 2131362975)) != null) {
                            // the root view must be a ShimmerFrameLayout
                            ShimmerFrameLayout rootView = (ShimmerFrameLayout) view;
                            // The returned binding keeps only the root; the children are only
                            // checked for presence.
                            return new AperoSmallNativeShimmerBinding(rootView);
                        }
                        else id = 2131362975;
                    }
                    else id = R.id.native_title;
                }
                else id = R.id.native_icon_view;
            }
            // getResourceName turns the stored integer ID into a readable resource name. For
            // example, a tree lacking native_title yields a message ending in id/native_title.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))); 
      }
}

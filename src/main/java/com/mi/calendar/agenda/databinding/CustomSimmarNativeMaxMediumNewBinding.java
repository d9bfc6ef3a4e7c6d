/*
 * Confirms that a view tree contains seven required children and binds it, keeping the root and
 * one FrameLayout child as public fields. The checks run in a fixed sequence, and the first
 * missing child ends the walk and puts its ID into the thrown message. Only the FrameLayout found
 * by lookup is kept; the other children are checked for presence and then dropped.
 */
package com.mi.calendar.agenda.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.calendar.agenda.R;

public final class CustomSimmarNativeMaxMediumNewBinding implements ViewBinding {
      /**
       * Child FrameLayout found by ID during bind; when built through bind it is never null.
       */
      @NonNull
      public final FrameLayout layout;
      @NonNull
      public final FrameLayout rootView;

      /**
       * Public, so callers can also build a binding directly and skip every check that bind
       * performs.
       */
      public CustomSimmarNativeMaxMediumNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
            this.rootView = rootView;
            this.layout = layout;
      }

      @NonNull
      public static CustomSimmarNativeMaxMediumNewBinding bind(@NonNull View view) {
            // Preset to the first looked-up ID, so a miss on that lookup needs no assignment
            // before the throw.
            int id = R.id.ad_advert;
            if (((TextView)ViewBindings.findChildViewById(view, R.id.ad_advert)) != null) {
                if (((ImageView)ViewBindings.findChildViewById(view, R.id.ad_app_icon)) != null) {
                    if (((TextView)ViewBindings.findChildViewById(view, R.id.ad_body)) != null) {
                        if (((AppCompatButton)ViewBindings.findChildViewById(view, R.id.ad_call_to_action)) != null) {
                            if (((TextView)ViewBindings.findChildViewById(view, R.id.ad_headline)) != null) {
                                // Set before the lookup because a null layout has no else branch
                                // of its own and falls straight to the throw carrying this value.
                                id = 2131361932;
                                FrameLayout layout = ((FrameLayout)ViewBindings.findChildViewById(view, 2131361932));
                                if (layout != null) {
                                    if (((LinearLayout)ViewBindings.findChildViewById(view, R.id.layout_ads_maxmedium_unity)) != null) {
                                        if (((TextView)ViewBindings.findChildViewById(view, R.id.tvAppName)) != null) {
                                            // The root cast throws ClassCastException if the
                                            // passed view is not a FrameLayout, even when every
                                            // child was found.
                                            return new CustomSimmarNativeMaxMediumNewBinding(((FrameLayout)view), layout);
                                        }
                                        else id = R.id.tvAppName;
                                    }
                                    else id = R.id.layout_ads_maxmedium_unity;
                                }
                            }
                            else id = R.id.ad_headline;
                        }
                        else id = R.id.ad_call_to_action;
                    }
                    else id = R.id.ad_body;
                }
                else id = R.id.ad_app_icon;
            }
            // Missing children surface as NullPointerException whose message ends with the
            // resource name of the first absent ID.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))); 
      }

      @NonNull
      public FrameLayout getRoot() {
            return rootView;
      }
}

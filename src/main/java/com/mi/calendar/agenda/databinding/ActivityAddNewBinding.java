/*
 * Abstract binding for the activity_add_new layout. It exposes the event form's controls and
 * several ad and shimmer containers as final public fields. The form's controls include the title,
 * location and notes inputs, an all-day switch, date and time texts, the repeat, alert, color and
 * show-as rows, and the close and save controls. A subclass locates the views and passes them in
 * through the constructor, which stores each one once. The static inflate and bind overloads that
 * take no component forward DataBindingUtil's default component to the deprecated overloads, which
 * inflate or bind R.layout.activity_add_new.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mi.calendar.agenda.R;

public abstract class ActivityAddNewBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout adFrame;
   /**
    * addTitle, edtLocation and edtNotes are the only EditText fields; the start and end dates and
    * times are TextViews, so they show values rather than take typing.
    */
   @NonNull
   public final EditText addTitle;
   @NonNull
   public final TextView alertEvent;
   @NonNull
   public final LinearLayout alertEventLayout;
   /**
    * The form's only switch, so its checked state is read from this field.
    */
   @NonNull
   public final SwitchCompat allDayEvent;
   @NonNull
   public final LinearLayout allDayEventLayout;
   @NonNull
   public final FrameLayout aperoNativeAds;
   @NonNull
   public final LinearLayout colorlayout;
   @NonNull
   public final ImageView dotedEndTime;
   @NonNull
   public final ImageView dotedStartTime;
   @NonNull
   public final EditText edtLocation;
   @NonNull
   public final EditText edtNotes;
   @NonNull
   public final TextView endDate;
   @NonNull
   public final LinearLayout endEventLayout;
   @NonNull
   public final TextView endTime;
   @NonNull
   public final FrameLayout flAdplaceholder;
   @NonNull
   public final TextView icClose;
   @NonNull
   public final ImageView ivEventColor;
   /**
    * Holds the binding of an included layout rather than a view, so the views inside it are
    * reached through this object.
    */
   @NonNull
   public final AperoSmallNativeShimmerBinding ll;
   @NonNull
   public final LinearLayout llMain;
   @NonNull
   public final LinearLayout locationayout;
   @NonNull
   public final LinearLayout mCardAdvertiseLayout;
   /**
    * One of two ShimmerFrameLayout fields; the other is shimmerContainerNativeNew, so code driving
    * the shimmer must pick the intended one.
    */
   @NonNull
   public final ShimmerFrameLayout mShimmerViewContainer;
   @NonNull
   public final LinearLayout nativelay;
   @NonNull
   public final LinearLayout noteayout;
   @NonNull
   public final TextView repeatEvent;
   @NonNull
   public final LinearLayout repeatEventLayout;
   @NonNull
   public final RelativeLayout rlAds;
   @NonNull
   public final FrameLayout rlLoadAds;
   @NonNull
   public final TextView saveEvent;
   @NonNull
   public final TextView secondAlertEvent;
   @NonNull
   public final LinearLayout secondAlertEventLayout;
   @NonNull
   public final ShimmerFrameLayout shimmerContainerNativeNew;
   @NonNull
   public final TextView showAsEvent;
   @NonNull
   public final LinearLayout showAsEventLayout;
   @NonNull
   public final LinearLayout startEventLayout;
   @NonNull
   public final TextView stratDate;
   @NonNull
   public final TextView stratTime;
   @NonNull
   public final TextView tvColor;
   @NonNull
   public final TextView txtTitle;

   /**
    * Each argument is assigned to the field of the same name. Many neighbouring parameters share a
    * type, such as the LinearLayouts and TextViews, so a swapped position would compile and
    * silently bind the wrong view.
    */
   public ActivityAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adFrame, EditText addTitle, TextView alertEvent, LinearLayout alertEventLayout, SwitchCompat allDayEvent, LinearLayout allDayEventLayout, FrameLayout aperoNativeAds, LinearLayout colorlayout, ImageView dotedEndTime, ImageView dotedStartTime, EditText edtLocation, EditText edtNotes, TextView endDate, LinearLayout endEventLayout, TextView endTime, FrameLayout flAdplaceholder, TextView icClose, ImageView ivEventColor, AperoSmallNativeShimmerBinding ll, LinearLayout llMain, LinearLayout locationayout, LinearLayout mCardAdvertiseLayout, ShimmerFrameLayout mShimmerViewContainer, LinearLayout nativelay, LinearLayout noteayout, TextView repeatEvent, LinearLayout repeatEventLayout, RelativeLayout rlAds, FrameLayout rlLoadAds, TextView saveEvent, TextView secondAlertEvent, LinearLayout secondAlertEventLayout, ShimmerFrameLayout shimmerContainerNativeNew, TextView showAsEvent, LinearLayout showAsEventLayout, LinearLayout startEventLayout, TextView stratDate, TextView stratTime, TextView tvColor, TextView txtTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.adFrame = adFrame;
      this.addTitle = addTitle;
      this.alertEvent = alertEvent;
      this.alertEventLayout = alertEventLayout;
      this.allDayEvent = allDayEvent;
      this.allDayEventLayout = allDayEventLayout;
      this.aperoNativeAds = aperoNativeAds;
      this.colorlayout = colorlayout;
      this.dotedEndTime = dotedEndTime;
      this.dotedStartTime = dotedStartTime;
      this.edtLocation = edtLocation;
      this.edtNotes = edtNotes;
      this.endDate = endDate;
      this.endEventLayout = endEventLayout;
      this.endTime = endTime;
      this.flAdplaceholder = flAdplaceholder;
      this.icClose = icClose;
      this.ivEventColor = ivEventColor;
      // Stored exactly as passed; the subclass builds this binding only when the included layout's
      // root was found.
      this.ll = ll;
      this.llMain = llMain;
      this.locationayout = locationayout;
      this.mCardAdvertiseLayout = mCardAdvertiseLayout;
      this.mShimmerViewContainer = mShimmerViewContainer;
      this.nativelay = nativelay;
      this.noteayout = noteayout;
      this.repeatEvent = repeatEvent;
      this.repeatEventLayout = repeatEventLayout;
      this.rlAds = rlAds;
      this.rlLoadAds = rlLoadAds;
      this.saveEvent = saveEvent;
      this.secondAlertEvent = secondAlertEvent;
      this.secondAlertEventLayout = secondAlertEventLayout;
      this.shimmerContainerNativeNew = shimmerContainerNativeNew;
      this.showAsEvent = showAsEvent;
      this.showAsEventLayout = showAsEventLayout;
      this.startEventLayout = startEventLayout;
      this.stratDate = stratDate;
      this.stratTime = stratTime;
      this.tvColor = tvColor;
      this.txtTitle = txtTitle;
   }

   @NonNull
   public static ActivityAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityAddNewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no parent, through the component overload below.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static ActivityAddNewBinding bind(@NonNull View view) {
      // Wraps an existing view already inflated from activity_add_new instead of creating a new
      // tree.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal looks up and builds the binding registered for R.layout.activity_add_new,
      // so the returned object already has its view fields filled.
      return (ActivityAddNewBinding)ViewDataBinding.<ActivityAddNewBinding>inflateInternal(inflater, R.layout.activity_add_new, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static ActivityAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Same as the overload above with no parent and attachToRoot false.
      return (ActivityAddNewBinding)ViewDataBinding.<ActivityAddNewBinding>inflateInternal(inflater, R.layout.activity_add_new, null, false, component);
   }

   @Deprecated
   public static ActivityAddNewBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id lets ViewDataBinding pick the matching binding for the given view.
      return (ActivityAddNewBinding)bind(component, view, R.layout.activity_add_new);
   }
}

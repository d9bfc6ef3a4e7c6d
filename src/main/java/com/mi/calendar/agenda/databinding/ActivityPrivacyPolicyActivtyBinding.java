/*
 * Holds typed references to the views of one layout and offers static factories that either
 * inflate that layout or attach to an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same numeric layout id. The
 * concrete subclass returned there fills the public view fields through the constructor. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent and pass it on.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * Abstract so that the runtime hands back a subclass built for the layout; callers hold this type
 * and read the final view fields directly.
 */
public abstract class ActivityPrivacyPolicyActivtyBinding extends ViewDataBinding {
    @NonNull
    public final TextView SplashTextview;
    @NonNull
    public final AppCompatButton btnGetStarted;
    @NonNull
    public final AppCompatButton btnSliderNext;
    @NonNull
    public final RelativeLayout callerOptLay;
    @NonNull
    public final CheckBox chkByClick;
    @NonNull
    public final SliderView imageSlider;
    @NonNull
    public final LinearLayout llIcon;
    @NonNull
    public final LinearLayout llSlider;
    @NonNull
    public final LinearLayout phoneCallsPermissionLay;
    @NonNull
    public final LinearLayout readCalendarPermissionLay;
    @NonNull
    public final ImageView splash;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView txtSkipNext;

    /**
     * Stores each view in its field in parameter order; localFieldCount goes to the base class as
     * the number of observed fields, and the Impl subclass passes zero.
     */
    public ActivityPrivacyPolicyActivtyBinding(Object component, View view, int localFieldCount, TextView splashTextview, AppCompatButton btnGetStarted, AppCompatButton btnSliderNext, RelativeLayout callerOptLay, CheckBox chkByClick, SliderView imageSlider, LinearLayout llIcon, LinearLayout llSlider, LinearLayout phoneCallsPermissionLay, LinearLayout readCalendarPermissionLay, ImageView splash, TextView tvTemp, TextView txtSkipNext) {
        super(component, view, localFieldCount);
        this.SplashTextview = splashTextview;
        this.btnGetStarted = btnGetStarted;
        this.btnSliderNext = btnSliderNext;
        this.callerOptLay = callerOptLay;
        this.chkByClick = chkByClick;
        this.imageSlider = imageSlider;
        this.llIcon = llIcon;
        this.llSlider = llSlider;
        this.phoneCallsPermissionLay = phoneCallsPermissionLay;
        this.readCalendarPermissionLay = readCalendarPermissionLay;
        this.splash = splash;
        this.tvTemp = tvTemp;
        this.txtSkipNext = txtSkipNext;
    }

    /**
     * When attachToParent is true the inflated root is added to viewGroup; otherwise viewGroup
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityPrivacyPolicyActivtyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyPolicyActivtyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // This layout id must match the one in the other inflate and bind overloads, since all of
        // them build the same binding type.
        return (ActivityPrivacyPolicyActivtyBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558448, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view comes back detached and the
     * caller must place it.
     */
    @NonNull
    public static ActivityPrivacyPolicyActivtyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyPolicyActivtyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ActivityPrivacyPolicyActivtyBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558448, null, false, component);
    }

    public static ActivityPrivacyPolicyActivtyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind for the given view is cast straight to this type.
     */
    @Deprecated
    public static ActivityPrivacyPolicyActivtyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrivacyPolicyActivtyBinding) ViewDataBinding.bind(component, view, 2131558448);
    }
}

/*
 * Picks a native ad layout from the aspect ratio of an ad's media and binds the ad into it, with
 * one method for AppLovin MAX ads and one for Google Ad Manager ads. Each method rounds the ratio
 * to three decimals and sorts it into one of four bands (1.201 to 1.4, 0.7 to 1.2, 0.001 to 0.699,
 * everything else) to choose a layout resource. It then writes the same rounded value into the
 * media container's ConstraintLayout dimension ratio. Both methods look up the same view ids for
 * title, body, icon, media and call to action.
 */
package com.calldorado.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.adapters.facebook.R;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.Logger2;

public class AdManagerUtils {

    /**
     * Creates a MaxNativeAdView for AppLovin Max SDK with AspectRatio
     * @return MaxNativeAdView, or null when the ad has no native ad
     */
    public static MaxNativeAdView createMaxAdView(Context context, MaxAd ad){
        float getRatio;
        int resourceId;

        MaxNativeAd nativeAd = ad.getNativeAd();
        if (nativeAd == null) {
            return null;
        }
        getRatio = nativeAd.getMediaContentAspectRatio();

        // Without a media ratio, fall back to the main image size or 1.9
        if(Float.isNaN(getRatio)|| getRatio == 0f){
            if(nativeAd.getMainImage()!=null) {
                if (nativeAd.getMainImage().getDrawable() != null) {
                    float height = nativeAd.getMainImage().getDrawable().getIntrinsicHeight();
                    float width = nativeAd.getMainImage().getDrawable().getIntrinsicWidth();

                    if (height > 0 && width > 0) {
                        // The fallback ratio is height divided by width: an image 300 wide and 600
                        // high gives 2.0, which falls in the default band.
                        getRatio = height / width;
                    } else {
                        getRatio = 1.9f;
                    }
                } else {
                    getRatio = 1.9f;
                }
            }else {
                getRatio = 1.9f;
            }
        }

        // Rounding to three decimals leaves only multiples of 0.001, so the bands below meet with
        // no gap. For example, 1.2004 rounds to 1.2 and gets template 1, while 1.2006 rounds to
        // 1.201 and gets template 1.3.
        double ratio = Math.round(getRatio * 1000.0) /1000.0;

        if (ratio >= 1.201 && ratio <= 1.4) {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template 1.3");
            resourceId = 2131558530;
        } else if (ratio >= 0.7 && ratio <= 1.2) {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template 1");
            resourceId = 2131558529;
        } else if (ratio >= 0.001 && ratio <= 0.699) {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template 0.5");
            resourceId = 2131558528;
        } else {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template default, 1.91");
            resourceId = 2131558527;
        }

        // The binder maps each ad asset to a view id inside the chosen layout; the media id is
        // also looked up directly below to set the ratio.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(resourceId)
                .setOptionsContentViewGroupId(2131361932)
                .setTitleTextViewId(2131363404)
                .setBodyTextViewId(2131362088)
                .setAdvertiserTextViewId(2131361946)
                .setIconImageViewId(2131362668)
                .setMediaContentViewGroupId(2131362896)
                .setCallToActionButtonId(2131362359)
                .build();

        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, context);

        LinearLayout mediaView = nativeAdView.findViewById(2131362896);
        // Title and body text are set to black here, after the binder has created the view.
        nativeAdView.getTitleTextView().setTextColor(context.getColor(android.R.color.black));
        nativeAdView.getBodyTextView().setTextColor(context.getColor(android.R.color.black));
        // The cast requires the media container to sit directly in a ConstraintLayout in each of
        // these layouts. dimensionRatio takes the rounded value as text, so 1.333 becomes "1.333".
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();
        params.dimensionRatio = String.valueOf(ratio);
        mediaView.setLayoutParams(params);

        return nativeAdView;
    }

    /**
     * Creates a View for Google Ad Manager, will return almost any custom template based on the ad media content ratio.
     *
     * @return View (NativeAdView)
     */
    public static View createGamAdView(NativeAd ad, LayoutInflater inflater){
        // The ratio stays 0 when the ad has no media content or reading it throws. That sends the
        // ad to the default template and sets a dimension ratio of "0.0".
        double roundedRatio = 0.000;
        int resourceId;

        try {
            MediaContent media = ad.getMediaContent();

            if (media != null) {
                roundedRatio = (double) Math.round(media.getAspectRatio() * 1000.0) / 1000.0;
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so the view is still built with the zero
            // ratio.
            e.printStackTrace();
        }
        Logger2.log("AdManagerUtils", "setGamAd: rounded ratio = " + roundedRatio);

        if (roundedRatio >= 1.201 && roundedRatio <= 1.4) {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template 1.3");
            resourceId = 2131558553;
        } else if (roundedRatio >= 0.7 && roundedRatio <= 1.2) {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template 1");
            resourceId = 2131558552;
        } else if (roundedRatio >= 0.001 && roundedRatio <= 0.699) {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template 0.5");
            resourceId = 2131558551;
        } else {
            Logger2.log("AdManagerUtils", "getDynamicAdViewFromRation: template default, 1.91");
            resourceId = 2131558554;
        }

        // The layout is inflated without a parent, so it gets layout params from a container only
        // when the caller adds it.
        View adView = inflater.inflate(resourceId, null);

        // The NativeAdView is found inside the inflated layout, while the method returns the outer
        // inflated view.
        NativeAdView adViewNative = adView.findViewById(R.id.native_ad_view_container);
        ImageView iconView = adView.findViewById(2131362668);
        TextView headlineView = adView.findViewById(2131363404);
        TextView bodyView = adView.findViewById(2131362088);
        Button ctaButton = adView.findViewById(2131362359);
        MediaView mediaView = adView.findViewById(2131362896);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();

        // Unlike the MAX version, missing params are tolerated here and the ratio is simply not
        // applied.
        if (params != null) {
            params.dimensionRatio = String.valueOf(roundedRatio);
            mediaView.setLayoutParams(params);
        }

        // A missing icon hides its view with GONE, so the icon takes no space.
        if (ad.getIcon() != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(ad.getIcon().getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Asset views are registered with the NativeAdView and filled with text before
        // setNativeAd, which is called last so the Google Mobile Ads SDK has the full set of asset
        // views when the ad is attached.
        adViewNative.setHeadlineView(headlineView);
        adViewNative.setCallToActionView(ctaButton);
        adViewNative.setMediaView(mediaView);
        adViewNative.setBodyView(bodyView);

        headlineView.setText(ad.getHeadline());
        ctaButton.setText(ad.getCallToAction());
        bodyView.setText(ad.getBody());

        adViewNative.setNativeAd(ad);

        return adView;
    }
}

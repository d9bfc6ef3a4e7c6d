/*
 * Both entry points take the same path. With no network the slot is hidden at once; otherwise the
 * shimmer starts and the first unit is requested. A failure retries once with the fallback unit
 * and passes null as the next unit, so the chain stops there. Success ends in showInSlot and final
 * failure in hideSlot. Both stop the shimmer and set adFrame and the optional adArea visible or
 * gone.
 */
package com.mi.calendar.agenda.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills a screen's ad slot. The slot is adFrame (where the ad goes) inside adArea, with a shimmer
 * shown while loading. The first ad unit is tried, then the second one; when neither gives an ad
 * the shimmer stops and the whole ad area is hidden.
 */
public class NativeLoadUtils {
    private static final String TAG = "NativeLoadUtils";
    private static NativeLoadUtils instance;

    private NativeLoadUtils() {
    }

    public static synchronized NativeLoadUtils getInstance() {
        if (instance == null) {
            instance = new NativeLoadUtils();
        }
        return instance;
    }

    /**
     * adFrame must not be null; shimmer and adArea may be. Example with units "A" then "B": A
     * fails, so B is requested with no fallback. B fails too, so hideSlot runs and the ad area is
     * hidden.
     */
    public static void loadNativeAd(Activity activity, String adUnitId, ViewGroup adFrame, View shimmer, String fallbackAdUnitId, View adArea) {
        if (!AdsPreLoad.isNetworkAvailable(activity)) {
            hideSlot(adFrame, shimmer, adArea);
            return;
        }
        startShimmer(shimmer);
        requestNative(activity, adUnitId, fallbackAdUnitId, adFrame, shimmer, adArea);
    }

    /**
     * Same flow as loadNativeAd, but the slot gets a standard 320x50 banner AdView instead of a
     * native layout.
     */
    public static void loadBanner(Activity activity, String adUnitId, ViewGroup adFrame, View shimmer, String fallbackAdUnitId, View adArea) {
        if (!AdsPreLoad.isNetworkAvailable(activity)) {
            hideSlot(adFrame, shimmer, adArea);
            return;
        }
        startShimmer(shimmer);
        requestBanner(activity, adUnitId, fallbackAdUnitId, adFrame, shimmer, adArea);
    }

    private static void requestNative(final Activity activity, String adUnitId, final String nextAdUnitId, final ViewGroup adFrame, final View shimmer, final View adArea) {
        // The builder binds the success and failure listeners to this one request. loadAd then
        // starts it asynchronously, and the listeners run later.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // A callback that arrives after the screen has started closing is dropped,
                        // so no view is added to a finishing activity.
                        if (activity.isFinishing()) {
                            return;
                        }
                        showInSlot(buildNativeAdView(activity, nativeAd), adFrame, shimmer, adArea);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e(TAG, "native ad failed: " + adError.getMessage());
                        // A null nextAdUnitId marks the last attempt. The recursive call passes
                        // null, so at most two units are tried, and the fallback is skipped once
                        // the activity is finishing.
                        if (nextAdUnitId != null && !activity.isFinishing()) {
                            requestNative(activity, nextAdUnitId, null, adFrame, shimmer, adArea);
                        } else {
                            hideSlot(adFrame, shimmer, adArea);
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void requestBanner(final Activity activity, String adUnitId, final String nextAdUnitId, final ViewGroup adFrame, final View shimmer, final View adArea) {
        // Each attempt gets its own AdView, so a failed one is never reused for the fallback unit.
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInSlot(adView, adFrame, shimmer, adArea);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(TAG, "banner failed: " + adError.getMessage());
                if (nextAdUnitId != null && !activity.isFinishing()) {
                    requestBanner(activity, nextAdUnitId, null, adFrame, shimmer, adArea);
                } else {
                    hideSlot(adFrame, shimmer, adArea);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A plain native ad layout: headline, body and call-to-action button. */
    private static NativeAdView buildNativeAdView(Activity activity, NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(activity);
        body.setText(nativeAd.getBody());
        Button callToAction = new Button(activity);
        callToAction.setText(nativeAd.getCallToAction());
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        adView.addView(column);
        // The asset views are registered before setNativeAd so the SDK can link them to the ad for
        // click and impression tracking.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        return adView;
    }

    private static void showInSlot(View ad, ViewGroup adFrame, View shimmer, View adArea) {
        stopShimmer(shimmer);
        // Anything left from an earlier load is removed, so the slot holds only this ad.
        adFrame.removeAllViews();
        adFrame.addView(ad);
        adFrame.setVisibility(View.VISIBLE);
        // adArea is optional; when it is null, only adFrame's visibility changes.
        if (adArea != null) {
            adArea.setVisibility(View.VISIBLE);
        }
    }

    private static void hideSlot(ViewGroup adFrame, View shimmer, View adArea) {
        stopShimmer(shimmer);
        adFrame.setVisibility(View.GONE);
        if (adArea != null) {
            adArea.setVisibility(View.GONE);
        }
    }

    private static void startShimmer(View shimmer) {
        // A shimmer that is null or not a ShimmerFrameLayout is neither shown nor animated here.
        if (shimmer instanceof ShimmerFrameLayout) {
            shimmer.setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) shimmer).startShimmer();
        }
    }

    private static void stopShimmer(View shimmer) {
        if (shimmer instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) shimmer).stopShimmer();
        }
        // Any non-null placeholder is hidden, even one that is not a ShimmerFrameLayout and was
        // never animated.
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }
}

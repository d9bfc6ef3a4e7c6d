/*
 * Listens for the result of an AppLovin MAX native ad load, writing log lines when an ad arrives
 * or when loading fails with the SDK's error message.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class AdsPreLoad$1 extends MaxNativeAdListener {
   AdsPreLoad$1() {
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd nativeAd) {
        Log.e("AdsPreLoad", "onNativeAdLoaded LanguesNativeAd ");
        Log.e("AdsPreLoad", "onNativeAdLoaded Id---> null");
        throw null;
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Native ad load failed
        Log.e("AdsPreLoad", "onNativeAdLoadFailed: "+error.getMessage());
        throw null;
    }

    /**
     * A click changes nothing here; only the load result is acted on.
     */
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Native ad clicked
    }
};

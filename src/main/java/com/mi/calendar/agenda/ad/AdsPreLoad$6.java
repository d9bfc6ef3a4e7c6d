/*
 * Listens for an AppLovin MAX native ad load, logging under the AdsPreLoad tag with the
 * loadsamllNativeAd label both when the ad arrives and when loading fails, the latter with the
 * SDK's error message; clicks are ignored.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class AdsPreLoad$6 extends MaxNativeAdListener {
    AdsPreLoad$6() {
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd nativeAd) {
        Log.e("AdsPreLoad", "onNativeAdLoaded loadsamllNativeAd ");
        Log.e("AdsPreLoad", "onNativeAdLoaded Id---> null");
        throw null;
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Native ad load failed
        Log.e("AdsPreLoad", " loadsamllNativeAd onNativeAdLoadFailed: "+error.getMessage());
        throw null;
    }

    /**
     * A click has no effect here.
     */
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Native ad clicked
    }
};

/*
 * Listens for an AppLovin MAX native ad load; success is handled without logging, a failure is
 * logged with the SDK's error message, and clicks are ignored.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class AdsPreLoad$2 extends MaxNativeAdListener {
    AdsPreLoad$2() {
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        throw null;
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Native ad load failed
        Log.e("AdsPreLoad", "onNativeAdLoadFailed: "+error.getMessage());
        throw null;
    }

    /**
     * A click changes no state here.
     */
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Native ad clicked
    }
};

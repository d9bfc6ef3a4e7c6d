/*
 * Listens for AppLovin MAX full-screen ad events: a load logs the ad itself, a load failure logs
 * the SDK's message, a display failure is handled without logging, and display, hide and click
 * events do nothing.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class AdsPreLoad$4 implements MaxAdListener {
    AdsPreLoad$4() {
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.e("AdsPreLoad", "onAdLoaded: "+ad);
        throw null;
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Only the error message is logged; the error code is not.
        Log.e("AdsPreLoad", "onAdLoadFailed: "+error.getMessage());
        throw null;
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        throw null;
    }
};

/*
 * Listens for AppLovin MAX full-screen ad events, logging a load, a load failure and a display
 * failure; hiding the ad is the one event with further handling, while display and click do
 * nothing.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class AdsPreLoad$5 implements MaxAdListener {
    AdsPreLoad$5() {
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.e("AdsPreLoad",  "onAdLoaded showInterstitial: ");


    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {


    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        throw null;
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    /**
     * A load failure is only logged, so nothing here starts another load.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        Log.e("AdsPreLoad", "onAdLoadFailed------>: "+error.getMessage());

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.e("AdsPreLoad", "onAdDisplayFailed: "+error.getMessage());

    }
};

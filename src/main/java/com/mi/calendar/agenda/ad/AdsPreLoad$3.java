/*
 * Listens for AppLovin MAX banner view events: a load writes a debug log line and a load failure
 * is handled, while the other six events are ignored.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class AdsPreLoad$3 implements MaxAdViewAdListener {
    AdsPreLoad$3() {
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d("AdsPreLoad", "onAdLoaded: banner");
        throw null;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        throw null;
    }

    /**
     * The remaining events have empty bodies, so even a display failure leaves no log line.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}
};

/*
 * Callback for a Google interstitial load: on success it attaches a fresh full-screen callback
 * carrying the same AdsPreLoad and Activity, so that dismissing the ad starts the next load, while
 * a failed load gets only the base handling.
 */
package com.mi.calendar.agenda.ad;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdsPreLoad$12 extends InterstitialAdLoadCallback {
    public final AdsPreLoad adsPreLoad;
    public final Activity activity;

    public AdsPreLoad$12(AdsPreLoad adsPreLoad, Activity activity) {
        this.adsPreLoad = adsPreLoad;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        ad.setFullScreenContentCallback(new AdsPreLoad$13(this.adsPreLoad, this.activity));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }
}

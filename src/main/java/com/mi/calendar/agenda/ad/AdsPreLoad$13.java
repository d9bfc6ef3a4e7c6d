/*
 * Full-screen callback for an interstitial: when the ad is dismissed and a connection exists, it
 * loads the next one with a new load callback, which attaches a new instance of this class, so
 * load, show and dismiss repeat as a cycle.
 */
package com.mi.calendar.agenda.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mi.calendar.agenda.R;

class AdsPreLoad$13 extends FullScreenContentCallback {
    public final AdsPreLoad adsPreLoad;
    public final Activity activity;

    public AdsPreLoad$13(AdsPreLoad adsPreLoad, Activity activity) {
        this.adsPreLoad = adsPreLoad;
        this.activity = activity;
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        // Preload the next interstitial once this one is dismissed
        if (AdsPreLoad.isNetworkAvailable(this.activity)) {
            // With no connection at dismissal nothing is loaded, and the cycle stops until some
            // other code loads an ad.
            InterstitialAd.load(this.activity, this.activity.getResources().getString(R.string.full_ad_id), new AdRequest.Builder().build(), new AdsPreLoad$12(this.adsPreLoad, this.activity));
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }
}

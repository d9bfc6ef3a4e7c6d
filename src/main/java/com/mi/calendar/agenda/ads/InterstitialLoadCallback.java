package com.mi.calendar.agenda.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for interstitial ads. onAdLoaded takes Object and casts it, so any other argument
 * type throws ClassCastException.
 */
class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        throw null;
    }

    public final void onAdLoaded(Object o) {
        InterstitialAd interAd = (InterstitialAd) o;
        throw null;
    }
}

/*
 * Subclasses the interstitial ad load callback, overriding both the load-failure and the loaded
 * hooks as final methods that subclasses cannot replace.
 */
package com.mi.calendar.agenda.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for interstitial ads.
 */
class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        throw null;
    }

    public final void onAdLoaded(InterstitialAd interAd) {
        throw null;
    }
}

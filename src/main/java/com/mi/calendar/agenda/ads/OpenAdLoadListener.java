/*
 * Receives the outcome of AppOpenAdManager.loadAd: onAdLoaded after an ad is stored,
 * onAdFailedToLoad after a failure.
 */
package com.mi.calendar.agenda.ads;

public interface OpenAdLoadListener {

    void onAdLoaded();

    void onAdFailedToLoad();

}

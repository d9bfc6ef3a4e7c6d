/*
 * Google AdLoader listener for the small native ad that retries a failed load once through
 * loadSmallNativeAd, then reports the failure to the caller's AdEventListener.
 */
package com.mi.calendar.agenda.ad;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdsPreLoad$8 extends AdListener {
    public final AdsPreLoad adsPreLoad;
    public final Context context;
    public final AdsPreLoad.AdEventListener listener;

    public AdsPreLoad$8(AdsPreLoad adsPreLoad, Context context, AdsPreLoad.AdEventListener adEventListener) {
        super();
        this.adsPreLoad = adsPreLoad;
        this.context = context;
        this.listener = adEventListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    /**
     * retried is the same flag the full native ad listener uses on the same AdsPreLoad, so if
     * either loader has already retried, this failure calls onFailed instead of loading again. If
     * the retry finds no connection, loadSmallNativeAd returns without loading and onFailed is not
     * called.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (!this.adsPreLoad.retried) {
            this.adsPreLoad.retried = true;
            this.adsPreLoad.loadSmallNativeAd(this.context, this.listener);
        } else if (this.listener != null) {
            String message = adError.getMessage();
            this.listener.onFailed();
        }
        Log.e("AdsPreLoad", "FAILED_ADS_2 NATIVE_RATE  >>> " + adError.getMessage() + " CODE >>> " + adError.getCode());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
};

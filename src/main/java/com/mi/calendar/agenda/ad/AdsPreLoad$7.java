/*
 * Google AdLoader listener for the full native ad that retries a failed load once, then reports
 * the failure to the caller's AdEventListener.
 */
package com.mi.calendar.agenda.ad;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdsPreLoad$7 extends AdListener {
    public final AdsPreLoad adsPreLoad;
    public final Context context;
    public final AdsPreLoad.AdEventListener listener;

    public AdsPreLoad$7(AdsPreLoad adsPreLoad, Context context, AdsPreLoad.AdEventListener adEventListener) {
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
     * First failure: retried is false, so it is set and loadNativeAd runs again with the same
     * context and listener. Next failure: retried is true, so onFailed is called when a listener
     * exists. The log line runs in both cases.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (!this.adsPreLoad.retried) {
            this.adsPreLoad.retried = true;
            this.adsPreLoad.loadNativeAd(this.context, this.listener);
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

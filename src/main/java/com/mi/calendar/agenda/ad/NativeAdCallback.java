package com.mi.calendar.agenda.ad;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives a native ad loaded by AdsPreLoad. kind 1 is the ad of loadNativeAd and kind 0 the small
 * one of loadSmallNativeAd; the ad is kept on AdsPreLoad for the screen that shows it.
 */
class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdsPreLoad adsPreLoad;
    public final AdsPreLoad.AdEventListener listener;
    public final int kind;

    public NativeAdCallback(AdsPreLoad adsPreLoad, AdsPreLoad.AdEventListener listener, int kind) {
        this.adsPreLoad = adsPreLoad;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (kind == 1) {
            adsPreLoad.nativeAd = nativeAd;
        } else {
            adsPreLoad.smallNativeAd = nativeAd;
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}

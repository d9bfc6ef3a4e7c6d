/*
 * Handles a loaded native ad by passing it to the callback's i() method. It then attaches a
 * revenue listener built from the same context, ad and ad unit id.
 */
package com.mi.calendar.agenda.ads;

import android.content.Context;

import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

class Admob$3 implements NativeAd.OnNativeAdLoadedListener {
    public final String adUnitId;
    public final AdCallback AdCallback;
    public final Context context;

    public Admob$3(final Context context, final AdCallback AdCallback, final String adUnitId) {
        this.AdCallback = AdCallback;
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        this.AdCallback.i(nativeAd);
        // Each loaded ad gets its own NativeAdRevenueListener, so paid events carry the ad unit id
        // this listener was created with.
        nativeAd.setOnPaidEventListener(new NativeAdRevenueListener(this.context, nativeAd, this.adUnitId));
    }
}

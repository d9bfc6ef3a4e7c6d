/*
 * Native-ad-loaded listener whose constructor takes nothing, so it holds no context, callback or
 * ad unit.
 */
package com.mi.calendar.agenda.ads;

import com.google.android.gms.ads.nativead.NativeAd;

class Admob$5 implements NativeAd.OnNativeAdLoadedListener {
    Admob$5() {
    }

    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        throw null;
    }
}

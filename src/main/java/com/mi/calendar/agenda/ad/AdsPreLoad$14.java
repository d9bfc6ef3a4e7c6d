/*
 * Handles full-screen events of a shown ad: its dismissal, a failure to show it, and the moment it
 * appears, which is also logged under the AdsPreLoad tag. Each handler runs the base class's
 * handling first.
 */
package com.mi.calendar.agenda.ad;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdsPreLoad$14 extends FullScreenContentCallback {
    AdsPreLoad$14() {
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        throw null;
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        throw null;
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("AdsPreLoad", "onAdShowedFullScreenContent: ");
        throw null;
    }
}

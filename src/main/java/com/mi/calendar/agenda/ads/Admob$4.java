/*
 * Stateless ad listener for clicks and load failures. A failure is logged under the "AperoAdmob"
 * tag with a NativeAd prefix and the SDK's error message.
 */
package com.mi.calendar.agenda.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class Admob$4 extends AdListener {
    Admob$4() {
    }

    public final void onAdClicked() {
        super.onAdClicked();
        throw null;
    }

    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        final StringBuilder sb = new StringBuilder("NativeAd onAdFailedToLoad: ");
        sb.append(loadAdError.getMessage());
        Log.e("AperoAdmob", sb.toString());
        throw null;
    }
}

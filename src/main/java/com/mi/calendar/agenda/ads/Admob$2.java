/*
 * Ad listener that routes native-ad events to an optional AdCallback. Clicks go to the callback's
 * a() and are also reported to AperoLogEventManager with the stored context and ad unit id. Load
 * failures are logged and passed to c(). Impressions are logged and passed to e().
 */
package com.mi.calendar.agenda.ads;

import android.content.Context;
import android.util.Log;

import com.ads.control.event.AperoLogEventManager;
import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class Admob$2 extends AdListener {
    public final String adUnitId;
    public final Admob admob;
    public final AdCallback AdCallback;
    public final Context context;

    public Admob$2(final Context context, final AdCallback AdCallback, final Admob admob, final String adUnitId) {
        this.admob = admob;
        this.AdCallback = AdCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        this.admob.getClass();
        final AdCallback callback = this.AdCallback;
        // With no callback the click is still sent to AperoLogEventManager below. Only the
        // "onAdClicked" debug log is skipped.
        if (callback != null) {
            callback.a();
            Log.d("AperoAdmob", "onAdClicked");
        }
        AperoLogEventManager.a(this.context, this.adUnitId);
    }

    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        final StringBuilder sb = new StringBuilder("NativeAd onAdFailedToLoad: ");
        sb.append(loadAdError.getMessage());
        Log.e("AperoAdmob", sb.toString());
        // Unlike the click and impression handlers, this one calls the callback with no null
        // check.
        this.AdCallback.c(loadAdError);
    }

    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("AperoAdmob", "native onAdImpression");
        final AdCallback callback = this.AdCallback;
        // Impressions go only to the callback. Clicks, by contrast, are also recorded through
        // AperoLogEventManager.
        if (callback != null) {
            callback.e();
        }
    }
}

/*
 * Callback for a full-screen ad's lifecycle. It logs show and failed-show events under the
 * "AperoAdmob" tag. On dismissal it sets flag l on the AppOpenManager instance from b() to false.
 * It keeps no fields of its own.
 */
package com.mi.calendar.agenda.ads;

import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.ads.control.util.SharePreferenceUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class Admob$1 extends FullScreenContentCallback {
    Admob$1() {
    }

    public final void onAdClicked() {
        super.onAdClicked();
        throw null;
    }

    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.b().l = false;
        throw null;
    }

    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only logs the SDK message, so flag l on AppOpenManager is left as it was.
        Log.e("AperoAdmob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
    }

    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("AperoAdmob", "onAdShowedFullScreenContent ");
        SharePreferenceUtils.b(null);
        throw null;
    }
}

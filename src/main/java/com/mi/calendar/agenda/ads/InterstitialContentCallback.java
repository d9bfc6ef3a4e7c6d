/*
 * Subclasses the full-screen content callback; the dismiss and show-failure overrides are final,
 * and the shown hook is an empty override.
 */
package com.mi.calendar.agenda.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialContentCallback extends FullScreenContentCallback {

    public final void onAdDismissedFullScreenContent() {
        throw null;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        throw null;
    }

    public void onAdShowedFullScreenContent() {
    }
}

/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk is not served by the
 * Maven registry reachable here): only what the app calls. Every ad request ends with no fill,
 * reported asynchronously on the main looper. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the stand-in's only answer, AdError.NO_FILL, to the ad's listener on the main looper. */
final class NoFill {
    private NoFill() {
    }

    static void post(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}

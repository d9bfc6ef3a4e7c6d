/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;

public class AperoAd {
    private static volatile AperoAd instance;

    private AperoAd() {
    }

    public static AperoAd b() {
        if (instance == null) {
            synchronized (AperoAd.class) {
                if (instance == null) {
                    instance = new AperoAd();
                }
            }
        }
        return instance;
    }

    /** Starts loading an interstitial for the ad unit. With no fill it stays not ready. */
    public ApInterstitialAd c(Context context, String adUnitId) {
        return new ApInterstitialAd(adUnitId);
    }

    /**
     * Shows the interstitial if it is ready, then continues with callback.e(). An ad that is null
     * or not ready is reported to callback.b() and the app goes on with callback.e().
     */
    public void a(Context context, ApInterstitialAd interstitialAd, final AperoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (interstitialAd == null || !interstitialAd.isReady()) {
                callback.b(new ApAdError("Interstitial ad not ready"));
            }
            callback.e();
        });
    }
}

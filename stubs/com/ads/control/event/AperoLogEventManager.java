/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.event;

import android.content.Context;
import android.util.Log;

import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdValue;

/** The library's ad event log. Events are written to the log and sent nowhere. */
public final class AperoLogEventManager {
    private AperoLogEventManager() {
    }

    /** Logs a click on the ad unit. */
    public static void a(Context context, String adUnitId) {
        Log.d("AperoLogEventManager", "ad click " + adUnitId);
    }

    /** Logs paid revenue of the ad unit. */
    public static void e(Context context, AdValue adValue, String adUnitId, String mediationAdapter, AdType adType) {
        Log.d("AperoLogEventManager", "ad revenue " + adType + " " + adUnitId + " " + mediationAdapter + " " + adValue.getValueMicros());
    }
}

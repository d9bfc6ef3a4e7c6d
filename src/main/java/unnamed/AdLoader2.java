/*
 * Abstract base for a DFP-partner ad loader: subclasses supply loadAd and requestAd, and this
 * class runs them and the view getter under one shared lock. When h.w is set, h78(Context) stamps
 * the load start time, adds one to a per-partner waterfall counter in SharedPreferences and then
 * calls requestAd. Otherwise it reports a forced no-fill with code 99 to adListener. DfpListener
 * reads and writes the public fields adClosed, failureReported and loadStartTime, so those fields
 * carry the state between a request and its callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdLoader2 extends com.calldorado.ad.h78 {
    public AdListener adListener;
    public ViewGroup adView;
    /**
     * Set by DfpListener.onAdClosed and cleared by onAdImpression; while it is true, click, close
     * and open callbacks skip their stats and broadcasts.
     */
    public boolean adClosed = false;
    /**
     * Set on the first load failure so that ad_failed stats and listener.onAdFailed fire only once
     * for this loader.
     */
    public boolean failureReported = false;
    public final Object lock = new Object();
    /**
     * Milliseconds stamped just before requestAd; DfpListener subtracts it from the callback time
     * to get the load duration.
     */
    public long loadStartTime;
    /**
     * Static, so each constructor call replaces the value that every instance and DfpListener
     * read.
     */
    public static String adUnitId;

    public AdLoader2(Context context, AdProfileModel adProfileModel, String adunitId) {
        super(context, adProfileModel);
        adUnitId = adunitId;
        // g is passed as the first AdEvent argument in every DfpListener callback.
        g = adunitId;
    }

    // Sends the ad event as a broadcast limited to the host app's own package.
    public static void broadcastAdEvent(AdLoader2 adLoader2, String str) {
        Intent intent = new Intent();
        Context context = adLoader2.i;
        intent.setPackage(context.getPackageName());
        intent.setAction("com.sdk.event.ad");
        intent.putExtra("adEvent", str);
        context.sendBroadcast(intent);
    }

    @Override
    public final void b() {
        synchronized (lock) {
            loadAd();
        }
    }

    @Override
    public final void h78(Context context) {
        synchronized (lock) {
            if (h.w) {
                loadStartTime = System.currentTimeMillis();
                com.calldorado.ad.WPf.fpf partner = com.calldorado.ad.WPf.fpf.DFP;
                SharedPreferences prefs = context.getSharedPreferences("WATERFALL_STATS_PREF", Context.MODE_PRIVATE);
                String str = com.calldorado.ad.WPf.g(partner, true, false);
                // The counter key comes from WPf.g for the DFP partner. A missing key starts at 0,
                // so the first request stores 1.
                int count = prefs.getInt(str, 0) + 1;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(str, count);
                editor.apply();

                requestAd(context);
            } else {
                // The forced no-fill is delivered synchronously on this thread. It is skipped
                // silently when no adListener has been set.
                if (adListener != null) {
                    LoadAdError error = new LoadAdError(99, "ERROR_CODE_FORCED_NO_FILL",
                            "ERROR_CODE_FORCED_NO_FILL", null, null);
                    adListener.onAdFailedToLoad(error);
                }
            }
        }
    }

    public abstract void loadAd();

    public abstract void requestAd(Context context);

    @Override
    public final ViewGroup uaY() {
        synchronized (lock) {
            return adView;
        }
    }
}

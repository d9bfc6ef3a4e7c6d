/*
 * Loads Google native ads and checks connectivity before any ad work. loadNativeAd and
 * loadSmallNativeAd each build an AdLoader on the native_id unit with muted-start video, hand the
 * loaded ad to NativeAdCallback, and send failures to a listener that retries once through the
 * shared retried flag.
 */
package com.mi.calendar.agenda.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.mi.calendar.agenda.R;

public class AdsPreLoad {
    /**
     * Set by the first failed native load of either size; while it is true, a further failure goes
     * to AdEventListener.onFailed rather than to another load.
     */
    public boolean retried = false;

    /**
     * volatile lets the double-checked lookup in getInstance see a fully built instance from any
     * thread.
     */
    public static volatile AdsPreLoad INSTANCE;

    /** The last ads loaded by loadNativeAd and loadSmallNativeAd (kept by NativeAdCallback). */
    public NativeAd nativeAd;
    public NativeAd smallNativeAd;

    public AdsPreLoad() {
    }

    /**
     * Checks once without locking and again inside the class lock, so concurrent first calls
     * create only one instance.
     */
    public static AdsPreLoad getInstance() {
        if (INSTANCE == null) {
            synchronized (AdsPreLoad.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdsPreLoad();
                }
            }
        }
        return INSTANCE;
    }

    public interface AdEventListener {
        void onAdLoaded();

        void onFailed();
    }
    public interface OnAdClosedListener {

    }

    /**
     * Does nothing when offline, so the listener hears nothing in that case. Passes 1 to
     * NativeAdCallback where loadSmallNativeAd passes 0.
     */
    public void loadNativeAd(Context context, AdEventListener listener) {
        if (isNetworkAvailable(context)) {
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id));
            builder.forNativeAd(new NativeAdCallback(this, listener, 1))
                    .withAdListener(new AdsPreLoad$7(this, context, listener));
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same steps as loadNativeAd, but with 0 for NativeAdCallback and the small-ad retry listener.
     */
    public void loadSmallNativeAd(Context context, AdEventListener listener) {
        if (isNetworkAvailable(context)) {
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id));
            builder.forNativeAd(new NativeAdCallback(this, listener, 0))
                    .withAdListener(new AdsPreLoad$8(this, context, listener));
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public static class Listener {
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, so both no network and a
     * network not yet connected give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Ads, and the consent step before them, are used only with a connection, as on the other
     * screens.
     */
    public static boolean isAdsEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    public interface ShowInterstitialAdListener {
    }

    public static class interCallback {
    }

}

/*
 * Loads and shows one app-open ad through the Google Mobile Ads SDK. loadAd fetches a portrait ad,
 * keeps it in appOpenAd and reports the result to an OpenAdLoadListener. showAdIfAvailable then
 * displays that ad once and tells a ShowOpenAdCompleteListener when the flow ends. The two methods
 * share state: appOpenAd is null until a load succeeds and is cleared after each show, and
 * isShowingAd blocks overlapping shows.
 */
package com.mi.calendar.agenda.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mi.calendar.agenda.R;

import java.util.Date;

public class AppOpenAdManager {
    /**
     * Holds at most one loaded ad; a later successful load overwrites any ad that has not been
     * shown yet.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Set only inside the load callbacks, to the non-null listener of the load that completed.
     */
    public OpenAdLoadListener loadListener;
    public boolean isShowingAd = false;
    public static AppOpenAdManager instance;
    public AppOpenAdManager() {
    }

    /**
     * Returns at once; the result arrives later through loadCallback, so callers must wait for the
     * listener before expecting appOpenAd to be set.
     */
    public final void loadAd(Activity context, OpenAdLoadListener listener) {
        String id = context.getString(R.string.admob_app_open_ad_id);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        super.onAdLoaded(appOpenAd);
                        appOpenAd = ad;
                        long loadTime = (new Date()).getTime();
                        if (listener != null) {
                            loadListener = listener;
                            listener.onAdLoaded();
                        }


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Called when an app open ad has failed to load.
                        isShowingAd = false;
                        if (listener != null) {
                            loadListener = listener;
                            listener.onAdFailedToLoad();
                        }

                    }

                };
        AppOpenAd.load(
                context, id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public final void showAdIfAvailable(Activity context, ShowOpenAdCompleteListener listener) {
        // A show already in progress ends the call here without invoking the listener.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The ad is dropped after it is dismissed, so until loadAd succeeds again
                    // showAdIfAvailable reports completion at once.
                    appOpenAd = null;
                    isShowingAd = false;

                    listener.onShowComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    appOpenAd = null;
                    isShowingAd = false;

                    listener.onShowComplete();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Called when fullscreen content is shown.
                }

            });
            // Set before show so that any call arriving while the ad is on screen returns early.
            isShowingAd = true;
            appOpenAd.show(context);
        } else {
            // With no loaded ad the caller is released at once instead of waiting.
            listener.onShowComplete();
        }
    }
}

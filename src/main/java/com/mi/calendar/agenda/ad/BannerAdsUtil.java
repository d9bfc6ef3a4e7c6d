/*
 * Each call builds a new AdView and swaps it into the given layout only once it loads. Until then
 * the layout's visibility is left as it was.
 */
package com.mi.calendar.agenda.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mi.calendar.agenda.R;

/**
 * Loads an AdMob banner into a screen's banner layout. The layout is shown only once a banner has
 * loaded; with no banner it is hidden.
 */
public final class BannerAdsUtil {
    private BannerAdsUtil() {
    }

    public static void loadBannerAd(Activity activity, final ViewGroup bannerLayout) {
        // With no network, no request is made and the layout is hidden at once.
        if (!AdsPreLoad.isNetworkAvailable(activity)) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first leaves the new banner as the only child. If onAdLoaded runs again
                // for the same AdView, the view is detached before it is added back, so it never
                // gets a second parent.
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                bannerLayout.removeAllViews();
                bannerLayout.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}

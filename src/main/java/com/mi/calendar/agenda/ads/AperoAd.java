/*
 * Shows a native ad in a container the caller supplies. loadNativeAd starts the optional shimmer,
 * builds an AdLoader and sends the request, and one of two listeners then finishes the job. On
 * success the given layout is inflated and wrapped in a NativeAdView, with its first TextView
 * bound as the headline, and it replaces whatever the container held. On failure the container is
 * hidden and the error goes to the callback. Both outcomes call stopShimmer first. The class keeps
 * no per-load state, so one shared instance serves any number of loads.
 */
package com.mi.calendar.agenda.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads a native ad into a container with the given layout, the shimmer showing meanwhile. A load
 * failure stops the shimmer, hides the container and is reported to the callback's a().
 */
public class AperoAd {
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static AperoAd instance;

    private AperoAd() {
    }

    /**
     * Synchronized so that two threads calling it at the same time cannot each create an instance.
     */
    public static synchronized AperoAd getInstance() {
        if (instance == null) {
            instance = new AperoAd();
        }
        return instance;
    }

    /**
     * Returns before the ad arrives, and the listeners below apply the result later using the
     * captured arguments. The shimmer may be null or any View, but only a ShimmerFrameLayout is
     * shown and animated here.
     */
    public void loadNativeAd(final Activity activity, String adUnitId, final int layoutId, final ViewGroup container, final View shimmer, final AperoAdCallback callback) {
        if (shimmer instanceof ShimmerFrameLayout) {
            shimmer.setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) shimmer).startShimmer();
        }
        // The Activity is the AdLoader's context, and the same activity inflates the ad layout on
        // success.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        stopShimmer(shimmer);
                        // With attachToParent false, the container only supplies layout params,
                        // and the view is attached later through the NativeAdView.
                        View adLayout = LayoutInflater.from(activity).inflate(layoutId, container, false);
                        NativeAdView adView = new NativeAdView(activity);
                        adView.addView(adLayout);
                        // The layout's first text view carries the headline.
                        TextView headline = findFirstTextView(adLayout);
                        // A layout with no TextView still gets the ad attached and shown, just
                        // without a registered headline view.
                        if (headline != null) {
                            headline.setText(nativeAd.getHeadline());
                            adView.setHeadlineView(headline);
                        }
                        // Comes after setHeadlineView, because asset views are meant to be
                        // registered before the ad is set on the NativeAdView.
                        adView.setNativeAd(nativeAd);
                        // Drops any earlier ad, so the container ends with the new NativeAdView as
                        // its only child.
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        stopShimmer(shimmer);
                        // GONE rather than INVISIBLE, so the empty slot takes no layout space.
                        container.setVisibility(View.GONE);
                        // The callback is optional; with null, the only sign of failure is the
                        // hidden container.
                        if (callback != null) {
                            callback.a(new ApAdError(adError.getMessage()));
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Accepts null or any View: a plain view is just hidden, and null is ignored.
     */
    private static void stopShimmer(View shimmer) {
        if (shimmer instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) shimmer).stopShimmer();
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Searches depth-first with children in index order, so the first TextView in layout order
     * wins, and a subclass such as a Button also counts. Returns null when no TextView exists.
     */
    private static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

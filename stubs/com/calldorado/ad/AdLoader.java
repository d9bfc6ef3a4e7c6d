/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ad loader under its readable
 * name, as the open-bidding, Facebook and frame loaders extend it. It is the R8-named h78 with the
 * readable names these loaders call and override; the waterfall's b(), h78(Context), uaY() and g()
 * run through them. */
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;


public abstract class AdLoader extends h78 {
    public final Context adContext;
    public final AdProfileModel profile;
    public final AdProfileModel adProfileModel;
    public final AdProfileModel profileModel;
    public String providerName;
    /** Set once the waterfall has heard this load's result. */
    public boolean resultDelivered;

    public AdLoader(Context context, AdProfileModel model) {
        super(context, model);
        adContext = context;
        profile = adProfileModel = profileModel = model;
    }

    public Listener getLoadingListener() {
        return listener;
    }

    @Override
    public void b() {
        setup();
    }

    public void setup() {
    }

    @Override
    public void h78(Context context) {
        requestAd(context);
    }

    public void requestAd(Context context) {
        loadAd(context);
    }

    public void loadAd(Context context) {
    }

    @Override
    public ViewGroup uaY() {
        return getAdView();
    }

    public ViewGroup getAdView() {
        return null;
    }

    @Override
    public boolean isLoaded() {
        return isAdLoaded();
    }

    public boolean isAdLoaded() {
        return isAdValid();
    }

    public boolean isAdValid() {
        return adLoaded;
    }

    public String getLoaderInfo() {
        return c();
    }

    public void reportClick(Context context, String network) {
        d(context, network);
    }

    public static void notifyClick(Context context, String network) {
        d(context, network);
    }
}

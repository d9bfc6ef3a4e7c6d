/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ad loader under the name the
 * open-bidding native loader extends, with the names it calls and overrides. */
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

public abstract class BaseAdLoader extends AdLoader {
    public BaseAdLoader(Context context, AdProfileModel model) {
        super(context, model);
    }

    public Listener getLoadListener() {
        return listener;
    }

    public boolean isNativeAd() {
        return false;
    }

    @Override
    public ViewGroup getAdView() {
        return getContainer();
    }

    public ViewGroup getContainer() {
        return null;
    }
}

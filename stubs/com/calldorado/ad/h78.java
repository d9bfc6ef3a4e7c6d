/* Stand-in for the Calldorado SDK (not served by any Maven registry): the base of one ad network's
 * loader, under the R8 name the loaders extend. It keeps the context, the ad profile, the
 * waterfall's result and click listeners; click stats, clicks and ad events go to the stats,
 * waterfall-stats and logger stand-ins. The loaders call some members under an R8 and a readable
 * name: each such pair is one member here (i/context, h/model, ...). */
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.listener.AdLoadError;
import com.calldorado.stats.StatsReceiver;

import unnamed.AdEvent;
import unnamed.Logger2;

public abstract class h78 {
    public final Context i;
    public final Context context;
    public final AdProfileModel h;
    public final AdProfileModel model;
    /** The network key of a Google-ads loader ("dfp", "dfpnative"). */
    public String g;
    /** The network's display name ("DFP"). */
    public String networkName;
    /** The waterfall's listener for this loader's result; the waterfall sets it. */
    public Listener listener;
    public com.calldorado.ad.uaY.h78 clickListener;
    public boolean adLoaded;

    public h78(Context context, AdProfileModel model) {
        this.i = this.context = context;
        this.h = this.model = model;
    }

    /** The result of one load, as the waterfall hears it. */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String error);

        default void onLoaded() {
            onAdLoaded();
        }

        default void onFailed(String error) {
            onAdFailed(error);
        }
    }

    /** Sets the ad up (views, request objects) before it is requested. */
    public void b() {
    }

    /** Requests the ad. */
    public abstract void h78(Context context);

    /** The view that shows the ad, once there is one. */
    public ViewGroup uaY() {
        return null;
    }

    public boolean isLoaded() {
        return adLoaded;
    }

    public boolean g() {
        return isLoaded();
    }

    /** The ad unit id of the profile. */
    public String c() {
        return h == null ? null : h.o;
    }

    /** The stand-in keeps no load error: nothing reads it. */
    public void setError(AdLoadError error) {
    }

    /** Reports one ad event to the SDK's event log. */
    public void e(AdEvent event) {
        Logger2.debug("AdEvent", String.valueOf(event));
    }

    /** Sends the click stat of this profile. */
    public void f(Context context, AdProfileModel model, String network, String adUnitId, String zone) {
        StatsReceiver.a(context, model, "ad_clicked", network, adUnitId, zone);
    }

    /** Counts a click on an ad of the given network. */
    public static void d(Context context, String network) {
        WPf.add(context, network + "_clicks", 1);
    }
}

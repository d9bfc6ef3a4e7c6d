/*
 * Receives Google Mobile Ads callbacks for one AdLoader2 and passes each one on to stats,
 * package-local broadcasts, the parent's listeners and, when config flag D is on, an AdEvent
 * handed to parent.e. The load and failure callbacks measure the time since parent.loadStartTime
 * and report it through WPf. State is shared through the parent: onAdClosed sets adClosed and
 * onAdImpression clears it, and failures use failureReported so the one-time reporting happens
 * only once.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.util.IntentUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

class DfpListener extends AdListener {

    public final AdLoader2 parent;

    public DfpListener(AdLoader2 adLoader) {
        parent = adLoader;
    }

    @Override
    public final void onAdClicked() {
        // This runs before the adClosed check, so WPf.j and clickListener see every click, even
        // after a close.
        com.calldorado.ad.WPf.j(CalldoradoApplication.r(parent.i));

        com.calldorado.ad.uaY.h78 adLoaderListener = parent.clickListener;
        if (adLoaderListener != null) {
            adLoaderListener.a();
        }

        if (!parent.adClosed) {
            Logger2.h("ruS", "onAdClicked  " + Thread.currentThread());
            // f receives the context, h, the ad unit id, h.o (or "" when h is null) and h.D, in
            // the same order that StatsReceiver.a uses elsewhere here.
            parent.f(parent.i, parent.h, AdLoader2.adUnitId, (parent.h == null) ? "" : parent.h.o, parent.h.D);
            com.calldorado.ad.h78.d(parent.i, "DFP");
            AdLoader2.broadcastAdEvent(parent, "onAdClicked");
        }
        Context mContext = parent.i;
        // Config flag D gates the AdEvent in every callback of this class. super.hashCode()
        // identifies this listener instance.
        if (CalldoradoApplication.r(mContext).a.g().D) {
            parent.e(new AdEvent(parent.g, "ad_click", null, null, parent.h.o, null, super.hashCode()));
        }
    }

    @Override
    public final void onAdClosed() {
        if (!parent.adClosed) {
            Logger2.h("ruS", "onAdClosed  " + Thread.currentThread());
            Context context = parent.i;

            StatsReceiver.a(context, parent.h, "ad_closed", AdLoader2.adUnitId, (parent.h == null) ? "" : parent.h.o, parent.h.D);

            AdLoader2.broadcastAdEvent(parent, "onAdClosed");

        }
        // This is set after the check, so only the first close records stats and broadcasts. Later
        // closes produce only the AdEvent.
        parent.adClosed = true;
        Context mContext = parent.i;
        if (CalldoradoApplication.r(mContext).a.g().D) {
            parent.e(new AdEvent(parent.g, "ad_closed", null, null, parent.h.o, null, super.hashCode()));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        long timeLoadedNow = System.currentTimeMillis();
        // Elapsed time since h78 stamped the start. For example, a start of 1000 ms and a failure
        // at 1450 ms reports 450 through WPf.d.
        long timeDiff = timeLoadedNow - parent.loadStartTime;
        com.calldorado.ad.WPf.fpf partner = com.calldorado.ad.WPf.fpf.DFP;
        com.calldorado.ad.WPf.d(parent.i, partner, timeDiff);

        String errorcode = "DFP Error";
        // Codes that are not listed keep "DFP Error". Code 99 is the forced no-fill that
        // AdLoader2.h78 raises when h.w is false.
        switch (loadAdError.getCode()) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorcode = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorcode = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorcode = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorcode = "ERROR_CODE_NO_FILL";
                break;
            case 99:
                errorcode = "ERROR_CODE_FORCED_NO_FILL";
                break;
        }

        // Only a real no-fill maps to ERROR_NO_FILL. Forced no-fill, "DFP Error" and the other
        // codes all become ERROR_GENERIC and also record waterfall_nofill_error stats.
        if (errorcode.equals("ERROR_CODE_NO_FILL")) {
            parent.setError(com.calldorado.ad.listener.AdLoadError.ERROR_NO_FILL);
        } else {
            parent.setError(com.calldorado.ad.listener.AdLoadError.ERROR_GENERIC);
            StatsReceiver.j(parent.i, parent.h, "waterfall_nofill_error", parent.h.D);

            if (!Arrays.asList(new AdResultSet.LoadedFrom[]{AdResultSet.LoadedFrom.CARD_LIST}).contains(parent.h.loadedFrom)
                    || !Arrays.asList(new AdResultSet.LoadedFrom[]{AdResultSet.LoadedFrom.LIVE_NEWS, AdResultSet.LoadedFrom.WEATHER}).contains(parent.h.loadedFrom)) {
                // Sends waterfall_nofill_error through IntentUtil.f as a crashlytics-type external
                // broadcast, with h.o or "" when h is null.
                IntentUtil.f(parent.i, "waterfall_nofill_error", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                        (parent.h == null) ? "" : parent.h.o, null);
            }
        }


        EventLogger.log(parent.i, "DFPLoader", "onAdFailedToLoad()",
                "Ad errorcode=" + errorcode);

        Logger2.c("ruS", "onAdFailed errorCode = " + errorcode);

        // failureReported makes ad_failed stats and parent.listener.onAdFailed run once per loader even if
        // failures repeat. Nothing here resets it. The broadcast and AdEvent below still run each
        // time.
        if (false == parent.failureReported) {
            StatsReceiver.a(parent.i, parent.h, "ad_failed", AdLoader2.adUnitId, (parent.h == null) ? "" : parent.h.o, parent.h.D);

            parent.listener.onAdFailed(errorcode);
            parent.failureReported = true;
        }

        // The broadcast runs on every failure, for example "onAdFailedToLoad#" + the SDK message +
        // "#ERROR_CODE_NO_FILL".
        AdLoader2.broadcastAdEvent(parent, "onAdFailedToLoad#" + loadAdError.getMessage() + "#" + errorcode);

        Context mContext = parent.i;
        if (CalldoradoApplication.r(mContext).a.g().D) {
            parent.e(new AdEvent(parent.g, "ad_failed", loadAdError.getCode(), loadAdError.getMessage(), parent.h.o, null, super.hashCode()));
        }
    }

    @Override
    public final void onAdImpression() {
        Logger2.h("ruS", "onAdImpression  " + Thread.currentThread() + parent.h.loadedFrom);

        AdLoader2.broadcastAdEvent(parent, "onAdImpression");
        // ad_impression stats are recorded only for CARD_LIST placements. The broadcast and
        // AdEvent go out for every source.
        if (Arrays.asList(new AdResultSet.LoadedFrom[]{AdResultSet.LoadedFrom.CARD_LIST}).contains(parent.h.loadedFrom)) {
            StatsReceiver.a(parent.i, parent.h, "ad_impression", AdLoader2.adUnitId, (parent.h == null) ? "" : parent.h.o, parent.h.D);
        }
        // Clearing adClosed here turns click, close and open reporting back on for the ad that was
        // just shown.
        parent.adClosed = false;
        Context mContext = parent.i;
        if (CalldoradoApplication.r(mContext).a.g().D) {
            parent.e(new AdEvent(parent.g, "ad_impression", null, null, parent.h.o, null, super.hashCode()));
        }

    }

    @Override
    public final void onAdLoaded() {
        long timeLoadedNow = System.currentTimeMillis();
        // Computed the same way as the failure duration, but reported through WPf.i.
        long timeDiff = timeLoadedNow - parent.loadStartTime;
        com.calldorado.ad.WPf.fpf partner = com.calldorado.ad.WPf.fpf.DFP;
        com.calldorado.ad.WPf.i(parent.i, partner, timeDiff);

        EventLogger.log(parent.i, "DFPLoader", "onAdLoaded()",
                "Ad succes");

        Logger2.a("ruS", "onAdLoaded  " + Thread.currentThread());


        StatsReceiver.a(parent.i, parent.h, "ad_loaded", AdLoader2.adUnitId, (parent.h == null) ? "" : parent.h.o, parent.h.D);

        // Success is signalled only when the loader exposes a view. With a null adView, ad_loaded
        // is still recorded but parent.listener.onAdLoaded() is not called.
        if (parent.uaY() != null) {
            // adLoaded changes only in this branch, so a load without a view leaves it unchanged.
            parent.adLoaded = true;
            parent.listener.onAdLoaded();
        }

        AdLoader2.broadcastAdEvent(parent, "onAdLoaded");

        Context mContext = parent.i;
        if (CalldoradoApplication.r(mContext).a.g().D) {
            parent.e(new AdEvent(parent.g, "ad_success", null, null, parent.h.o, null, super.hashCode()));
        }
    }

    @Override
    public final void onAdOpened() {
        // An open after a close skips the log and broadcast, but still yields the AdEvent when
        // flag D is on.
        if (!parent.adClosed) {
            EventLogger.log(parent.i, "DFPLoader", "onAdOpened()",
                    "clicked on ad");
            Logger2.h("ruS", "onAdOpened  " + Thread.currentThread());
            AdLoader2.broadcastAdEvent(parent, "onAdOpened");
        }
        Context mContext = parent.i;
        if (CalldoradoApplication.r(mContext).a.g().D) {
            parent.e(new AdEvent(parent.g, "ad_opened", null, null, parent.h.o, null, super.hashCode()));
        }
    }
}

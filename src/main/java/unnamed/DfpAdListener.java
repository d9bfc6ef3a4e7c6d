/*
 * Receives Google Mobile Ads lifecycle callbacks for one DfpNativeLoader and turns each into logs,
 * stats, in-app broadcasts and, when the ad config's D flag is set, an AdEvent passed to the
 * loader's e. All callbacks share the loader's adClosed flag. onAdImpression clears it and
 * onAdClosed sets it, and while it is set the close, click and open callbacks skip their
 * reporting. Load failures are handed to DfpNativeLoader.handleAdFailed.
 */
package unnamed;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.WPf;
import com.calldorado.stats.StatsReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class DfpAdListener extends AdListener {
    /**
     * Loader whose context, model, listener and adClosed flag every callback reads or writes; it
     * is set once by the constructor.
     */
    public final DfpNativeLoader loader;

    public DfpAdListener(DfpNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClosed() {
        // Only the first close after an impression is reported; a repeated onAdClosed finds
        // adClosed already true and just sets it again.
        if (!loader.adClosed) {
            Logger2.debug(loader.logTag, "onAdClosed  " + Thread.currentThread());
            StatsReceiver.a(loader.context, loader.model, "ad_closed", "dfpnative", loader.model == null ? "" : loader.model.adUnitId, loader.model.zone);
            DfpNativeLoader.notifyAdEvent(loader, "onAdClosed");
            var l = CalldoradoApplication.getInstance(loader.context).configs.getAdConfig().D;
            if (l) {
                loader.e(new AdEvent(loader.networkName, "ad_closed", null, null, loader.model.adUnitId, null, hashCode()));
            }
        }
        // Set in every case, so later click and open callbacks stay silent until the next
        // impression clears the flag.
        loader.adClosed = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Logger2.debug(loader.logTag, "onAdFailedToLoad()    errorCode = " + adError.getMessage());
        // Naming the error, stats, the listener call and the failure broadcast are all done by
        // handleAdFailed, which reports at most once per load.
        DfpNativeLoader.handleAdFailed(loader, adError.getCode());
        var l = CalldoradoApplication.getInstance(loader.context).configs.getAdConfig().D;
        if (l) {
            loader.e(new AdEvent(loader.networkName, "ad_failed", adError.getCode(), adError.getMessage(), loader.model.adUnitId, null, hashCode()));
        }
    }

    @Override
    public void onAdImpression() {
        Logger2.debug(loader.logTag, "onAdImpression  " + Thread.currentThread());
        DfpNativeLoader.notifyAdEvent(loader, "onAdImpression");
        StatsReceiver.a(loader.context, loader.model, "ad_impression", "dfpnative", loader.model == null ? "" : loader.model.adUnitId, loader.model.zone);
        // Re-arms reporting of close, click and open for the ad now on screen.
        loader.adClosed = false;
        var l = CalldoradoApplication.getInstance(loader.context).configs.getAdConfig().D;
        if (l) {
            loader.e(new AdEvent(loader.networkName, "ad_impression", null, null, loader.model.adUnitId, null, hashCode()));
        }
    }

    @Override
    public void onAdClicked() {
        // These first steps run before the adClosed check, so they happen on every click, even
        // after the ad was closed.
        WPf.j(CalldoradoApplication.getInstance(loader.context));
        if (loader.clickListener != null) {
            loader.clickListener.onClick();
        }
        if (!loader.adClosed) {
            Logger2.debug(loader.logTag, "onAdClicked  " + Thread.currentThread());
            loader.f(loader.context, loader.model, "dfpnative", loader.model == null ? "" : loader.model.adUnitId, loader.model.zone);
            com.calldorado.ad.h78.d(loader.context, "DFP");
            DfpNativeLoader.notifyAdEvent(loader, "onAdClicked");
            var l = CalldoradoApplication.getInstance(loader.context).configs.getAdConfig().D;
            if (l) {
                loader.e(new AdEvent(loader.networkName, "ad_click", null, null, loader.model.adUnitId, null, hashCode()));
            }
        }
    }

    @Override
    public void onAdOpened() {
        // Like close and click, opening is reported only while adClosed is false, but unlike close
        // it leaves the flag unchanged.
        if (!loader.adClosed) {
            EventLogger.log(loader.context, "DFPLoader", "onAdOpened()", "clicked on ad");
            Logger2.debug(loader.logTag, "onAdOpened  " + Thread.currentThread());
            DfpNativeLoader.notifyAdEvent(loader, "onAdOpened");
            var l = CalldoradoApplication.getInstance(loader.context).configs.getAdConfig().D;
            if (l) {
                loader.e(new AdEvent(loader.networkName, "ad_opened", null, null, loader.model.adUnitId, null, hashCode()));
            }
        }
    }
}

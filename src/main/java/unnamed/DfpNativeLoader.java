/*
 * Loads one Google Ad Manager native ad for an ad profile and exposes it as a view through the
 * AdLoader2 base. loadAd must run first. It builds the AdLoader and wires a NativeAdCallback for
 * success and a DfpAdListener for lifecycle events. requestAd then builds a request and starts the
 * load, failing at once if loadAd left no loader. On success the ad is bound into a NativeAdView,
 * which makes isLoaded true. Failures go to listener.onAdFailed, and each lifecycle step is also
 * sent as an in-app broadcast with action "com.sdk.event.ad".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.debug_dialog_items.DebugActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class DfpNativeLoader extends AdLoader2 {
    public final String profileId;
    /**
     * Built by loadAd; stays null if building threw, and requestAd then fails with a null reason.
     */
    public AdLoader adLoader;
    /**
     * Assigned only after an ad has loaded and been bound, so isLoaded turns true only after a
     * successful load.
     */
    public NativeAdView nativeAdView;
    public final String logTag = "XqS";
    /**
     * Shared with DfpAdListener: an impression clears it and a close sets it, and while it is true
     * close, click and open events are not reported.
     */
    public boolean adClosed = false;

    public DfpNativeLoader(Context context, AdProfileModel model) {
        super(context, model, "dfpnative");
        Logger2.debug(logTag, "dfp native constructor");
        profileId = model.profileId;
        networkName = "DFP";
    }

    @Override
    public final boolean isLoaded() {
        return nativeAdView != null;
    }

    @Override
    public final void loadAd() {
        String adUnitId;
        // Test mode uses the test ad unit instead of the profile's one
        if (model.isTestMode(context)) {
            adUnitId = "/6499/example/native";
        } else {
            adUnitId = model.adUnitId;
        }
        // Reset before each build so that a new load can report one failure again, either from the
        // catch below or from handleAdFailed.
        failureReported = false;
        Logger2.debug(logTag, "AdUnitToUse= " + adUnitId);
        try {
            adLoader = new AdLoader.Builder(context, adUnitId)
                    .forNativeAd(new NativeAdCallback(this))
                    .withAdListener(new DfpAdListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.warning(logTag, "adFailed " + e.getMessage());
            if (listener != null) {
                if (!failureReported) {
                    StatsReceiver.a(context, model, "ad_failed", "dfpnative", model == null ? "" : model.adUnitId, model.zone);
                    listener.onAdFailed(e.getMessage());
                    failureReported = true;
                }
            }
            if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
                e(new AdEvent("dfpnative", "ad_failed", null, null, model.adUnitId, null, hashCode()));
            }
        }

    }

    /**
     * Forwards the SDK's loaded-ad callback to the loader's private onUnifiedNativeAdLoaded.
     */
    private static class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {

        private final DfpNativeLoader loader;

        NativeAdCallback(DfpNativeLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            loader.onUnifiedNativeAdLoaded(nativeAd);
        }
    }

    /**
     * A new NativeAdBinder is made for this profile on each load. The bound view is published as
     * both nativeAdView and the base class adView, then success is reported through stats, a
     * broadcast, the adLoaded flag and the listener. The listener is called without a null check,
     * so it must be set before loading.
     */
    private void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
        Logger2.debug(logTag, "onUnifiedNativeAdLoaded()  " + Thread.currentThread());
        NativeAdBinder nativeAdBinder = new NativeAdBinder(context, profileId);
        nativeAdBinder.init();
        nativeAdBinder.bindAd(nativeAd);
        nativeAdView = nativeAdBinder.nativeAdView;
        adView = nativeAdView;
        EventLogger.log(context, "DFPNativeLoader", "onAdLoaded()", "ad succes");
        StatsReceiver.a(context, model, "ad_loaded", "dfpnative", model == null ? "" : model.adUnitId, model.zone);
        broadcastAdEvent("onAdLoaded");
        adLoaded = true;
        listener.onAdLoaded();
    }

    @Override
    public final void requestAd(Context context) {
        Logger2.debug(logTag, "requestFromBase");
        AdManagerAdRequest adRequest = ((AdManagerAdRequest.Builder) AdRequestFactory.create(context, model, 1)).build();
        // A test device is only allowed when the profile itself is in test mode
        boolean failTestDevice = (adRequest != null && adRequest.isTestDevice(context)) && !model.isTestMode(context);
        // There are three outcomes. A test device outside test mode fails with "Test device", a
        // missing loader or request fails with a null reason, and otherwise the load starts. None
        // of these paths reads or sets failureReported.
        if (failTestDevice) {
            if (listener != null) {
                listener.onAdFailed("Test device");
            }
        } else if (adLoader == null || adRequest == null) {

            if (listener != null) {
                listener.onAdFailed(null);
            }
        } else {
            try {
                // When the ad config's D flag is set, an ad_requested AdEvent goes to e before the
                // load begins.
                boolean l = CalldoradoApplication.getInstance(context).configs.getAdConfig().D;
                if (l) {
                    e(new AdEvent("dfpnative", "ad_requested", null, null, model.adUnitId, null, hashCode()));
                }
                // The result arrives later through NativeAdCallback or DfpAdListener; only
                // exceptions thrown here on the calling thread reach the catch below.
                adLoader.loadAd(adRequest);
            } catch (final Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onAdFailed(null);
                }
            }
        }
    }

    /**
     * Maps an SDK error code to a name. For example, 2 gives ERROR_CODE_NETWORK_ERROR and 99 gives
     * ERROR_CODE_FORCED_NO_FILL, while any unlisted code, such as 7, becomes "DFP Error".
     */
    public static void handleAdFailed(DfpNativeLoader loader, int errorCode) {
        String errorMessage;
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage = "ERROR_CODE_NO_FILL";
                break;
            case 99:
                errorMessage = "ERROR_CODE_FORCED_NO_FILL";
                break;
            default:
                errorMessage = "DFP Error";
        }
        boolean zoom = "ERROR_CODE_NETWORK_ERROR".equals(errorMessage);
        // A network error, or a profile with showDebugOnFail, starts DebugActivity with tab key 5
        // and provider "DFP", but only when debug mode is enabled. Otherwise the failure is just
        // logged and reported.
        if (zoom || loader.model.showDebugOnFail) {
            boolean l = CalldoradoApplication.getInstance(loader.context).configs.getDebugConfig().isDebugEnabled();
            if (l) {
                Logger2.info(loader.logTag, "Showing debug activity network tab, skipping aftercall!!!");
                Intent showNetworkIntent = new Intent(loader.context, DebugActivity.class);
                showNetworkIntent.putExtra("DEEPLINK_TAB_KEY", 5);
                showNetworkIntent.putExtra("DEEPLINK_TIMESTAMP_KEY", System.currentTimeMillis());
                showNetworkIntent.putExtra("DEEPLINK_PROVIDER_FAIL_KEY", "DFP");
                showNetworkIntent.addFlags(343932932);
                loader.context.startActivity(showNetworkIntent);

            }
        }
        EventLogger.log(loader.context, "DFPLoader", "onAdFailedToLoad()", "Ad " +
                "errorcode=" + errorMessage);
        Logger2.warning(loader.logTag, "onAdFailed errorCode = " + errorMessage);
        // Only the first failure of a load reaches stats and the listener; later ones are still
        // logged and broadcast.
        if (!loader.failureReported) {
            StatsReceiver.a(loader.context, loader.model, "ad_failed", "dfpnative", loader.model == null ? "" : loader.model.adUnitId, loader.model.zone);
            loader.listener.onAdFailed(errorMessage);
            loader.failureReported = true;
        }
        // The broadcast carries both code and name; for example, code 3 sends
        // "onAdFailedToLoad#3#ERROR_CODE_NO_FILL".
        notifyAdEvent(loader, "onAdFailedToLoad#" + errorCode + "#" + errorMessage);
    }

    /**
     * Static entry point through which DfpAdListener and handleAdFailed reach the private
     * broadcastAdEvent.
     */
    public static void notifyAdEvent(DfpNativeLoader loader, String event) {
        loader.broadcastAdEvent(event);
    }


    /**
     * setPackage limits delivery to receivers in this app's own package, and the event text
     * travels in the "adEvent" extra.
     */
    private void broadcastAdEvent(String event) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("com.sdk.event.ad");
        intent.putExtra("adEvent", event);
        context.sendBroadcast(intent);
    }
}

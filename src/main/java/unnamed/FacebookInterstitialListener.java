/*
 * Relays Facebook interstitial SDK events back to the owning FacebookInterstitial. Each event is
 * logged and reported to the stats system under an ad_interstitial_* description, with the
 * profile's unit id and metadata. Load success and errors also go to the owner's AdLoadCallback
 * and InterstitialListener when they are set. onAdLoaded marks the owner ready, and onError and
 * onAdLoaded set the owner's g() config flag to false and true.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {

    public final FacebookInterstitial controller;
    public final Context context;

    public FacebookInterstitialListener(FacebookInterstitial controller, Context context) {
        this.controller = controller;
        this.context = context;

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Logger2.debug("rKW", "onInterstitialDisplayed");

        // The null check on profile only guards the id argument, while profile.D is read without a
        // check, so the owner's profile must be set before any event arrives.
        controller.reportStats(context,
                "ad_interstitial_displayed",
                "facebook", controller.profile != null ?
                        controller.profile.o : "", controller.profile.D);

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Logger2.debug("rKW", "onInterstitialDismissed");

        // Only the listener is told of a dismissal; the load callback takes no part in it.
        if (controller.listener != null) {
            Logger2.debug("rKW", "onInterstitialDismissed()   adInterface not null");
            controller.listener.onClosed();
        }

        controller.reportStats(context,
                "ad_interstitial_closed",
                "facebook", controller.profile != null ?
                        controller.profile.o : "", controller.profile.D);

    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error callback
        Logger2.error("rKW", "onAdFailed errorCode = " + error.getErrorCode() + ", message: " + error.getErrorMessage());

        // The load callback receives the error's message text, while the listener receives its
        // numeric code.
        if (controller.callback != null) {
            controller.callback.onFailure(error.getErrorMessage());
        }

        if (controller.listener != null) {
            controller.listener.onFailed(error.getErrorCode());
        }

        controller.reportStats(context,
                "ad_interstitial_failed",
                "facebook", controller.profile != null ?
                        controller.profile.o : "", controller.profile.D);

        // Clears the same config flag that loadAd set to true before making the request.
        controller.configs.g().l(false);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Logger2.debug("rKW", "onAdLoaded");

        // Set before the callbacks below run, so a show() triggered from inside them already finds
        // the ad ready.
        controller.adReady = true;

        // The "loaded" stat is reported only when a load callback is attached.
        if (controller.callback != null) {
            controller.callback.onSuccess();

            controller.reportStats(context,
                    "ad_interstitial_loaded",
                    "facebook", controller.profile != null ?
                            controller.profile.o : "", controller.profile.D);

            Logger2.debug("rKW", "adControllerCallback is something");
        } else {
            Logger2.debug("rKW", "adControllerCallback is null");
        }


        if (controller.listener != null) {
            controller.listener.onSuccess();
            Logger2.debug("rKW", "adInterface is something");
        } else {
            Logger2.debug("rKW", "adInterface is null");
        }

        controller.configs.g().l(true);

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Logger2.debug("rKW", "onAdClicked");

        controller.reportStats(context,
                "ad_interstitial_click",
                "facebook", controller.profile != null ?
                        controller.profile.o : "", controller.profile.D);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Logger2.debug("rKW", "onAdImpression");

        controller.reportStats(context,
                "ad_interstitial_impression",
                "facebook", controller.profile != null ?
                        controller.profile.o : "", controller.profile.D);
    }

}

/*
 * Loads and shows a Facebook Audience Network interstitial for one ad profile, as a concrete
 * Interstitial. loadAd builds the SDK ad and routes its events to a FacebookInterstitialListener,
 * which sets adReady once the network reports a load. show only calls the SDK when that flag is
 * set. destroy releases the SDK ad and clears the reference, after which isExpired reports true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class FacebookInterstitial extends Interstitial {

    /**
     * Cleared on each load request and set true by the listener's onAdLoaded; show checks it
     * before displaying.
     */
    public boolean adReady = false;
    public InterstitialAd ad;

    public final String[] adFormats = new String[] {
            "IMG_16_9_APP_INSTALL",
            "IMG_16_9_LINK",
            "VID_HD_16_9_46S_APP_INSTALL",
            "VID_HD_16_9_46S_LINK",
            "VID_HD_16_9_15S_APP_INSTALL",
            "VID_HD_16_9_15S_LINK",
            "VID_HD_9_16_39S_APP_INSTALL",
            "VID_HD_9_16_39S_LINK",
            "CAROUSEL_IMG_SQUARE_APP_INSTALL",
            "CAROUSEL_IMG_SQUARE_LINK"
    };

    public FacebookInterstitial(Context context, AdProfileModel profileModel, AdLoadCallback callback) {
        super(context);
        profile = profileModel;
        this.callback = callback;
    }


    @Override
    public void loadAd(Context context) {
        String placementId = profile.o;
        if (placementId != null) {
            if (profile.isTestMode(context)) {
                String placeId = TextUtils.isEmpty(placementId) ? "YOUR_PLACEMENT_ID" : placementId;
                Random rand = new Random();
                // In test mode the placement id gets a randomly chosen format name and '#' in
                // front, e.g. index 1 gives IMG_16_9_LINK#<id>; an empty id is first replaced by
                // the literal fallback text.
                int i = rand.nextInt(adFormats.length);
                String randomFormat = adFormats[i];
                placementId = randomFormat + "#" + placeId;
            }

            Logger2.debug("rKW", "Facebook AdUnitId = " + placementId);
            ad = new InterstitialAd(context, placementId);

            // Set a listener to get notified on changes or when the user interact with the ad.
            InterstitialAdListener listener = new FacebookInterstitialListener(this, context);

            InterstitialAd.InterstitialLoadAdConfig config = ad.buildLoadAdConfig().withAdListener(listener).build();
            // Reset before the request, so readiness from an earlier load is not carried over to
            // this new ad.
            adReady = false;

            // Sets the g() config flag to true before requesting; the listener's onError sets it
            // false and onAdLoaded sets it true again.
            configs.g().l(true);

            // Request an ad
            ad.loadAd(config);

            Logger2.debug("rKW", "Requesting facebook interstitial");
            StatsReceiver.a(context, profile,
                    "ad_interstitial_requested","facebook",
                    profile != null ? profile.o : "",
                    profile.D);
        } else {
            Logger2.error("rKW", "Adunit ID is null for facebook interstitial. Not starting interstitial load.");
        }
    }

    @Override
    public boolean show() {
        if (ad != null) {
            if (adReady) {
                ad.show();
                Logger2.debug("rKW", "Showing Facebook interstitial");
            } else {
                Logger2.warn("rKW", "Facebook interstitial not ready");
            }
        } else {
            Logger2.error("rKW", "Facebook interstitial ad is null");
        }

        // Returns true in every branch, so the result does not tell whether the ad was actually
        // displayed.
        return true;
    }

    @Override
    public boolean isExpired() {
        // With no ad object, because it was never loaded or has been destroyed, the interstitial
        // counts as expired.
        return ad != null ? ad.isAdInvalidated() : true;
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}

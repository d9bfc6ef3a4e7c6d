/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the Google Ad Manager interstitial of the serial loader's waterfall, built
 * like FacebookInterstitial on the Google Mobile Ads stand-in (which never fills). */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DfpInterstitial extends Interstitial {
    public InterstitialAd ad;

    public DfpInterstitial(Context context, AdProfileModel profileModel, AdLoadCallback callback) {
        super(context);
        profile = profileModel;
        this.callback = callback;
    }

    @Override
    public void loadAd(Context context) {
        InterstitialAd.load(context, profile.o, AdRequestHelper.INSTANCE.buildAdRequest(context, profile),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ad = interstitialAd;
                        reportStats(context, "ad_interstitial_loaded", "dfp", profile.o, profile.D);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        reportStats(context, "ad_interstitial_failed", "dfp", profile.o, profile.D);
                        if (callback != null) {
                            callback.onFailure(error.getMessage());
                        }
                        if (listener != null) {
                            listener.onFailed(error.getCode());
                        }
                    }
                });
        reportStats(context, "ad_interstitial_requested", "dfp", profile.o, profile.D);
    }

    /** Shows the ad over the activity the interstitial was made with. */
    @Override
    public boolean show() {
        if (ad == null || !(context instanceof Activity)) {
            return false;
        }
        ad.show((Activity) context);
        return true;
    }

    @Override
    public boolean isExpired() {
        return ad == null;
    }

    @Override
    public void destroy() {
        ad = null;
    }
}

/*
 * Reports one ad profile's load result back to InterstitialSerialLoader and records it in the
 * profile's s status.
 */
package unnamed;

import com.calldorado.ad.data_models.AdProfileModel;

class InterstitialLoaderCallback implements AdLoadCallback {

    public final InterstitialSerialLoader loader;
    public final AdProfileModel profile;

    public InterstitialLoaderCallback(InterstitialSerialLoader x, AdProfileModel adProfileModel) {
        this.loader = x;
        this.profile = adProfileModel;
    }

    @Override
    public final void onSuccess() {
        Logger2.i("LhX", "onSuccess loader");
        profile.s = "SUCCESS";
        // Both flags are set before the listener runs, so getLoadedInterstitial returns this ad
        // from inside onSuccess.
        loader.finishedLoading = true;
        loader.hasInterstitialResult = true;

        if (loader.statusListener != null) {
            loader.statusListener.onSuccess();
        }
    }

    @Override
    public final void onFailure(String reason) {
        // The loader moves on before the failure text is stored, so that text is written after any
        // next request has started.
        loader.tryNextAdProfile();
        profile.s = "Failed=" + reason;
    }
}

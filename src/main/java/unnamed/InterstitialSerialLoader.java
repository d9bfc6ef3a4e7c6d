/*
 * Loads one interstitial for a zone by trying the zone's ad profiles in order until one succeeds.
 * loadInterstitial starts at the current index; loadCurrentAdProfile skips invalid or no-fill
 * profiles and creates a provider-specific Interstitial whose InterstitialLoaderCallback either
 * marks success or calls tryNextAdProfile, which advances the index and starts the next attempt.
 * When the list runs out, finishedLoading is set, the status listener hears onFailure and the
 * targeting store is cleared. showInterstitial, getLoadedInterstitial and setInterstitialListener
 * then work on currentInterstitial.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;

public class InterstitialSerialLoader {

    public final String zone;
    public final InterstitialStatusListener statusListener;
    public final Context context;
    public final TargetingStore targeting;
    public final CalldoradoApplication app;
    /**
     * Position in adProfileList of the profile being tried; it only increases, so a later
     * loadInterstitial resumes from here rather than from 0.
     */
    public int index = 0;
    /**
     * Set on success and also once every profile has failed; hasInterstitialResult is set only on
     * success.
     */
    public boolean finishedLoading = false;
    public boolean hasInterstitialResult = false;

    public Interstitial currentInterstitial;
    public AdProfileList adProfileList;

    public InterstitialSerialLoader(Context context, String zone, InterstitialStatusListener statusListener) {
        this.context = context;
        this.zone = zone;
        this.statusListener = statusListener;
        this.app = CalldoradoApplication.r(context);
        this.targeting = app.k();

        // Any missing link in this chain leaves adProfileList null, after which loadInterstitial
        // returns without requesting anything.
        if (app.v() != null && app.v().a() != null && app.v().a().b(zone) != null) {
            adProfileList = app.v().a().b(zone).c;
        } else {
            Logger2.e("LhX", "adProfileList is null");
        }
    }

    //check if interstitial is loaded and return it
    public final Interstitial getLoadedInterstitial() {
        // finishedLoading is also true after every profile failed, so a non-null result may be the
        // last failed ad; hasInterstitialResult tells the cases apart.
        if (finishedLoading) {
            return currentInterstitial;
        } else {
            Logger2.w("LhX", "Not done loading interstitial...");
            return null;
        }
    }

    public final void destroyCurrentInterstitial() {
        if (currentInterstitial != null) {
            currentInterstitial.destroy();
        } else {
            Logger2.w("LhX", "Cannot destroy current interstitial because it is null");
        }
    }

    public final void tryNextAdProfile() {
        AppendHelper.appendAndLog(new StringBuilder("Trying next adprofile model on index${} "), index, "LhX");
        // Example with three profiles: failures at indexes 0, 1 and 2 raise index to 3, which
        // equals the size, so the failure branch runs.
        index++;
        if (adProfileList == null || index >= adProfileList.size()) {
            finishedLoading = true;
            if (statusListener != null) {
                statusListener.onFailure();
            }

            // After a complete failure, the phone number, name and single-target flag on the
            // targeting store are cleared.
            if (targeting != null) {
                targeting.phoneNumber = null;
                targeting.name = null;
                targeting.setSingleTargetAvailable(Boolean.FALSE);
            }
        } else {
            loadCurrentAdProfile();
        }
    }

    public final void loadCurrentAdProfile() {
        // A null or empty list, or an index at the end, goes through tryNextAdProfile, which
        // increments past the end and reports failure.
        if (adProfileList == null || adProfileList.isEmpty() || index == adProfileList.size()) {
            tryNextAdProfile();
            Logger2.w("LhX", "Trying next because list is null, empty or reached the end");
            return;
        }

        AdProfileModel adProfileModel = adProfileList.get(index);

        InterstitialLoaderCallback callback = new InterstitialLoaderCallback(this, adProfileModel);
        Interstitial nextInterstitial = null;

        // A profile is skipped when k is false and it is not in test mode, or when w is false,
        // which records a forced no-fill status.
        if (!adProfileModel.k && !adProfileModel.isTestMode(context)) {
            Logger2.e("LhX", "Adprofile is not valid. May be caused by the format of the AdUnit ID. Trying next in list");
            Logger2.e("LhX", "" + adProfileModel.toString());
            tryNextAdProfile();
            return;
        }

        if (!adProfileModel.w) {
            adProfileModel.s = "FAILED=Forced nofill";
            tryNextAdProfile();
            return;
        } else {
            Logger2.i("LhX", "Adprofile is valid. Creating request");
        }

        // Provider names match ignoring case; any other provider sets currentInterstitial to null
        // before the next profile is tried.
        if ("dfp".equalsIgnoreCase(adProfileModel.i)) {
            nextInterstitial = new DfpInterstitial(context, adProfileModel, callback);

        } else if ("facebook".equalsIgnoreCase(adProfileModel.i)) {
            nextInterstitial = new FacebookInterstitial(context, adProfileModel, callback);
        }
        currentInterstitial = nextInterstitial;

        if (currentInterstitial != null) {
            //set targeting
            if ("dfp".equals(adProfileModel.i)) {
                currentInterstitial.targeting = targeting;
            }

            Logger2.i("LhX", "Valid provider " + adProfileModel.i + ", requesting ad");
            currentInterstitial.loadAd(context);
        } else {
            Logger2.i("LhX", "mCurrentInterstitial == null, trying next");
            tryNextAdProfile();
        }
    }

    /**
     * The listener goes only on the interstitial present now; an Interstitial created for a later
     * profile does not receive it.
     */
    public final void setInterstitialListener(InterstitialListener listener) {
        if (currentInterstitial != null) {
            Logger2.i("LhX", "Setting interface on interstitial ");
            currentInterstitial.listener = listener;
        } else {
            Logger2.w("LhX", "Cannot set interface on current interstitial because it is null");
        }
    }

    /**
     * Presents the loaded interstitial unless it was already shown or has expired.
     *
     * @return whether the interstitial was presented
     */
    public final boolean showInterstitial() {
        if (currentInterstitial != null) {
            if (currentInterstitial.shown) {
                Logger2.w("LhX", "Not showing interstitial, already shown!");
            } else if (currentInterstitial.isExpired()) {
                Logger2.w("LhX", "The interstitial has expired! Requesting new.");
                // Expiry starts a reload from the current index, which is the profile that
                // produced the expired ad, and the call returns false.
                loadInterstitial();
            } else {
                boolean showInterstitial = currentInterstitial.show();
                // shown is set whatever show() returned, so a later call does not retry a failed
                // show.
                currentInterstitial.shown = true;
                AppendHelper.concatAndLog("Showing interstitial ", showInterstitial, "LhX");
                return showInterstitial;
            }
        } else {
            Logger2.w("LhX", "Cannot show current interstitial because it is null");
        }
        return false;
    }

    public final void loadInterstitial() {
        // Loading needs a non-empty list and app.a.g().h() to be true; otherwise it only logs
        // which condition stopped it.
        if (adProfileList == null || adProfileList.isEmpty() || !app.a.g().h()) {
            if (adProfileList == null) {
                Logger2.e("LhX", "adProfileList is null");
            } else if (adProfileList.isEmpty()) {
                Logger2.e("LhX", "adProfileList is empty");
            } else {
                Logger2.w("LhX", "Premium=" + app.a.g().h());
            }
            return;
        }

        Logger2.i("LhX", "loading, adProfileList size = " + adProfileList.size());
        loadCurrentAdProfile();
    }

    @Override
    public final String toString() {
        return "InterstitialSerialLoader{" +
                "zone='" + zone + '\'' +
                ", interstitialStatusListener=" + statusListener +
                ", context=" + context +
                ", targeting=" + targeting +
                ", adProfileList=" + adProfileList +
                ", capp=" + app +
                ", index=" + index +
                ", finishedLoading=" + finishedLoading +
                ", hasInterstitialResult=" + hasInterstitialResult +
                ", mCurrentInterstitial=" + currentInterstitial +
                '}';
    }
}

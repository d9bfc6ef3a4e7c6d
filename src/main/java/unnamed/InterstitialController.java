package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;

import java.util.AbstractCollection;

/**
 * An InterstitialController manages multiple InterstitialLoaders
 */
public class InterstitialController {

    public static InterstitialController instance;
    public Context context;
    public final CalldoradoApplication application;
    public final InterstitialList interstitials;

    public InterstitialController(Context context) {
        this.context = context;
        application = CalldoradoApplication.r(context.getApplicationContext());
        interstitials = new InterstitialList();
    }

    public static InterstitialController getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialController.class) {
                if (instance == null) {
                    instance = new InterstitialController(context);
                    Logger2.debug("pJT", "Creating new interstitial controller singleton");
                }
            }
        }

        return instance;
    }

    public static void checkForExitInterstitial(Activity activity, String str) {

        InterstitialList interstitialList = getInstance(activity).getInterstitials();
        if (interstitialList != null && interstitialList.findLoader(str) != null) {

            Logger2.debug("pJT", "Getting loader from list");
            InterstitialSerialLoader interstitialSerialLoader = interstitialList.findLoader(str);

            if (interstitialSerialLoader != null) {
                boolean show = interstitialSerialLoader.showInterstitial();
                AppendHelper.concatAndLog("checkForExitInterstitial loaded = ", show, "pJT");
            }
        }
    }

    /**
     * Call this method whenever you want to know
     * if you should show an interstitial or not
     * @param context Context is used to check various states of opt in,
     *                Premium etc
     * @return true for interstitial should be shown, false otherwise
     */
    public static boolean shouldShowInterstitial(Context context) {
        CalldoradoApplication aplication = CalldoradoApplication.r(context);

        // Foremost we check for premium status
        if (!aplication.a.g().h()) {
            Logger2.error("pJT", "User is premium, not showing interstitials");
            return false;
        }

        // Check for normal opt in status
        boolean optedIn = !aplication.i() ?
                aplication.a.d().conditionsAccepted :
                aplication.a.d().w();

        if (!optedIn) {
            Logger2.error("pJT", "Opt-in not accepted, not showing interstitials");
            return false;
        }

        return true;
    }

    /**
     * Retrieve the list of interstitial loaders
     * @return an InterstitialList with serial loaders
     */
    public final InterstitialList getInterstitials() {
        if (interstitials != null) {
            Logger2.debug("pJT", "interstitial list size = " + interstitials.size());
        } else {
            Logger2.warn("pJT", "interstitial list is null");
        }

        return interstitials;
    }

    /**
     * Used to try to lookup an InterstitialLoader
     * based on a zone
     * @param zone the zone of the wanted interstitial
     * @return the requested InterstitialLoader
     */
    public final InterstitialSerialLoader findInterstitial(String zone) {
        InterstitialSerialLoader foundLoader = null;

        if (TextUtils.isEmpty(zone)) {
            return foundLoader;
        }

        if (interstitials.isEmpty()) {
            return foundLoader;
        }

        for (InterstitialSerialLoader loader : (AbstractCollection<InterstitialSerialLoader>) interstitials) {
            if (zone.equals(loader.zone)) {
                foundLoader = loader;
            }
        }

        return foundLoader;
    }

    /**
     * Used to request an interstitial based on a zone. Existing loaders of the
     * same zone are destroyed and replaced by a new loader.
     * @param zone The zone that this interstitial is bound to
     * @param listener The callback for this event
     */
    public final void requestInterstitial(String zone, InterstitialStatusListener listener) {
        com.calldorado.configs.WPf config = application.a.c();
        config.e("totalInterstitialControllerRequestCounter", config.B = application.a.c().B + 1, true, false);

        // Find existing interstitials with this zone
        String targetZone = zone;
        InterstitialList oldLoaders = interstitials;

        if (!TextUtils.isEmpty(zone)) {
            // Add already existing Loaders that are of the same zone
            InterstitialList copy = new InterstitialList();
            for (InterstitialSerialLoader loader : (AbstractCollection<InterstitialSerialLoader>) oldLoaders) {
                if (zone.equals(loader.zone)) {
                    loader.destroyCurrentInterstitial();
                    copy.add(loader);
                }
            }

            oldLoaders.removeAll(copy);
        }

        // Add new loader
        InterstitialSerialLoader loadingLoader = new InterstitialSerialLoader(context, targetZone, listener);
        interstitials.add(loadingLoader);
        loadingLoader.loadInterstitial();
    }

}

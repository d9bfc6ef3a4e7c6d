/*
 * Loads one Audience Network native ad for an ad profile and reports the outcome to the inherited
 * listener. setup() has to run before requestAd(): it builds the NativeAd and its load config, and
 * requestAd() loads only when nativeAd is non-null. The SDK then calls onAdLoaded, which wraps the
 * ad in a FacebookCdoNativeAd, or onError, which reports a failure. The resultDelivered and
 * errorReported flags guard against reporting a failure twice. lock is held while setup builds the
 * ad, while requestAd runs and while getAdView reads cdoNativeAd.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdLoader;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.WPf;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.listener.AdLoadError;
import com.calldorado.ad.providers.facebook.FacebookCdoNativeAd;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.util.IntentUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Loads Facebook Audience Network native ads.
 */
public class FacebookNativeAdLoader extends AdLoader implements
        NativeAdListener {

    public final String logTag = "P5r";
    public final Object lock = new Object();
    public NativeAd nativeAd;
    public NativeAdBase.NativeLoadAdConfig loadConfig;
    public FacebookCdoNativeAd cdoNativeAd;
    /**
     * Set when a load starts. onAdLoaded and onError subtract it from the current time to get the
     * response time they pass to WPf.
     */
    public long requestStartTime;
    /**
     * Reset in setup. Set once a failure reaches the listener, so onError, the catch in onAdLoaded
     * and the generic catch in requestAd do not report again.
     */
    public boolean errorReported = false;
    /**
     * True after the first click since the last impression. onLoggingImpression clears it, so
     * repeated clicks on one impression record stats and call notifyClick only once.
     */
    public boolean clicked = false;

    public FacebookNativeAdLoader(Context context, AdProfileModel profile) {
        super(context, profile);
        final String FACEBOOK = "facebook";
        // Name passed to e() as the provider in all debug events.
        providerName = FACEBOOK;
    }

    @Override
    public final void setup() {
        AppendHelper.appendAndLog(new StringBuilder("size = "), profile.adSize, logTag);
        errorReported = false;
        String placementId = profile.placementId;

        // profile.placementId itself is left unchanged, so stats and events still carry the
        // configured id. Only the local id sent to the SDK is swapped. For example, index 1 gives
        // "IMG_16_9_LINK#YOUR_PLACEMENT_ID".
        if (profile.isTestMode(context)) {

            // Use a random Audience Network test ad type
            String[] testids = new String[10];
            String testid_IMG_16_9_APP_INSTALL = "IMG_16_9_APP_INSTALL";
            String testid_IMG_16_9_LINK = "IMG_16_9_LINK";
            String testid_VID_HD_16_9_46S_APP_INSTALL = "VID_HD_16_9_46S_APP_INSTALL";
            String testid_VID_HD_16_9_46S_LINK = "VID_HD_16_9_46S_LINK";
            String testid_VID_HD_16_9_15S_APP_INSTALL = "VID_HD_16_9_15S_APP_INSTALL";
            String testid_VID_HD_16_9_15S_LINK = "VID_HD_16_9_15S_LINK";
            String testid_VID_HD_9_16_39S_APP_INSTALL = "VID_HD_9_16_39S_APP_INSTALL";
            String testid_VID_HD_9_16_39S_LINK = "VID_HD_9_16_39S_LINK";
            String testid_CAROUSEL_IMG_SQUARE_APP_INSTALL = "CAROUSEL_IMG_SQUARE_APP_INSTALL";
            String testid_CAROUSEL_IMG_SQUARE_LINK = "CAROUSEL_IMG_SQUARE_LINK";

            testids[0] = testid_IMG_16_9_APP_INSTALL;
            testids[1] = testid_IMG_16_9_LINK;
            testids[2] = testid_VID_HD_16_9_46S_APP_INSTALL;
            testids[3] = testid_VID_HD_16_9_46S_LINK;
            testids[4] = testid_VID_HD_16_9_15S_APP_INSTALL;
            testids[5] = testid_VID_HD_16_9_15S_LINK;
            testids[6] = testid_VID_HD_9_16_39S_APP_INSTALL;
            testids[7] = testid_VID_HD_9_16_39S_LINK;
            testids[8] = testid_CAROUSEL_IMG_SQUARE_APP_INSTALL;
            testids[9] = testid_CAROUSEL_IMG_SQUARE_LINK;

            Random r = new Random();
            // nextInt(10) returns 0 to 9, one value per slot of the ten-entry array.
            int rand = r.nextInt(10);

            String YOUR_PLACEMENT_ID = "#YOUR_PLACEMENT_ID";
            placementId = testids[rand];
            placementId = placementId + YOUR_PLACEMENT_ID;
        }


        // A new NativeAd is built on every setup call. A callback still arriving for an earlier ad
        // no longer matches nativeAd, so onAdLoaded drops it. withAdListener(this) routes all SDK
        // callbacks to this loader, and the cache flag asks the SDK to cache all media.
        synchronized (lock) {
            nativeAd = new NativeAd(context, placementId);
            loadConfig =
                    nativeAd.buildLoadAdConfig()
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .withAdListener(this)
                            .build();
        }

    }

    @Override
    public final boolean isAdValid() {
        return nativeAd != null && !nativeAd.isAdInvalidated();
    }



    @Override
    public final void requestAd(final Context c) {
        synchronized (lock) {
            // When profile.w is false, no request is made. onError runs with a null ad and an
            // EmptyAdError and takes the normal failure path.
            if (!profile.w) {
                onError(null, new EmptyAdError());
            } else {
                requestStartTime = System.currentTimeMillis();
                WPf.fpf provider = WPf.fpf.FACEBOOK;
                // Increments a per-provider request counter in the WATERFALL_STATS_PREF
                // preferences, under the key from WPf.g. apply() writes asynchronously. The
                // counter grows even when nativeAd is null and no load follows.
                SharedPreferences sharedPreferences = c.getSharedPreferences("WATERFALL_STATS_PREF", 0);
                String requestCountKey = WPf.g(provider, true, false);
                int requestCount = sharedPreferences.getInt(requestCountKey, 0) + 1;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(requestCountKey, requestCount);
                editor.apply();
                // nativeAd is null until setup has run. In that case the call changes nothing
                // beyond the counter.
                if (nativeAd != null) {
                    EventLogger.log(c, "requestAd()", "start request");
                    try {
                        if (CalldoradoApplication.getInstance(c).configs.getAdConfig().D) {
                            e(new AdEvent(providerName, "ad_requested", null,
                                    null, profile.placementId, null, super.hashCode()));
                        }
                        // The load is asynchronous; its result arrives later through onAdLoaded or
                        // onError on this listener.
                        nativeAd.loadAd(loadConfig);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        Logger2.info(logTag, "onAdFailed "
                                + e.getMessage());
                        // Ad failed to load
                        if (!resultDelivered) {
                            resultDelivered = true;
                            StatsReceiver.a(c, profile, "ad_failed",
                                    "facebook", profile == null ? "" : profile.placementId, profile.zone);
                            listener.onFailed(e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.info(logTag, "onAdFailed "
                                + e.getMessage());
                        if (listener != null &&
                                !errorReported) {
                            StatsReceiver.a(c, profile, "ad_failed",
                                    "facebook", profile == null ? "" : profile.placementId, profile.zone);
                            listener.onFailed(e.getMessage());
                            errorReported = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // WPf.j and the click listener run on every click, before the once-per-impression check
        // below.
        WPf.j(CalldoradoApplication.getInstance(context));
        if (clickListener != null) clickListener.onClicked();
        if (!clicked) {
            Logger2.debug(logTag, "onAdClicked");
            EventLogger.log(context, "onAdClickedEvent()", "clicked on ad");
            f(context, profile, "facebook", profile == null ? "" : profile.placementId, profile.zone);
            AdLoader.notifyClick(context, "Facebook");
        }

        clicked = true;

        // Only when D is set in the ad config is an "ad_click" AdEvent passed to e(). The same
        // check gates every other AdEvent in this class.
        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            e(new AdEvent(providerName, "ad_click", null, null,
                    profile.placementId, null, super.hashCode()));
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The response time and the "ad_loaded" stat are recorded before the identity check, so a
        // callback for a stale ad is still counted.
        long responseTime = System.currentTimeMillis() - requestStartTime;
        WPf.i(context, WPf.fpf.FACEBOOK, responseTime);

        EventLogger.log(context, "onAdLoaded()", "ad succes");
        Logger2.debug(logTag, "onAdLoaded " + " " + Thread.currentThread());

        Context c = context;
        StatsReceiver.a(context, profile, "ad_loaded",
                "facebook", profile == null ? "" : profile.placementId, profile.zone);
        // A callback for any ad other than the current nativeAd stops here without reaching the
        // listener.
        if (ad != nativeAd) {
            Logger2.error(logTag, "Ad not macthing request");
            return;
        }

        if (ad != null) {
            Logger2.debug(logTag, "ad="
                    + ad.toString() + ", native ad=" + nativeAd.toString());
        }
        try {
            FacebookCdoNativeAd fbCdoad = null;
            // Both branches build the same FacebookCdoNativeAd; only the log line differs.
            if ("IMAGE".equals(profile.adSize)) {
                Logger2.info(logTag, "IMAGE");
                fbCdoad = new FacebookCdoNativeAd(c);
            } else {
                Logger2.info(logTag, "VIDEO");
                fbCdoad = new FacebookCdoNativeAd(c);
            }
            fbCdoad.setClickZone(CalldoradoApplication.getInstance(c).configs.getAdConfig().clickZone);
            fbCdoad.applySettings(
                    CalldoradoApplication.getInstance(c).configs.getAdConfig().nativeAdSettings);
            fbCdoad.setNativeAd(nativeAd);
            cdoNativeAd = fbCdoad;
            Logger2.debug(logTag, "adHeight from face  " + cdoNativeAd.getHeight());

            // The profile's size is overwritten with the wrapper's width and a fixed height of
            // 250.
            profile.width = fbCdoad.getMyWidth();

            profile.height = 250;

            if (profile.adSize != "IMAGE") {
                profile.adSize = "VIDEO";
            }

            // Marking the result as delivered before onLoaded means a later onError for this
            // request will not also call onFailed.
            resultDelivered = true;
            listener.onLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2
                    .debug(logTag, "onAdFailed " + e.getMessage());
            // A failure while building the wrapper is reported only if nothing was delivered yet.
            // An exception from onFailed is swallowed so the failure AdEvent below is still sent.
            if (!resultDelivered &&
                    !errorReported) {
                resultDelivered = true;
                errorReported = true;

                StatsReceiver.a(context, profile, "ad_failed",
                        "facebook", profile == null ? "" : profile.placementId, profile.zone);
                try {
                    listener.onFailed("Exception " + e.getMessage());
                } catch (Exception ignored) {
                }
            }
            if (CalldoradoApplication.getInstance(c).configs.getAdConfig().D) {
                e(new AdEvent(providerName, "ad_failed", null,
                        null, profile.placementId, null, super.hashCode()));
            }
        }

        if (CalldoradoApplication.getInstance(c).configs.getAdConfig().D) {
            e(new AdEvent(providerName, "ad_success", null,
                    null, profile.placementId, null, super.hashCode()));
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        long responseTime = System.currentTimeMillis() - requestStartTime;
        WPf.d(context, WPf.fpf.FACEBOOK, responseTime);

        String errorMessage = adError.getErrorMessage();
        EventLogger.log(context, "onError()", "ad error=" + adError.getErrorMessage());
        // The SDK's no-fill code becomes ERROR_NO_FILL. Every other code becomes ERROR_GENERIC and
        // also records a "waterfall_nofill_error" stat.
        if (AdError.NO_FILL.getErrorCode() == adError.getErrorCode()) {
            setError(AdLoadError.ERROR_NO_FILL);
        } else {
            setError(AdLoadError.ERROR_GENERIC);
            StatsReceiver.j(context, profile, "waterfall_nofill_error", profile.zone);
            List<AdResultSet.LoadedFrom> loadedFromNull =
                    Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST);
            List<AdResultSet.LoadedFrom> loadedFromUndef =
                    Arrays.asList(AdResultSet.LoadedFrom.LIVE_NEWS,
                            AdResultSet.LoadedFrom.WEATHER);
            if (!loadedFromNull.contains(profile.loadedFrom)
                    || !loadedFromUndef.contains(profile.loadedFrom)) {
                IntentUtil.sendExternalBroadcast(context, "waterfall_nofill_error",
                        IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                        profile.placementId, null);
            }
        }
        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            e(new AdEvent(providerName, "ad_failed", adError.getErrorCode(),
                    adError.getErrorMessage(), profile.placementId, null, super.hashCode()));
        }
        Logger2.error(
                logTag, "onAdFailed errorMessage = " + errorMessage
                        + ", errorCode = "
                        + adError.getErrorCode());
        if (ad != null) {
            Logger2.error(logTag, "onFailedToReceiveAd ad getPlacementId = " + ad.getPlacementId());
        }
        // Guarded by both flags, so onFailed is called at most once until setup resets
        // errorReported. A null message is sent as "". Exceptions from onFailed are swallowed only
        // for a non-null message.
        if (!resultDelivered &&
                !errorReported) {
            resultDelivered = true;
            errorReported = true;
            StatsReceiver.a(context, profile, "ad_failed",
                    "facebook", profile == null ? "" : profile.placementId, profile.zone);

            if (errorMessage != null) {
                try {
                    listener.onFailed(errorMessage);
                } catch (Exception ignored) {
                }
            } else {
                listener.onFailed("");
            }
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger2.debug(logTag, "onAdImpression");
        StatsReceiver.a(context, profile, "ad_impression",
                "facebook", profile == null ? "" : profile.placementId, profile.zone);
        // Each impression re-arms click counting, so the next onAdClicked records stats and calls
        // notifyClick again.
        clicked = false;
        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            e(new AdEvent(providerName, "ad_impression", null,
                    null, profile.placementId, null, super.hashCode()));
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        int h1 = super.hashCode();
        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            e(new AdEvent(providerName, "ad_on_media_downloaded",
                    null, null, profile.placementId, null, h1));
        }
    }

    /**
     * Returns null until onAdLoaded has wrapped a matching ad.
     */
    @Override
    public final ViewGroup getAdView() {
        synchronized (lock) {
            return cdoNativeAd;
        }
    }
}

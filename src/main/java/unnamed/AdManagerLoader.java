/*
 * Loads an Ad Manager banner view described by an ad profile. loadAd creates the view, sets its
 * unit id and sizes from the profile or from fixed test values, records the profile's width and
 * height, and posts a follow-up task to the main looper. requestAd builds a request and starts
 * loading it on that view, so loadAd must run first. If the view is missing, the exception is
 * thrown inside requestAd's try and is reported as a failure.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class AdManagerLoader extends AdLoader2 {
    public AdManagerAdView adView;
    public final String tag;

    /**
     * The constructor logs toString, which reads the profile's size and unit id, so the base
     * constructor must already have stored the profile.
     */
    public AdManagerLoader(final Context context, final AdProfileModel adProfileModel) {
        super(context, adProfileModel, "dfp");
        this.tag = "T3R";
        Logger2.log("T3R", this.toString());
    }

    @Override
    public final boolean isLoaded() {
        // True once loadAd has created the view, not once an ad has arrived.
        return this.adView != null;
    }

    @Override
    public final void loadAd() {
        super.adView = this.adView = new AdManagerAdView(this.context);
        final AdProfileModel model = this.model;
        if (model.isTestMode(super.context)) {
            this.adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            this.adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        } else {
            final AdManagerAdView adView = this.adView;
            String adUnitId;
            if ((adUnitId = model.adUnitId) == null) {
                adUnitId = "";
            }
            adView.setAdUnitId(adUnitId);
            // Only an exact BANNER skips the parsing below. adSize must be non-null here and at
            // the size check further down, or a NullPointerException escapes loadAd.
            if ("BANNER".equals(model.adSize)) {
                this.adView.setAdSizes(AdSize.BANNER);
            } else {
                final StringBuilder sb = new StringBuilder("adProfileModel.getAdsize() = ");
                sb.append(model.adSize);
                Logger2.log("T3R", sb.toString());
                final AdManagerAdView adView2 = this.adView;
                // comma separated list of "width:height" pairs or named sizes
                final String[] split = model.adSize.split(",");
                final AdSize[] array = new AdSize[split.length];
                final int length = split.length;
                int i = 0;
                int index = 0;
                while (i < length) {
                    final String s = split[i];
                    Logger2.log("E0r", s);
                    AdSize adSize;
                    // Example: "320:100" gives a 320 by 100 size. A non-numeric side, or "320:"
                    // with no height, throws out of loadAd.
                    if (s.contains(":")) {
                        final String[] dimensions = s.split(":");
                        adSize = new AdSize(Integer.parseInt(dimensions[0]), Integer.parseInt(dimensions[1]));
                    } else if (s.equals("SMART_BANNER")) {
                        adSize = AdSize.SMART_BANNER;
                    } else if (s.equals("MEDIUM_RECTANGLE")) {
                        adSize = AdSize.MEDIUM_RECTANGLE;
                    } else {
                        // Any other token falls back to BANNER, including " SMART_BANNER" with a
                        // leading space, so spaces after commas turn named sizes into BANNER.
                        adSize = AdSize.BANNER;
                    }
                    array[index] = adSize;
                    ++index;
                    ++i;
                }
                adView2.setAdSizes(array);
            }
        }
        // Width and height are filled only for the exact names MEDIUM_RECTANGLE (300 by 250) and
        // BANNER (320 by 50); lists and width:height pairs leave 0 by 0. In test mode this still
        // follows the profile's adSize, not the size actually set.
        if (model.adSize.equals("MEDIUM_RECTANGLE")) {
            model.width = 300;
            model.height = 250;
        } else if (model.adSize.equals("BANNER")) {
            model.width = 320;
            model.height = 50;
        } else {
            model.width = 0;
            model.height = 0;
        }
        super.failureReported = false;
        new Handler(Looper.getMainLooper()).post(new AdLoadTask(this, 0));
    }

    @Override
    public final void requestAd(final Context context) {
        EventLogger.log(context, "DFPLoader", "requestAd()", "start request");
        final StringBuilder sb = new StringBuilder();
        sb.append("requestAd  ");
        sb.append(Thread.currentThread());
        Logger2.log(this.tag, sb.toString());
        final AdProfileModel model = this.model;
        // The cast and build run before the try, so an exception here reaches the caller and the
        // listener is not told.
        final AdManagerAdRequest build = ((AdManagerAdRequest.Builder) AdRequestFactory.create(context, model, 0)).build();
        try {
            if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
                this.e(new AdEvent("dfp", "ad_requested", null, null, model.adUnitId, null, super.hashCode()));
            }
            this.adView.loadAd(build);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppendHelper.logException(ex, new StringBuilder("adFailed "), this.tag);
            // The flag is cleared by each loadAd, which limits the stats event and the listener
            // call to one per load.
            if (super.listener != null && !super.failureReported) {
                String adUnitId;
                if (model == null) {
                    adUnitId = "";
                } else {
                    adUnitId = model.adUnitId;
                }
                StatsReceiver.a(context, model, "ad_failed", "dfp", adUnitId, model.statsTag);
                super.listener.onAdFailed(ex.getMessage());
                super.failureReported = true;
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DFPLoader{adSize='");
        final AdProfileModel model = this.model;
        sb.append(model.adSize);
        sb.append("', adUnitId='");
        sb.append(model.adUnitId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Turns AppLovin MAX ad-view callbacks for one ad profile into reporting side effects. Each of the
 * eight callbacks builds an AdEvent named "applovin_open_bidding" and passes it to e, but only
 * when CalldoradoApplication.r(i).a.g().D is true. The load, load-failure and expand callbacks
 * also send a broadcast through sendAdEventBroadcast, and the load and load-failure callbacks also
 * call StatsReceiver.a first. Events take their ad unit from the MaxAd, falling back to c(), and
 * carry this listener's hashCode.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.WPf
import com.calldorado.ad.h78
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import unnamed.AdRequestHelper.sendAdEventBroadcast

class ApplovinBiddingAdListener(
    context: Context,
    adProfileModel: AdProfileModel
) : h78(context, adProfileModel), MaxAdViewAdListener {

    /**
     * Left empty, so this listener does no work when the base class calls h78 with a context.
     */
    override fun h78(context: Context) {}

    /**
     * A click runs WPf.j, the optional clickListener, f and then d, all before the flag-gated
     * AdEvent. A null clickListener is skipped.
     */
    override fun onAdClicked(ad: MaxAd) {
        WPf.j(CalldoradoApplication.r(i))
        clickListener?.a()
        // When h is null, an empty string replaces h.o and null is passed for h.D.
        f(
            i,
            h,
            "applovin_open_bidding",
            h?.let { adProfileModel -> adProfileModel.o } ?: "",
            h?.D
        )
        d(i, "applovin_open_bidding")
        if (CalldoradoApplication.r(i).a.g().D) {
            // toString is called outside the safe call, so a MaxAd with no waterfall gives the
            // text "null" here rather than a missing value. The same holds in every event below
            // that carries a waterfall.
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_click",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    /**
     * A collapse is reported under the event type "ad_closed", not a collapse-specific name.
     */
    override fun onAdCollapsed(ad: MaxAd) {
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_closed",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    /**
     * The MaxError is not forwarded. Only the ad's unit and waterfall go into the
     * "ad_impression_failed" event.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_impression_failed",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_impression",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    /**
     * The "onAdOpened" broadcast is sent on every expand, whether or not the AdEvent flag is set.
     */
    override fun onAdExpanded(ad: MaxAd) {
        sendAdEventBroadcast(
            context = i,
            payload = "onAdOpened",
        )
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_opened",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_hidden",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    /**
     * No MaxAd exists on a load failure, so the event uses the adUnitId argument and has no
     * waterfall, but it does carry the error code and message.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AdLogger.logError(error.message)
        StatsReceiver.a(
            i,
            h,
            "ad_failed",
            "applovin_open_bidding",
            h?.let { adProfileModel -> adProfileModel.o } ?: "",
            h?.D
        )
        // The payload joins the code and message with '#'; for example, code 3 and message "x"
        // give "onAdFailedToLoad#3#x".
        sendAdEventBroadcast(
            context = i,
            payload = "onAdFailedToLoad#${error.code}#${error.message}",
        )
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_failed",
                    errorCode = error.code,
                    errorMessage = error.message,
                    adUnitId = adUnitId,
                    hashCode = hashCode(),
                )
            )
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // The listener is told before stats and broadcasts are sent, and nothing happens if it is null.
        listener?.onAdLoaded()
        // Unlike the failure path, h.o is passed here even when null, and the empty-string
        // fallback applies to h.D instead.
        StatsReceiver.a(
            i,
            h,
            "ad_loaded",
            "applovin_open_bidding",
            h?.o,
            h?.D ?: ""
        )
        sendAdEventBroadcast(
            context = i,
            payload = "onAdLoaded",
        )
        if (CalldoradoApplication.r(i).a.g().D) {
            e(
                AdEvent(
                    eventName = "applovin_open_bidding",
                    eventType = "ad_success",
                    adUnitId = ad.adUnitId ?: c(),
                    waterfall = ad.waterfall?.let { MaxWaterfallSnapshot(it).toJson() }.toString(),
                    hashCode = hashCode(),
                )
            )
        }
    }

    /**
     * Fixed to false for this listener.
     */
    override fun g(): Boolean = false

    /**
     * This listener supplies no ViewGroup.
     */
    override fun uaY(): ViewGroup? = null

}

/*
 * Receives Google Mobile Ads callbacks for one AdLoader and turns each into logging, stats, an
 * ad-event broadcast and, for load results, a call on loader.listener. The closed flag links the
 * callbacks: onAdClosed sets it and onAdImpression clears it. While it is set, the click, open and
 * close reporting is skipped. Apart from that flag, when the ad config's D flag is on, each
 * callback builds an AdEvent tagged dfp_open_bidding and passes it to loader.e.
 */
package unnamed

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLoader
import com.calldorado.ad.listener.AdLoadError
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.IntentUtil
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdLoadListener(private val context: Context, private val loader: AdLoader) :
    AdListener() {

    /**
     * Starts false, so clicks and opens before the first impression are still reported. It is
     * public, so callers can also set it.
     */
    var closed = false

    @Suppress("unused")
    private val tag: String? = AdLoadListener::class.simpleName



    override fun onAdClicked() {
        if (!closed) {
            Logger2.log(loader.javaClass.simpleName, "onAdClicked  ${Thread.currentThread()}")

            // adProfileModel must be non-null here. Its adUnitId falls back to an empty string,
            // but its zone is read with !!.
            val waterfallItem = loader.adProfileModel
            loader.f(
                context,
                waterfallItem,
                "dfp_open_bidding",
                waterfallItem?.adUnitId ?: "",
                waterfallItem!!.zone
            )
            loader.reportClick(context, "dfp_open_bidding")

            AdRequestHelper.sendAdEventBroadcast(context, "onAdClicked")
        }

        // This check doesn't depend on closed, so a click after a close still yields an ad_click
        // AdEvent even though no stat is sent.
        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            val event = AdEvent("dfp_open_bidding", "ad_click", null, null, loader.getLoaderInfo(), null, loader.hashCode())

            loader.e(event)
        }
    }

    /**
     * Only the first close after an impression sends the stat and broadcast; a repeated onAdClosed
     * finds closed already true.
     */
    override fun onAdClosed() {
        if (!closed) {
            Logger2.log(loader.javaClass.simpleName, "onAdClosed  ${Thread.currentThread()}")

            val waterfallItem = loader.adProfileModel
            StatsReceiver.a(
                context,
                waterfallItem,
                "ad_closed",
                "dfp_open_bidding",
                waterfallItem?.adUnitId ?: "",
                waterfallItem!!.zone
            )

            AdRequestHelper.sendAdEventBroadcast(context, "onAdClosed")
        }

        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            val event =
                AdEvent("dfp_open_bidding", "ad_closed", null, null, loader.getLoaderInfo(), null, loader.hashCode())

            loader.e(event)
        }

        // ignore click and open callbacks until the next impression
        closed = true
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger2.log(loader.javaClass.simpleName, "onAdFailedToLoad: " + adError.message)

        // Logs each adapter in the mediation response with its own error message, to show which
        // adapter reported what.
        if (adError.responseInfo != null && adError.responseInfo!!.adapterResponses != null) {
            for (component in adError.responseInfo!!.adapterResponses!!) {
                Logger2.log(
                    loader.javaClass.simpleName,
                    "onAdFailedToLoad: Adapter = ${component.adapterClassName}, error = ${component.adError?.message}"
                )
            }
        }

        // A code equal to AdError.NO_FILL's errorCode is recorded as ERROR_NO_FILL with nothing
        // more. Any other code becomes ERROR_GENERIC and also sends the waterfall_nofill_error
        // stat and a crashlytics-type external broadcast carrying the ad unit id.
        if (AdError.NO_FILL.errorCode == adError.code) {
            loader.setError(AdLoadError.ERROR_NO_FILL)
        } else {
            loader.setError(AdLoadError.ERROR_GENERIC)
            val waterfallItem = loader.adProfileModel
            StatsReceiver.j(
                context,
                waterfallItem,
                "waterfall_nofill_error",
                waterfallItem!!.zone
            )
            IntentUtil.sendExternalBroadcast(
                context,
                "waterfall_nofill_error",
                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                loader.adProfileModel?.adUnitId ?: "",
                null
            )
        }

        // Whatever the code, the failure then goes to the ad_failed stat and to a broadcast shaped
        // onAdFailedToLoad#code#responseInfo. It then reaches loader.listener.onFailed with the
        // message.
        val waterfallItem = loader.adProfileModel
        StatsReceiver.a(
            context,
            waterfallItem,
            "ad_failed",
            "dfp_open_bidding",
            waterfallItem?.adUnitId ?: "",
            waterfallItem!!.zone
        )
        AdRequestHelper.sendAdEventBroadcast(
            context,
            "onAdFailedToLoad#" + adError.code + "#" + adError.responseInfo
        )

        loader.listener.onFailed(adError.message)

        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_failed",
                adError.code,
                adError.message,
                loader.getLoaderInfo(),
                null,
                loader.hashCode()
            )
            loader.e(event)
        }
    }

    override fun onAdImpression() {
        Logger2.log(
            loader.javaClass.simpleName,
            "onAdImpression  ${Thread.currentThread()}${loader.adProfileModel!!.loadedFrom}"
        )

        AdRequestHelper.sendAdEventBroadcast(context, "onAdImpression")
        // Re-enables click, open and close reporting for the new impression.
        closed = false

        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_impression",
                null,
                null,
                loader.getLoaderInfo(),
                null,
                loader.hashCode()
            )
            loader.e(event!!)
        }
    }

    override fun onAdLoaded() {
        // Only a BiddingBannerAdLoader logs its mediation adapter, and its getAdView must return a
        // Google AdView for the cast to succeed.
        if (loader is BiddingBannerAdLoader) {
            Logger2.log(
                loader.javaClass.simpleName,
                "onAdLoded: ${(loader.getAdView() as AdView).responseInfo?.mediationAdapterClassName}"
            )
        }
        Logger2.log(loader.javaClass.simpleName, "onAdLoaded: ")

        val waterfallItem = loader.adProfileModel
        StatsReceiver.a(
            context,
            waterfallItem,
            "ad_loaded",
            "dfp_open_bidding",
            waterfallItem?.adUnitId ?: "",
            waterfallItem!!.zone
        )

        AdRequestHelper.sendAdEventBroadcast(context, "onAdLoaded")

        // Called after the stat and broadcast, so both have gone out before the listener is told.
        loader.listener.onLoaded()

        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            val event =
                AdEvent("dfp_open_bidding", "ad_success", null, null, loader.getLoaderInfo(), null, loader.hashCode())

            loader.e(event!!)
        }
    }

    override fun onAdOpened() {
        if (!closed) {
            Logger2.log(loader.javaClass.simpleName, "onAdOpened  ${Thread.currentThread()}")
            AdRequestHelper.sendAdEventBroadcast(context, "onAdOpened")
            // Opening also runs the click path. With closed false and D on, one open gives an
            // ad_click AdEvent and then an ad_opened one.
            onAdClicked()
        }

        if (CalldoradoApplication.getInstance(context).configs.getAdConfig().D) {
            val event =
                AdEvent("dfp_open_bidding", "ad_opened", null, null, loader.getLoaderInfo(), null, loader.hashCode())

            loader.e(event!!)
        }
    }
}

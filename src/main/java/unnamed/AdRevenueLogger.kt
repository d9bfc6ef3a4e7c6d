/*
 * Turns paid-ad callbacks into analytics bundles and dispatches them. logPaidAdRevenue picks
 * logMaxAdRevenue or logGoogleAdRevenue by the log's runtime type. Both build their bundle through
 * buildRevenueBundle, then check the revenue precision. A failed check sends one error event and
 * stops; a passing one sends the five numbered impression events, then the success event.
 * sendAppLovinImpression is a separate, smaller path with its own bundle and no precision check.
 * No state is kept between calls.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.applovin.mediation.MaxAd
import com.appvestor.adssdk.ads.model.logs.adshown.AdMobAdLog
import com.appvestor.adssdk.ads.model.logs.adshown.AdRevenuePaidLog
import com.appvestor.adssdk.ads.model.logs.adshown.ApplovinAdLog
import com.appvestor.adssdk.ads.model.logs.adshown.GamAdLog
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Logs ad revenue/impression analytics events:
 * - Generic broadcast impression events
 * - AppLovin MAX ad revenue
 * - AdManager / AdMob ad revenue
 * - Dispatches to StatsReceiver and Firebase
 */
object AdRevenueLogger {

    /**
     * Sends the impression event to Firebase as av_ad_impression
     * and the numbered variants av_ad_impression_2 to av_ad_impression_5.
     */
    fun sendImpressionEvents(context: Context, params: Bundle?) {
        // The range 0..4 is inclusive, so there are five calls: i = 0 uses the bare name, and i =
        // 1 to 4 give the suffixes _2 to _5. The same params bundle is passed to every call.
        for (i in 0 ..4) {
            val name = if (i == 0) "av_ad_impression" else "av_ad_impression_${i + 1}"
            IntentUtil.f(context, name, IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, null, params)
        }
    }

    /**
     * Logs revenue for AppLovin MAX ad network.
     */
    fun sendAppLovinImpression(context: Context, ad: MaxAd) {
        // Negative revenue is clamped, so -0.5 becomes 0.0 and this path never reports a negative
        // value. logMaxAdRevenue instead routes negative revenue to the error event.
        val revenue = ad.revenue.let { if (it < 0.0) 0.0 else it }

        // Any network name containing "admob" in any case, such as "Google AdMob", collapses to
        // "admob". Other names pass through unchanged.
        val networkName = if (!ad.networkName.contains("admob", ignoreCase = true)) ad.networkName else "admob"

        val bundle = bundleOf(
            "ad_platform" to "appLovin",
            "ad_source" to networkName,
            "ad_format" to ad.format.label,
            "ad_unit_name" to ad.adUnitId,
            "value" to revenue,
            "currency" to "USD"
        )

        IntentUtil.f(context, "ad_impression", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, null, bundle)
    }

    /**
     * Converts Android precision int type to a readable name.
     */
    fun precisionName(value: Int): String {
        // Any value other than 1, 2 or 3 yields "UNKNOWN", so 0 and out-of-range values end up the
        // same. logGoogleAdRevenue treats that result as an error.
        return when (value) {
            1 -> "ESTIMATED"
            2 -> "PUBLISHER_PROVIDED"
            3 -> "PRECISE"
            0 -> "UNKNOWN"
            else -> "UNKNOWN"
        }
    }

    /**
     * Detailed logging for AppLovin MAX ad impressions with precision/network metadata.
     */
    fun logMaxAdRevenue(context: Context, ad: MaxAd) {
        val revenue = ad.revenue
        val precision = ad.revenuePrecision
        val sourceNetwork = if (!ad.networkName.contains("admob", ignoreCase = true)) ad.networkName else "admob"
        val bundle = buildRevenueBundle(
            adPlatform = "appLovin",
            adSource = sourceNetwork,
            adFormat = ad.format.label,
            adUnit = ad.adUnitId,
            value = revenue,
            precision = ad.revenuePrecision,
            currency = "USD"
        )

        // Missing or undefined precision, or negative revenue, is reported as an error
        if (precision.isNullOrBlank() ||
            precision == "undefined" ||
            revenue < 0.0
        ) {
            // The error event gets a copy of the bundle with the version key removed. Returning
            // here skips all impression events.
            StatsReceiver.p(context, "av_ad_impression_error", Bundle(bundle).apply {
                remove("appvestor_version")
            })
            return
        }

        // The impression events receive the bundle with the version key still present. Only the
        // copies passed to StatsReceiver.p drop it.
        sendImpressionEvents(context, bundle)

        StatsReceiver.p(context, "av_ad_impression", Bundle(bundle).apply {
            remove("appvestor_version")
        })
    }

    /**
     * Revenue and currency are each written under two keys ("value"/"av_revenue" and
     * "currency"/"av_currency"). The source and version entries are fixed strings.
     */
    fun buildRevenueBundle(
        adPlatform: String,
        adSource: String,
        adFormat: String,
        adUnit: String,
        value: Double,
        precision: String,
        currency: String
    ): Bundle = bundleOf(
        "ad_platform" to adPlatform,
        "ad_source" to adSource,
        "ad_format" to adFormat,
        "ad_unit_name" to adUnit,
        "value" to value,
        "av_revenue" to value,
        "precision" to precision,
        "currency" to currency,
        "av_currency" to currency,
        "appvestor_source" to "caller_sdk",
        "appvestor_version" to "8.1.8.3839"
    )

    /**
     * Logs Android/GMS AdManager/AdMob ad revenue.
     */
    fun logGoogleAdRevenue(
        context: Context,
        googleAdType: AdNetwork,
        adValue: AdValue?,
        gamNativeAd: NativeAd?,
        filledAdUnitId: String?,
        type: String?
    ) {
        // A null AdValue means nothing is logged, not even an error event.
        adValue ?: return

        // The source name is empty unless a native ad with loaded adapter response info is
        // supplied.
        val adSourceName = gamNativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""

        val precision = precisionName(adValue.precisionType)
        // valueMicros is divided by one million, so 1,250,000 micros becomes 1.25 in currencyCode
        // units. A null format or ad unit becomes an empty string.
        val bundle = buildRevenueBundle(
            adPlatform = googleAdType.value,
            adSource = adSourceName,
            adFormat = type ?: "",
            adUnit = filledAdUnitId ?: "",
            value = adValue.valueMicros.toDouble() / 1_000_000, // micros to currency units
            precision = precision,
            currency = adValue.currencyCode
        )

        // Unknown precision is reported as an error
        if (precision == "UNKNOWN") {
            // Only an unrecognised precision type lands here, because the value itself is never
            // checked. Like the MAX path, this sends the error event and skips the impression
            // events.
            StatsReceiver.p(context, "av_ad_impression_error", Bundle(bundle).apply {
                remove("appvestor_version")
            })
            return
        }

        sendImpressionEvents(context, bundle)

        StatsReceiver.p(context, "av_ad_impression", Bundle(bundle).apply {
            remove("appvestor_version")
        })
    }

    /**
     * Routes incoming AdRevenuePaidLog to the correct analytics implementation.
     */
    fun logPaidAdRevenue(context: Context, adRevenuePaidLog: AdRevenuePaidLog?) {
        // A null log or any other subtype falls to the else branch and logs nothing.
        when (adRevenuePaidLog) {
            is ApplovinAdLog -> logMaxAdRevenue(context, adRevenuePaidLog.data)

            is GamAdLog -> logGoogleAdRevenue(
                context = context,
                googleAdType = AdNetwork.GAM,
                adValue = adRevenuePaidLog.adValue,
                gamNativeAd = adRevenuePaidLog.ad,
                filledAdUnitId = adRevenuePaidLog.adUnit,
                type = adRevenuePaidLog.format
            )

            is AdMobAdLog -> logGoogleAdRevenue(
                context = context,
                googleAdType = AdNetwork.ADMOB,
                adValue = adRevenuePaidLog.adValue,
                gamNativeAd = adRevenuePaidLog.ad,
                filledAdUnitId = adRevenuePaidLog.adUnit,
                type = adRevenuePaidLog.format
            )
            else -> Unit
        }
    }
}

package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

/**
 * Helper for creating AdMob/AdManager AdRequest instances
 * and dispatching Broadcast events related to ad lifecycle.
 */
object AdRequestHelper {

    /**
     * Creates and configures a fully built AdRequest using the provided profile model.
     */
    fun buildAdRequest(context: Context, adProfileModel: AdProfileModel): AdRequest {
        val adRequestBuilder = AdRequest.Builder()
        applyAdRequestOptions(context, adRequestBuilder, adProfileModel)
        return adRequestBuilder.build()
    }

    /**
     * Applies runtime configurations to an existing AdRequest.Builder,
     * including targeting keywords and the non-personalized ads extra.
     */
    fun applyAdRequestOptions(context: Context, adRequestBuilder: AdRequest.Builder, adProfileModel: AdProfileModel) {
        try {
            // Everything below runs inside the try, so a config failure leaves the builder with
            // whatever options were applied before it.
            val calldoradoCommonConfigs = CalldoradoApplication.r(context).a
            val configSettings = calldoradoCommonConfigs.g().sharedPreferences

            // Handle personalized / non-personalized ads
            if (!configSettings.getBoolean("advertisingON", false)) {
                // This only records a stats event; it does not itself set the npa extra.
                StatsReceiver.j(context, adProfileModel, "ad_dfp_npa_requested", adProfileModel.D)
            }

            // The npa flag is set only when both conditions hold, independent of the
            // "advertisingON" check above.
            if (CalldoradoApplication.r(context).i() && !calldoradoCommonConfigs.d()
                    .w()
            ) {
                val extras = Bundle()
                // Sends "npa" = "1" as an AdMobAdapter network extra to request non-personalized
                // ads.
                extras.putString("npa", "1")
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }

            // Add keywords for targeting if provided
            AdKeywords.load(context)
            val adKeywordsString = AdKeywords.getKeywords(context)
            if (adKeywordsString != null && adKeywordsString.isNotEmpty()) {
                // Split on bare commas: spaces are kept and an empty entry appears for ",," or a
                // trailing comma.
                val keywordsList = adKeywordsString.split(",".toRegex()).toTypedArray()
                for (keyword in keywordsList) {
                    adRequestBuilder.addKeyword(keyword)
                }
            }
        } catch (e: Exception) {
            // Fail silently
        }
    }

    /**
     * Sends an app-internal broadcast carrying the given ad event.
     */
    fun sendAdEventBroadcast(context: Context, payload: String) {
        val broadCast = Intent()
        // Restricting to our own package keeps the broadcast inside this app.
        broadCast.setPackage(context.packageName)
        broadCast.action = "com.sdk.event.ad"
        broadCast.putExtra("adEvent", payload)
        context.sendBroadcast(broadCast)
    }
}

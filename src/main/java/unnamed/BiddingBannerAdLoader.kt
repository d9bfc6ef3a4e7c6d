/*
 * Loads a Google Mobile Ads banner for one ad profile through the shared AdLoader base. requestAd
 * either reports a failure at once or builds an AdView, attaches an AdLoadListener that receives
 * this loader, starts the load, and may pass an ad_requested event to e; isLoaded and getAdView
 * then expose that view.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdView

class BiddingBannerAdLoader(
    context: Context, adProfileModel: AdProfileModel
) : AdLoader(context, adProfileModel) {


    var adView: AdView? = null
    override fun requestAd(context: Context) {

        Logger2.log("BiddingBannerAdLoader", "requestAd: Started")
        val adProfileModel = profileModel
        val adloader = this
        // When w is false no AdView is created and adView is left unchanged, so the listener gets
        // the failure before any network request.
        if (!adProfileModel.w) {
            loadingListener.onAdFailed("Force no fill")
            return
        }


        Logger2.log("BiddingBannerAdLoader", "load: Start loading")
        adView = AdView(adContext).apply {
            // Use the test ad unit when the profile asks for it, otherwise the profile's ad unit
            adUnitId = if (adProfileModel.isTestMode(this.context)) {
                "ca-app-pub-3940256099942544/6300978111"
            } else {
                adProfileModel.adUnitId
            }

            // Set the ad listener to handle ad loading events
            adListener = AdLoadListener(this.context, adloader)
            Logger2.log("BiddingBannerAdLoader", "LOAD NOW")

            loadAd(AdRequestHelper.buildAdRequest(this.context, adProfileModel))

        }
        // Report the ad request when ad event tracking is enabled
        val adPreference = CalldoradoApplication.getInstance(context).configs.getAdConfig()
        // The event goes out after loadAd has started and carries the profile's own unit id even
        // in test mode.
        if (adPreference.D) {
            val adEvent = AdEvent(
                "dfp_open_bidding",
                "ad_requested",
                null,
                null,
                adProfileModel.adUnitId,
                null,
                adProfileModel.hashCode()
            )
            e(adEvent)
        }
    }

    override fun isLoaded(): Boolean {
        // This is true as soon as requestAd has built the AdView, even while the banner's own load
        // is still running or has failed.
        return adView != null
    }

    override fun getAdView(): ViewGroup? {
        return adView
    }

    companion object

}

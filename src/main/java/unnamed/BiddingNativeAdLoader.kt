/*
 * Loads one native ad through the Google Mobile Ads AdLoader and draws it into a LinearLayout that
 * callers get from getContainer. loadAd builds the request, uses a fixed test unit id in test
 * mode, and sets bindNativeAd as the native-ad callback with AdLoadListener for load events. When
 * an ad arrives, bindNativeAd stores it in nativeAd, inflates the native template and colours it
 * from the app's background customization. It then replaces whatever the container held before.
 * The loader instance holds the shared state, which is the latest nativeAd and the single
 * container.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class BiddingNativeAdLoader(context: Context, adProfileModel: AdProfileModel) :
    BaseAdLoader(context, adProfileModel) {
    var nativeAd: NativeAd? = null
    /**
     * Created once per loader, and each bound ad replaces its only child, so the same view object
     * stays valid for callers.
     */
    private val container = LinearLayout(context)


    override fun loadAd(context: Context) {
        // When adProfileModel.w is false, no request is sent and the listener gets an immediate
        // failure.
        if (!adProfileModel.w) {
            loadListener.onAdFailed("Force no fill")
            return
        }
        Logger2.d("BiddingAdLoader", "load: started")
        val adLoader = AdLoader.Builder(
            this.context,
            if (adProfileModel.isTestMode(this.context))
            //create test id for admanger
                "ca-app-pub-3940256099942544/2247696110"
            else
                adProfileModel.adUnitId
        ).forNativeAd { nativeAd: NativeAd ->
            bindNativeAd(this, nativeAd)
        }
            .withAdListener(AdLoadListener(this.context, this))
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build())
            .build()
        // Any exception thrown while sending the request is only logged, so loadAd still returns
        // normally and the event below can still fire.
        try {
            Logger2.d("BiddingAdLoader", "LOADE NOW")
            adLoader.loadAd(AdRequestHelper.buildAdRequest(this.context, adProfileModel))
        } catch (ex: Exception) {
            Logger2.d("BiddingAdLoader", "load: Error occurred while trying to load")
        }
        val cdo = CalldoradoApplication.getInstance(context)
        // The ad_requested event fires after the request is issued, even when loadAd threw, and
        // only when the ad config's ad-event flag (D) is set.
        if (cdo.configs.getAdConfig().D) {
            e(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    adProfileModel.adUnitId,
                    null,
                    adProfileModel.hashCode()
                )
            )
        }
    }

    override fun isNativeAd(): Boolean {
        return true
    }


    override fun getContainer(): ViewGroup {
        return container
    }


    companion object {
        /**
         * Runs for each delivered ad, and it must assign every asset view before setNativeAd so
         * that the root view can register them.
         */
        private fun bindNativeAd(
            biddingNativeAdLoader: BiddingNativeAdLoader,
            nativeAd: NativeAd
        ) {
            biddingNativeAdLoader.nativeAd = nativeAd
            val parent = biddingNativeAdLoader.container
            Logger2.d("BiddingAdLoader", "displayNativeAd: parent = $parent, native = $nativeAd, provider = ${nativeAd.responseInfo?.mediationAdapterClassName}")
            val inflater = biddingNativeAdLoader.container.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent and attachToRoot set to false, because the root is added to
            // the container at the end.
            val binding: CdoNativeAdLayout2Binding = DataBindingUtil.inflate(inflater, R.layout.cdo_native_ad_layout2, null, false)


            val context = biddingNativeAdLoader.context
            // Falls back to black when the application instance or its colour customization is
            // null.
            val backColor = CalldoradoApplication.getInstance(context)?.getColorCustomization()?.getBackgroundColor(context) ?: Color.BLACK
            //now we have the back color of the native ad, select text color
            val textColor = if (ColorUtils.calculateContrast(Color.WHITE, backColor) > 1.5) Color.WHITE else Color.BLACK


            binding.nativeTemplate1TitleTv.text = biddingNativeAdLoader.nativeAd?.headline
            binding.nativeTemplateRoot.headlineView = binding.nativeTemplate1TitleTv

            // A null or empty advertiser hides the sponsored text and leaves advertiserView
            // unregistered.
            if (biddingNativeAdLoader.nativeAd?.advertiser.isNullOrEmpty()
                    .not()
            ) {
                binding.nativeTemplate1SponsoredTv.text =
                    (biddingNativeAdLoader.nativeAd?.advertiser)
                binding.nativeTemplateRoot.advertiserView =
                    binding.nativeTemplate1SponsoredTv
            } else {
                binding.nativeTemplate1SponsoredTv.visibility = View.GONE
            }

            binding.nativeTemplate1BodyTv.text = biddingNativeAdLoader.nativeAd?.body
            binding.nativeTemplateRoot.bodyView = binding.nativeTemplate1BodyTv

            binding.nativeTemplate1CtaBtn.text = biddingNativeAdLoader.nativeAd?.callToAction
            binding.nativeTemplate1CtaBtn.setTextColor(textColor)
            //darker shade of the back color for the pressed state
            val pressedColor = try {
                Color.argb(
                    Color.alpha(backColor),
                    Math.min(Math.round(Color.red(backColor) * 0.7f), 255),
                    Math.min(Math.round(Color.green(backColor) * 0.7f), 255),
                    Math.min(Math.round(Color.blue(backColor) * 0.7f), 255)
                )
            } catch (e: Exception) {
                backColor
            }
            // The pressed state is added before the empty state set, because the drawable uses the
            // first matching entry and an empty set matches every state.
            val ctaBackground = StateListDrawable()
            ctaBackground.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            ctaBackground.addState(intArrayOf(), ColorDrawable(backColor))
            binding.nativeTemplate1CtaBtn.background = ctaBackground
            binding.nativeTemplateRoot.callToActionView = binding.nativeTemplate1CtaBtn

            binding.nativeTemplate1Media.let {
                // The media view is registered only when the ad has media content, and otherwise
                // it stays in the layout without content.
                biddingNativeAdLoader.nativeAd?.mediaContent?.let { mediaContent ->
                    it.setMediaContent(mediaContent)
                    binding.nativeTemplateRoot.mediaView = it
                }
            }

            ViewUtil.setDrawableColor(
                binding.nativeTemplateDfpAttributionTv.background,
                backColor
            )
            binding.nativeTemplateDfpAttributionTv.setTextColor(textColor)


            // Ads served through the AdMob adapter get the top spacer hidden.
            if (biddingNativeAdLoader.nativeAd?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.admob.AdMobAdapter") {
                Logger2.d("BiddingAdLoader", "buildNativeLayout: DFP layout")
                binding.nativeTemplateTopSpaceView.visibility = View.GONE
            }
            biddingNativeAdLoader.nativeAd?.let { binding.nativeTemplateRoot.setNativeAd(it) }

            // Clearing first means the container holds at most one ad layout, even when several
            // ads are bound.
            biddingNativeAdLoader.container.removeAllViews()
            biddingNativeAdLoader.container.addView(binding.root)
        }
    }
}

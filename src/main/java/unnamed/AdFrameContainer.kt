/*
 * Exposes a FrameLayout as an AdLoader's ad view, with loading left as a no-op.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calldorado.ad.AdLoader
import com.calldorado.ad.data_models.AdProfileModel

class AdFrameContainer(context: Context, adProfileModel: AdProfileModel) : AdLoader(context, adProfileModel) {

	private var frame = FrameLayout(context)

	override fun loadAd(context: Context) {}

	override fun isAdLoaded(): Boolean {
		// True only once a child view has been added to the frame, which loadAd never does.
		return frame.childCount > 0
	}

	override fun getAdView(): ViewGroup {
		return frame
	}

	companion object {

	}
}

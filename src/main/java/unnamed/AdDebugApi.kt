package unnamed

import kotlinx.coroutines.flow.Flow

interface AdDebugApi {

    var adKey: String
    var adKeyValue: String

    var adMobKey: String

    val bannerKey: String

    val interstitialKey: String

    var isBannerEnabled: Boolean
    var isInterstitialEnabled: Boolean

    var isNativeEnabled: Boolean

    var isMrecEnabled: Boolean

    var isRewardedEnabled: Boolean

    val gamKeyValue: String
    var gamKey: String
    var adAppLovinSdkKey: String


    fun setAdFormatKey(value: String)


    fun setGamMrecKey(gamMrecKey: String)

    fun setAppLovinKey(value: String)

    /**
     * This function is used to set the ad type
     * @param type pass the ExecutionMode enum to set the ad format
     */
    fun setAdType(type: ExecutionMode)

    fun getAdType(type: AdProviderSlot): AdProviderType

    fun getAdFormat(): ExecutionMode

    fun getAdFormats(): List<ExecutionMode>

    fun getAdTypes(): List<AdProviderType>

    fun setAdProviderType(typeValue: AdProviderType)

    /**
     * Overload of setAdType; the argument type decides whether this or the ExecutionMode version
     * is called.
     */
    fun setAdType(typeValue: AdProviderType)

    /**
     * Returns a Flow, so callers collect it inside a coroutine to receive its String values.
     */
    fun getKeyFlow(): Flow<String>

    fun clearAdConfig()
}

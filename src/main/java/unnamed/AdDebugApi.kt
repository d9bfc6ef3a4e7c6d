package unnamed

import kotlinx.coroutines.flow.Flow

interface AdDebugApi {

    var isPreloadEnabled: Boolean
    val loadingType: ExecutionMode

    val allLoadingTypes: List<ExecutionMode>

    val allAdProviderTypes: List<AdProviderType>

    var isGamMrecFillEnabled: Boolean
    var isAdMobFillEnabled: Boolean

    var isApplovinFillEnabled: Boolean

    var isGamFillEnabled: Boolean

    var applovinKey: String
    var gamKey: String
    var gamMrecKey: String
    var adMobKey: String

    var debugFailThreshold: String
    var debugPreloadAmount: String
    var debugBackFillDelay: String
    var debugInitialBackFillDelay: String

    fun setDebugPrimaryAdProviderType(typeValue: AdProviderType)

    fun setSecondaryAdProviderType(typeValue: AdProviderType)

    /**
     * This function is used to set the ad loading type
     * @param type pass the ExecutionMode enum to set the loading type
     */
    fun setDebugSelectedAdLoadingType(type: ExecutionMode)

    fun getAdProviderType(variant: AdProviderSlot): AdProviderType

    /**
     * A Flow, so callers collect it inside a coroutine to receive its String values.
     */
    val debugLogFlow: Flow<String>

    fun resetDebugSettings()
}

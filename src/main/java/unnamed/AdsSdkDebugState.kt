/*
 * Holds the ad SDK debug settings as one immutable value, keeping numeric settings such as preload
 * amount and delays as strings.
 */
package unnamed

/**
 * Changes are made with copy(); by default preload is on, loading is PARALLEL, and AppLovin native
 * is primary with GAM native secondary.
 */
data class AdsSdkDebugState(
    val preloadAmount: String = "1",
    val failThreshold: String = "2",
    val backFillDelay: String = "1000",
    val initialBackFillDelay: String = "3000",
    val logText: String = "",
    val applovinKey: String = "null",
    val gamKey: String = "null",
    val gamMrecKey: String = "null",
    val adMobKey: String = "null",
    val isPreloadEnabled: Boolean = true,
    val shouldApplovinFill: Boolean = true,
    val shouldGamFill: Boolean = true,
    val shouldGamMrecFill: Boolean = true,
    val shouldAdMobFill: Boolean = true,
    val selectedAdLoadingType: ExecutionMode = ExecutionMode.PARALLEL,
    val primaryAdProviderType: AdProviderType = AdProviderType.APPLOVIN_NATIVE,
    val secondaryAdProviderType: AdProviderType = AdProviderType.GAM_NATIVE,
)

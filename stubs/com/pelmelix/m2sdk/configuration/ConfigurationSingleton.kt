/* Stand-in for the M2SDK's configuration (not served by any registry): only what its files call.
 * The remote configuration that the SDK downloads is not here, so m2Configuration stays null. */
package com.pelmelix.m2sdk.configuration

class ConfigurationSingleton {
    /** The downloaded SDK configuration. */
    class M2Configuration {
        val sdkAnalyticEvent: Boolean? = null
    }

    val m2Configuration: M2Configuration? = null
    val isCrowdSourceSharingOn = false
    var isTransmitting = false
    /** The configuration's values by key. */
    val configValueStore = lazy { mutableMapOf<String, Any?>() }
    private var dataCollectionEnabled = false

    fun isEnabled() = dataCollectionEnabled

    fun setDataCollectionEnabled(enabled: Boolean) {
        dataCollectionEnabled = enabled
    }

    /** Nothing reads the wipe flags back (no remote configuration), so they are not kept. */
    fun setSDKDataWipeAndForget() {
    }

    fun setSDKLocalDataNeedsWipe() {
    }

    companion object {
        @JvmField
        var instance: ConfigurationSingleton? = null

        fun getInstance(): ConfigurationSingleton = instance ?: ConfigurationSingleton().also { instance = it }
    }
}

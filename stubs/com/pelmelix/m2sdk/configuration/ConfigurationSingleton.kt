/* Stand-in for the M2SDK's configuration (not served by any registry): only what its files call.
 * The remote configuration that the SDK downloads is not here, so m2Configuration stays null. */
package com.pelmelix.m2sdk.configuration

class ConfigurationSingleton {
    /** The downloaded SDK configuration. */
    class M2Configuration(val sdkAnalyticEvent: Boolean?)

    var m2Configuration: M2Configuration? = null
    var isCrowdSourceSharingOn = false
    var isTransmitting = false

    companion object {
        var instance: ConfigurationSingleton? = null
    }
}

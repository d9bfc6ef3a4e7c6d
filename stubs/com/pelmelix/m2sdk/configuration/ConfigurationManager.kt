/* Stand-in for the M2SDK's configuration manager (not served by any registry): only what its wipe
 * client calls. The credentials are the host app's, given at the SDK's setup (not here); the
 * transmission switch is the configuration's. */
package com.pelmelix.m2sdk.configuration

class ConfigurationManager private constructor() {
    class CompanyCredentials(val companyId: Int, val companyToken: String)

    lateinit var companyCredentials: CompanyCredentials

    fun setTransmitting(transmitting: Boolean) {
        ConfigurationSingleton.getInstance().isTransmitting = transmitting
    }

    companion object {
        val instance = ConfigurationManager()
    }
}

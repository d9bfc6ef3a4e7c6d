/* Stand-in for the M2SDK's entry (not served by any registry): only what its data wipe calls. The
 * SDK's collection services are not here: turning collection off switches it off in the
 * configuration. */
package com.pelmelix.m2sdk.external

import android.content.Context
import com.pelmelix.m2sdk.configuration.ConfigurationSingleton

object M2SDK {
    fun turnOffDataCollection(context: Context) {
        ConfigurationSingleton.getInstance().setDataCollectionEnabled(false)
    }
}

/* Stand-in for the Bravovia SDK's partner-adapter base (not served by any registry): only what its
 * partner adapters use. */
package io.bravovia.partners

import android.content.Context
import io.bravovia.models.Extras

abstract class ConsentPartnerAdapter(id: String, name: String, version: String) {
    /** The partner's consent purposes and vendors. */
    abstract val consentConfig: Any

    abstract suspend fun onInitialize(context: Context, extras: Extras)

    abstract suspend fun onStart(context: Context)

    abstract suspend fun onStop(context: Context)
}

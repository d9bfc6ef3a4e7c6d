/* Stand-in for the Bravovia SDK's logger (not served by any registry): only what its partner
 * adapters call. */
package io.bravovia

import android.util.Log

object BravoviaLog {
    fun v(message: String, error: Throwable? = null) {
        Log.v("Bravovia", message, error)
    }
}

/* Stand-in for the M2SDK's state holder (not served by any registry): only what its files call. The
 * host app's analytics listener is not here: pushed events and errors go to the Android log. */
package com.pelmelix.m2sdk.external

import android.os.Bundle
import android.util.Log

class SDKState private constructor() {
    fun pushError(t: Throwable) {
        Log.e("M2SDK", "error", t)
    }

    fun pushLogEvent(event: Pair<String, Bundle>) {
        Log.i("M2SDK", "${event.first} ${event.second}")
    }

    companion object {
        val instance = SDKState()
    }
}

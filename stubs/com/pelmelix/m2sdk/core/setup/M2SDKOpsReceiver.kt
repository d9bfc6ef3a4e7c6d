/* Stand-in for the M2SDK's operations receiver (not served by any registry): only what its data wipe
 * calls. The SDK's collection and the data it stores are not here, so wiping all logs it. */
package com.pelmelix.m2sdk.core.setup

import android.content.Context
import android.util.Log

class M2SDKOpsReceiver {
    fun wipeAll(context: Context) {
        Log.i("M2SDK", "wipe all local data of ${context.packageName}")
    }
}

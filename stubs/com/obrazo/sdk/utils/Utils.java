/* Stand-in for the ObraZo SDK's helpers (not served by any registry): only what its files call. */
package com.obrazo.sdk.utils;

import android.util.Log;

public final class Utils {
    private Utils() {
    }

    /** Notes that a worker's due check ran. */
    public static void trackWorker(String worker) {
        Log.d("ObraZoSDK", "worker check: " + worker);
    }
}

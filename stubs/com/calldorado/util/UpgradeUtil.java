/* Stand-in for the Calldorado SDK (not served by any Maven registry): update requests to the server.
 * There is no server; the request is logged. */
package com.calldorado.util;

import android.content.Context;
import android.util.Log;

public final class UpgradeUtil {
    private UpgradeUtil() {
    }

    public static void requestUpdate(Context context, String from) {
        Log.d("UpgradeUtil", "update requested by " + from);
    }
}

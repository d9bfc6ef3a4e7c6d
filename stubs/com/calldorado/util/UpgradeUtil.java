/* Stand-in for the Calldorado SDK (not served by any Maven registry): update, upgrade and install
 * reports to the server. There is no server; each report is logged. */
package com.calldorado.util;

import android.content.Context;
import android.util.Log;

public final class UpgradeUtil {
    private UpgradeUtil() {
    }

    public static void requestUpdate(Context context, String from) {
        Log.d("UpgradeUtil", "update requested by " + from);
    }

    public static void reportInstall(Context context, String from) {
        Log.d("UpgradeUtil", "install reported by " + from);
    }

    public static void checkUpgrade(Context context, String from) {
        Log.d("UpgradeUtil", "upgrade check by " + from);
    }
}

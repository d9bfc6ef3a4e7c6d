/* Stand-in for the Calldorado SDK (not served by any Maven registry): update, install and worker
 * requests to the server. There is no server; each request is logged. b() is the name the tree
 * calls. */
package com.calldorado.util;

import android.content.Context;
import android.util.Log;

public final class UpgradeUtil {
    private UpgradeUtil() {
    }

    public static void requestUpdate(Context context, String from) {
        Log.d("UpgradeUtil", "update requested by " + from);
    }

    public static void checkUpgrade(Context context, String from) {
        Log.d("UpgradeUtil", "upgrade check by " + from);
    }

    public static void handleUpgrade(Context context, String from) {
        Log.d("UpgradeUtil", "install or upgrade handled from " + from);
    }

    public static void b(Context context, String tag) {
        Log.d("UpgradeUtil", "work requested: " + tag);
    }
}

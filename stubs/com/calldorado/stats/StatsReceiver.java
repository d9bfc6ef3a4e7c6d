/* Stand-in for the Calldorado SDK (not served by any Maven registry): stats. Nothing is sent; the stats
 * are logged. p and q are the names the tree calls for sending a stat with a bundle. */
package com.calldorado.stats;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class StatsReceiver {
    private StatsReceiver() {
    }

    public static void sendStat(Context context, String key, String source) {
        Log.d("StatsReceiver", key + " (" + source + ")");
    }

    public static void sendStatWithBundle(Context context, String name, Bundle bundle) {
        Log.d("StatsReceiver", name + " " + bundle);
    }

    public static void p(Context context, String name, Bundle bundle) {
        sendStatWithBundle(context, name, bundle);
    }

    public static void q(Context context, String name, Bundle bundle) {
        sendStatWithBundle(context, name, bundle);
    }

    public static void broadcastStats(Context context, String name) {
        sendStatWithBundle(context, name, null);
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): stats. Nothing is sent; the stats
 * are logged. p is the name the tree calls for sending a stat with a bundle. */
package com.calldorado.stats;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class StatsReceiver {
    /** Stats waiting to be sent; the stand-in logs each stat at once, so none wait. */
    public static final ArrayList<String> eventQueue = new ArrayList<>();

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

    public static void sendStatImmediately(Context context, String key) {
        sendStat(context, key, null);
    }

    public static void trackCallEnded(Context context) {
        sendStat(context, "call_ended", null);
    }

    public static void trackNoShow(Context context) {
        sendStat(context, "noshow_tracked", null);
    }
}

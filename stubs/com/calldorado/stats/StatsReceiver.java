/* Stand-in for the Calldorado SDK (not served by any Maven registry): stats. Nothing is sent; the stats
 * are logged. p sends a stat with a bundle, a an ad profile's event and j its waterfall event (the
 * R8 names the tree calls). */
package com.calldorado.stats;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calldorado.ad.data_models.AdProfileModel;

import java.util.ArrayList;

public final class StatsReceiver {
    /** Stats waiting to be sent; the stand-in logs each stat at once, so none wait. */
    public static final ArrayList<String> eventQueue = new ArrayList<>();

    private StatsReceiver() {
    }

    public static void sendStat(Context context, String key, String source) {
        Log.d("StatsReceiver", key + " (" + source + ")");
    }

    public static void sendStat(Context context, String key) {
        sendStat(context, key, null);
    }

    /** n is the name the tree calls for a stat with one value. */
    public static void n(Context context, String name, String value) {
        Log.d("StatsReceiver", name + " " + value);
    }

    public static void p(Context context, String name, Bundle bundle) {
        Log.d("StatsReceiver", name + " " + bundle);
    }

    /** An ad event (e.g. "ad_failed") of a profile's network and ad unit, in its zone. */
    public static void a(Context context, AdProfileModel profile, String event, String network, String adUnitId,
                         String zone) {
        Log.d("StatsReceiver", event + " network=" + network + " adUnit=" + adUnitId + " zone=" + zone);
    }

    /** A waterfall event of a profile (e.g. "waterfall_nofill_error"), in its zone. */
    public static void j(Context context, AdProfileModel profile, String event, String zone) {
        Log.d("StatsReceiver", event + " network=" + (profile == null ? null : profile.i) + " zone=" + zone);
    }

    public static void trackCallEnded(Context context) {
        sendStat(context, "call_ended", null);
    }

    public static void trackNoShow(Context context) {
        sendStat(context, "noshow_tracked", null);
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): stats. Nothing is sent; the stats
 * are logged. p and q are the names the tree calls for sending a stat with a bundle; the ad code sends
 * an ad profile's stats under several names (sendAdEvent, a, ...; sendWaterfallEvent, j, ...). */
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

    public static void sendStatWithBundle(Context context, String name, Bundle bundle) {
        Log.d("StatsReceiver", name + " " + bundle);
    }

    public static void sendEvent(Context context, String name) {
        Log.d("StatsReceiver", name);
    }

    public static void broadcastStats(Context context, String name, Bundle bundle) {
        sendStatWithBundle(context, name, bundle);
    }

    /** n is the name the tree calls for a stat with one value. */
    public static void n(Context context, String name, String value) {
        Log.d("StatsReceiver", name + " " + value);
    }

    public static void p(Context context, String name, Bundle bundle) {
        sendStatWithBundle(context, name, bundle);
    }

    public static void sendStats(Context context, String name) {
        Log.d("StatsReceiver", name);
    }

    /** An ad event (e.g. "ad_failed") of a profile's network and ad unit, in its zone. */
    public static void sendAdEvent(Context context, AdProfileModel profile, String event, String network,
                                   String adUnitId, String zone) {
        Log.d("StatsReceiver", event + " network=" + network + " adUnit=" + adUnitId + " zone=" + zone);
    }

    public static void a(Context context, AdProfileModel profile, String event, String network, String adUnitId,
                         String zone) {
        sendAdEvent(context, profile, event, network, adUnitId, zone);
    }

    public static void broadcastStats(Context context, AdProfileModel profile, String event, String network,
                                      String adUnitId, String zone) {
        sendAdEvent(context, profile, event, network, adUnitId, zone);
    }

    public static void sendAdStats(Context context, AdProfileModel profile, String event, String network,
                                   String adUnitId, String zone) {
        sendAdEvent(context, profile, event, network, adUnitId, zone);
    }

    /** A waterfall event of a profile (e.g. "waterfall_nofill_error"), in its zone. */
    public static void sendWaterfallEvent(Context context, AdProfileModel profile, String event, String zone) {
        Log.d("StatsReceiver", event + " network=" + (profile == null ? null : profile.i) + " zone=" + zone);
    }

    public static void j(Context context, AdProfileModel profile, String event, String zone) {
        sendWaterfallEvent(context, profile, event, zone);
    }

    public static void sendProfileStats(Context context, AdProfileModel profile, String event, String zone) {
        sendWaterfallEvent(context, profile, event, zone);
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

    public static void q(Context context, String name, Bundle bundle) {
        sendStatWithBundle(context, name, bundle);
    }

    public static void broadcastStats(Context context, String name) {
        sendStatWithBundle(context, name, null);
    }
}

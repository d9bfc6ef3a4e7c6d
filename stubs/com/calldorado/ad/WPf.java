/* Stand-in for the Calldorado SDK (not served by any Maven registry): the waterfall statistics, under
 * the R8 name the loaders call. Counts and response times per network are kept in the
 * WATERFALL_STATS_PREF preferences, where the loaders also count their requests. */
package com.calldorado.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.CalldoradoApplication;

public final class WPf {
    public enum fpf {
        DFP, FACEBOOK
    }

    private WPf() {
    }

    /** The counter key of a network: its requests, else its fills or no-fills. */
    public static String g(fpf network, boolean request, boolean filled) {
        return network.name() + (request ? "_requests" : filled ? "_fills" : "_nofills");
    }

    /** Records a failed load and how long it took. */
    public static void d(Context context, fpf network, long millis) {
        add(context, g(network, false, false), 1);
        addTime(context, network.name() + "_nofill_millis", millis);
    }

    /** Records a filled load and how long it took. */
    public static void i(Context context, fpf network, long millis) {
        add(context, g(network, false, true), 1);
        addTime(context, network.name() + "_fill_millis", millis);
    }

    /** Counts a click on any ad. */
    public static void j(CalldoradoApplication application) {
        add(application.context, "ad_clicks", 1);
    }

    static void add(Context context, String key, int count) {
        SharedPreferences prefs = context.getSharedPreferences("WATERFALL_STATS_PREF", Context.MODE_PRIVATE);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + count).apply();
    }

    private static void addTime(Context context, String key, long millis) {
        SharedPreferences prefs = context.getSharedPreferences("WATERFALL_STATS_PREF", Context.MODE_PRIVATE);
        prefs.edit().putLong(key, prefs.getLong(key, 0) + millis).apply();
    }
}

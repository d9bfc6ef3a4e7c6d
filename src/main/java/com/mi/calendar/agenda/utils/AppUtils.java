package com.mi.calendar.agenda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * App helpers. Every preference getter and setter here reads and writes one store, the default
 * preferences, so a key written under one getter's name is read back by the others.
 */
public class AppUtils {

    private static SharedPreferences store(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return store(context).getString(key, defaultValue);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void putPreference(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return store(context).getInt(key, 0);
    }

    public static int getIntPreference(Context context, String key) {
        return getInt(context, key);
    }

    public static void saveIntPreference(Context context, int value, String key) {
        store(context).edit().putInt(key, value).apply();
    }

    /** False for null, and for an Activity (or a wrapper of one) that is finishing or destroyed. */
    public static boolean isContextValid(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            return isActivityAlive((Activity) context);
        }
        return context != null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }
}

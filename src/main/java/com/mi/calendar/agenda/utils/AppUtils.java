package com.mi.calendar.agenda.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calldorado.Calldorado;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.PrivacyPolicyActivity;
import com.mi.calendar.agenda.fragments.AfterCallFeatureFragment;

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

    /** Opens the in-app policy page (a WebView screen). */
    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Opens this app's page in the Play Store app, or in the browser where there is no store. */
    public static void openPlayStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openExternalPage(activity);
        }
    }

    /** Opens this app's store page in the browser. */
    public static void openExternalPage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Starts an e-mail about the app; a rating above 0 goes into the subject. */
    public static void sendFeedback(int rating, Activity activity) {
        String subject = activity.getString(R.string.app_name) + " feedback" + (rating > 0 ? " (" + rating + "/5)" : "");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Logs an analytics event with the given value. */
    public static void logEvent(Context context, int value, String name) {
        Bundle params = new Bundle();
        params.putInt("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /** Starts Calldorado and registers the app's after-call card (the upcoming events). */
    public static void initCalldorado(Activity activity) {
        Calldorado.start(activity);
        Calldorado.setAftercallCustomView(activity, new AfterCallFeatureFragment(activity.getApplicationContext()));
    }
}

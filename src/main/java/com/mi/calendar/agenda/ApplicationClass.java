package com.mi.calendar.agenda;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's Application (manifest android:name). Night mode is kept in the default-preferences key
 * NIGHT_MODE; the static flag and the instance members that the screens read all follow it.
 */
public class ApplicationClass extends Application {
    public static final String NIGHT_MODE = "NIGHT_MODE";

    private static ApplicationClass instance;
    public static boolean isNightMode;
    public boolean nightMode;
    public boolean isDarkMode;

    // Preferences keep their listeners weakly, so this field holds it for the app's lifetime.
    private final SharedPreferences.OnSharedPreferenceChangeListener nightModeListener = (preferences, key) -> {
        if (NIGHT_MODE.equals(key)) {
            readNightMode(preferences);
        }
    };

    public static ApplicationClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        readNightMode(preferences);
        preferences.registerOnSharedPreferenceChangeListener(nightModeListener);
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    private void readNightMode(SharedPreferences preferences) {
        isNightMode = preferences.getBoolean(NIGHT_MODE, false);
        nightMode = isNightMode;
        isDarkMode = isNightMode;
    }
}

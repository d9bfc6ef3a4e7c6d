package com.mi.calendar.agenda.language;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferencesUtils {
    /**
     * Returns "en" when no language has been saved yet.
     */
    public static String getSelectedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_selected_language", "en");
    }

    /** The same stored language under the name other screens use. */
    public static String getLanguage(Context context) {
        return getSelectedLanguage(context);
    }

    public static String getLanguageCode(Context context) {
        return getSelectedLanguage(context);
    }

    /** Stores the language chosen on the language screen; the getters above read it back. */
    public static void setSelectedLanguage(Context context, String languageCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_selected_language", languageCode).apply();
    }
}

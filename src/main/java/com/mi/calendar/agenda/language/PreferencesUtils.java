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
}

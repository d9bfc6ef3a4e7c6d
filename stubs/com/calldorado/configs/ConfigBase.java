/* Stand-in for the Calldorado SDK (not served by any Maven registry): base of the SharedPreferences-backed
 * configs. save() and savePreference() write one value under its key (save is the name the facade
 * calls, savePreference the one FeatureConfig calls). */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public abstract class ConfigBase {
    public final Context context;
    public SharedPreferences sharedPreferences;

    public ConfigBase(Context context) {
        this.context = context;
    }

    /** Writes value under key; commit picks a synchronous write. A null value removes the key. */
    @SuppressWarnings("unchecked")
    protected void savePreference(String key, Object value, boolean commit, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** Called when the preferences file is swapped; the stand-in never swaps it. */
    public void onPreferencesChanged(SharedPreferences oldPreferences, SharedPreferences newPreferences) {
    }

    public void save(String key, Object value, boolean commit, boolean secure) {
        savePreference(key, value, commit, sharedPreferences);
    }
}

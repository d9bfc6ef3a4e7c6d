/* Stand-in for the Bravovia location-data SDK entry class (not served by any registry): only what the app calls. It keeps the consent and background-location state that the app sets, in its own preferences, and sends nothing. */
package io.bravovia;

import android.content.Context;
import android.content.SharedPreferences;

public final class Bravovia {
    static final String PREFS = "bravovia_sdk";

    private Bravovia() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enableBackgroundLocation(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("background_location", enabled).apply();
    }

    /** Marks collection as started; with no partner SDKs behind it, nothing is collected or sent. */
    public static void start(Context context) {
        prefs(context).edit().putBoolean("started", true).apply();
    }

    public static final class Consent {
        private Consent() {
        }

        public static void set(Context context, boolean granted) {
            prefs(context).edit().putBoolean("consent", granted).apply();
        }
    }
}

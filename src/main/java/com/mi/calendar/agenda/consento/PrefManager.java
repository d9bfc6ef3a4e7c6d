/*
 * Reads the stored consent flag from a private preferences file, returning false when the flag was
 * never written.
 */
package com.mi.calendar.agenda.consento;

import android.content.Context;

public class PrefManager {
    private static final String IS_CONSENT_GIVEN = "consentPolicy";
    private static final String MY_PREF = "mypref";

    public PrefManager(Context context) {
    }

    public static boolean isConsentGiven(Context context) {
        return context.getSharedPreferences(MY_PREF, 0)
                .getBoolean(IS_CONSENT_GIVEN, false);
    }
}

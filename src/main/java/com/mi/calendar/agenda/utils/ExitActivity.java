package com.mi.calendar.agenda.utils;

import android.app.Activity;

/**
 * Leaves the app from any screen: every activity of the app's task is finished.
 */
public final class ExitActivity {

    private ExitActivity() {
    }

    public static void exitApplication(Activity activity) {
        activity.finishAffinity();
    }
}

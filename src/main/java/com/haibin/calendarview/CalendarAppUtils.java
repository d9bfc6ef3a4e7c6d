package com.haibin.calendarview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mi.calendar.agenda.R;

/**
 * The app's theme colours for the calendar screens (an app helper kept in the calendar library's
 * package): a() the accent colour, b() the colour of text drawn on the accent.
 */
public final class CalendarAppUtils {
    private CalendarAppUtils() {
    }

    public static int a(Context context) {
        return ContextCompat.getColor(context, R.color.colorAccent);
    }

    public static int b(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }
}

package com.mi.calendar.agenda.activity;

import android.content.DialogInterface;

import com.mi.calendar.agenda.utils.PreferencesUtility;

/**
 * The start-of-week dialog of the home screen. kind 1 is the list: it keeps the chosen index
 * (0 Sunday, 1 Monday, 2 Saturday) in activity.startDayOfWeek. kind 0 is the OK button: it stores
 * that value and restarts the screen, so the grid is drawn from the new first day.
 */
public final class WeekOfDayDialogListener implements DialogInterface.OnClickListener {
    public final MonthWiseViewActivity activity;
    public final int kind;

    public WeekOfDayDialogListener(MonthWiseViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.startDayOfWeek = which;
            return;
        }
        PreferencesUtility.setStartOfWeek(activity, activity.startDayOfWeek);
        dialog.dismiss();
        activity.recreate();
    }
}

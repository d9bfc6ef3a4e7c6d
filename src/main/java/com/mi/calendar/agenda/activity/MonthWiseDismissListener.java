package com.mi.calendar.agenda.activity;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Dismiss listener of the home screen's rate-us dialog; it only records the dismissal.
 */
public final class MonthWiseDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Log.e("MonthWiseViewActivity", "rate us dialog dismissed");
    }
}

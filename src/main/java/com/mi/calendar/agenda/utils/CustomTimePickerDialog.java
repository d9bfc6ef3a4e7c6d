package com.mi.calendar.agenda.utils;

/**
 * Callback of the hour and minute picker dialog built by Utils.showTimePickerDialog.
 */
public final class CustomTimePickerDialog {
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }
}

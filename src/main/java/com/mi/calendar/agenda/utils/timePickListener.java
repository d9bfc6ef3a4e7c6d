/*
 * Callback that receives the hour and minute chosen in a time picker.
 */
package com.mi.calendar.agenda.utils;

public interface timePickListener {
    public void onTimePicked(int newHour, int newMinute);
}

/*
 * Callback for a month tap, passing an int i and the year.
 */
package com.mi.calendar.agenda.adapters;

public interface MonthClickListener {
    void onMonthClick(int i, int year);
}

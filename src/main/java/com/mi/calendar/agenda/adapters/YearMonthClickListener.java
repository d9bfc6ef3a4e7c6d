/*
 * Turns a tap on one month of a year row into a selectMonth call on YearViewsAdapter. Each
 * listener is built with the row's year, its adapter position and an action code that stands for
 * one month. onClick maps that code to a month number. Taps are dropped while the shared
 * selectionPending flag is set.
 */
package com.mi.calendar.agenda.adapters;

import android.view.View;

public final class YearMonthClickListener implements View.OnClickListener {
    /**
     * The codes are not in calendar order: 0 is January, 1 and 2 are November and December, 3
     * through 10 are February through September, and any other value is October.
     */
    public final int action;
    public final YearViewsAdapter adapter;
    public final int position;
    public final int year;

    public YearMonthClickListener(YearViewsAdapter adapter, int year, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.year = year;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        YearViewsAdapter adapter = this.adapter;
        int year = this.year;
        int position = this.position;
        // Each action stands for one month view; the month passed on is 1-based
        switch (action) {
            case 0:
                // This check skips the call entirely, and selectMonth checks the same flag again,
                // so a second month cannot open while one is pending.
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 1, position);
                }
                break;
            case 1:
                if (!YearViewsAdapter.selectionPending) {
                    // For example, the November view is bound with code 1, which lands here and
                    // passes 11.
                    adapter.selectMonth(year, 11, position);
                }
                break;
            case 2:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 12, position);
                }
                break;
            case 3:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 2, position);
                }
                break;
            case 4:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 3, position);
                }
                break;
            case 5:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 4, position);
                }
                break;
            case 6:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 5, position);
                }
                break;
            case 7:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 6, position);
                }
                break;
            case 8:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 7, position);
                }
                break;
            case 9:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 8, position);
                }
                break;
            case 10:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 9, position);
                }
                break;
            // Every code above 10 ends here; the adapter only uses 11, for October.
            default:
                if (!YearViewsAdapter.selectionPending) {
                    adapter.selectMonth(year, 10, position);
                }
                break;
        }
    }
}

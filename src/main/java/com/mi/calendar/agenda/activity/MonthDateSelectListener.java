/*
 * Turns a clicked calendar cell into a LocalDate and drives MonthWiseViewActivity's selection
 * through selectDate, reaching the activity through the MonthDataLoadListener that owns this
 * listener. A click on the day already selected clears selectedDay and calls selectDate with null,
 * which reloads allEvents through loadEvents. A click on any other day selects that day.
 */
package com.mi.calendar.agenda.activity;

import android.util.Log;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.time.LocalDate;

class MonthDateSelectListener implements CalendarView.OnCalendarSelectListener {
    public final MonthDataLoadListener owner;

    public MonthDateSelectListener(MonthDataLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Calendar calendar, boolean isClick) {
        if (!isClick) {
            return;
        }
        // A zero in c or d is replaced by 1, so a cell with c and d both 0 becomes the first of
        // January of year b.
        if (calendar.c == 0) {
            this.owner.activity.selectedMonth = 1;
        } else {
            this.owner.activity.selectedMonth = calendar.c;
        }
        int day = calendar.d == 0 ? 1 : calendar.d;
        this.owner.activity.selectedYear = calendar.b;
        try {
            // LocalDate.of throws DateTimeException for a day the month lacks, such as day 31 with
            // month 4; the catch below only prints it, and selectedMonth and selectedYear keep the
            // values already written above.
            LocalDate of = LocalDate.of(calendar.b, this.owner.activity.selectedMonth, day);
            if (this.owner.activity.selectedDay != null) {
                // LocalDate.toString gives the ISO form, so two days match exactly when their
                // year, month and day are equal.
                if (!this.owner.activity.selectedDay.toString().equalsIgnoreCase(of.toString())) {
                    Log.e("VVV", "onCalendarSelect:0 " + of);
                    this.owner.activity.selectDate(of);
                } else {
                    this.owner.activity.selectedDay = null;
                    Log.e("VVV", "onCalendarSelect:1 " + this.owner.activity.selectedDay);
                    this.owner.activity.selectDate(this.owner.activity.selectedDay);
                    this.owner.activity.binding.calendarViewNew.b();
                }
            } else {
                Log.e("VVV", "onCalendarSelect:2 " + of);
                this.owner.activity.selectDate(of);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b() {
    }
}

/*
 * Called once per day number to build the agenda list for the activity's selected month. It turns
 * the number into a date and looks up that day's events in eventsByDate. If there are any, it
 * appends them as one AllEvent to activity.allEvents, so entries come in the order the day numbers
 * arrive.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.AllEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.time.LocalDate;

import java.util.List;

public final class DayEventCollector implements Consumer {
    public final MonthWiseViewActivity activity;
    public DayEventCollector(MonthWiseViewActivity monthWiseViewActivity) {
        this.activity = monthWiseViewActivity;
    }

    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        boolean active = MonthWiseViewActivity.isActive;
        MonthWiseViewActivity activity = this.activity;
        activity.getClass();
        try {
            // selectedMonth is used as 1 to 12 here. A day past the month's end, such as 31 with
            // month 4, makes LocalDate.of throw. The catch below prints that and skips the day.
            LocalDate date = LocalDate.of(activity.selectedYear, activity.selectedMonth, num.intValue());
            List list = (List) activity.eventsByDate.get(date);
            // A day with no map entry or an empty list adds nothing, so allEvents holds only days
            // that have events.
            if (list != null && list.size() != 0) {
                AllEvent allEvent = new AllEvent();
                allEvent.events = list;
                allEvent.date = date;
                activity.allEvents.add(allEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Turns one Holiday into Event entries, one for each usable date string, and appends them to the
 * list given at construction. Each event takes the holiday's name and the calendar name given at
 * construction.
 */
package com.mi.calendar.agenda.utils;

import com.mi.calendar.agenda.dpcalendar.Holiday;
import com.mi.calendar.agenda.model.Event;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class HolidayEventConsumer implements Consumer {
    public final String calendarName;
    public final List events;

    public HolidayEventConsumer(String str, ArrayList arrayList) {
        this.calendarName = str;
        // The reference is stored, not copied, so added events appear directly in the caller's
        // list.
        this.events = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.calendarName;
        Holiday holiday = (Holiday) obj;
        int i = Utils.pendingCount;
        ArrayList arrayList = new ArrayList();
        List<String> date = holiday.getDate();
        for (int i2 = 0; i2 < date.size(); i2++) {
            String str2 = date.get(i2);
            // Null and empty date strings are skipped: a holiday with dates A, empty and B adds
            // two events.
            if (str2 != null && !str2.equalsIgnoreCase("")) {
                String name = holiday.getName();
                Event event = new Event(name, str2, 20, true, false, str);
                this.events.add(event);
            }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}

/*
 * Deletes one event, matched by id, from the MonthWiseViewActivity.eventsByDate list for
 * pendingEventDate, following the same steps as the single-day delete branch of onActivityResult.
 * When it runs through anyMatch over a copy of list, removing from list does not disturb the scan,
 * and remove(Object) finds the same Event reference. Returning true ends the scan at the first
 * match. If the list empties, the date's key is dropped and calendarViewNew.d receives a Calendar
 * for that date.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;


import java.util.List;
import java.util.function.Predicate;

class RemoveEventFromDayPredicate implements Predicate {
    public final MonthWiseViewActivity activity;
    public final Event target;
    public final List list;

    public RemoveEventFromDayPredicate(MonthWiseViewActivity activity, Event event, List list) {
        this.activity = activity;
        this.target = event;
        this.list = list;
    }

    @Override  // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        Event event = (Event) obj;
        if (this.target.getEventId() != event.getEventId()) {
            return false;
        }
        this.list.remove(event);
        if (this.list.size() != 0) {
            this.activity.eventsByDate.put(this.activity.pendingEventDate, this.list);
            return true;
        }
        this.activity.eventsByDate.remove(this.activity.pendingEventDate);
        this.activity.binding.calendarViewNew.d(Utils.createCalendar(this.activity.pendingEventDate.getYear(), this.activity.pendingEventDate.getMonthValue(), this.activity.pendingEventDate.getDayOfMonth()));
        return true;
    }
}

/*
 * Deletes the first event whose id matches the target from the eventsByDate list for
 * MonthWiseViewActivity.pendingEventDate. It puts the shortened list back under that date, or
 * drops the key once the list is empty, as the all-events delete branch of onActivityResult does
 * for the map. Unlike RemoveEventFromDayPredicate, it makes no calendarViewNew call. Returning
 * true stops anyMatch at the first match.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.Event;


import java.util.List;
import java.util.function.Predicate;

class RemoveEventOnlyPredicate implements Predicate {
    public final MonthWiseViewActivity activity;
    public final Event target;
    public final List list;

    public RemoveEventOnlyPredicate(MonthWiseViewActivity activity, Event event, List list) {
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
        return true;
    }
}

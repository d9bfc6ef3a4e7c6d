/*
 * Removes one event, matched by id, from a single AllEvent entry of MonthWiseViewActivity;
 * AllEventRemoveMatcher runs it as the inner predicate over a copy of that entry's event list.
 * Returning true ends the anyMatch scan at the first match. When the removal leaves the list
 * empty, the whole date entry leaves the activity's allEvents, and calendarViewNew.d receives a
 * Calendar built from pendingEventDate.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.AllEvent;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;


import java.util.List;
import java.util.function.Predicate;

class AllEventNestedRemoveMatcher implements Predicate {
    public final AllEventRemoveMatcher parent;
    public final List list;
    public final AllEvent allEvent;

    public AllEventNestedRemoveMatcher(AllEventRemoveMatcher allEventRemoveMatcher, List list, AllEvent allEvent) {
        this.parent = allEventRemoveMatcher;
        this.list = list;
        this.allEvent = allEvent;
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
        if (event.getEventId() != this.parent.target.getEventId()) {
            return false;
        }
        // The scan runs over a copy that holds the same Event references as list, so
        // remove(Object) finds this element and the copy's iteration is not disturbed.
        this.list.remove(event);
        if (this.list.size() != 0) {
            this.allEvent.events = this.list;
            return true;
        }
        this.parent.activity.allEvents.remove(this.allEvent);
        this.parent.activity.binding.calendarViewNew.d(Utils.createCalendar(this.parent.activity.pendingEventDate.getYear(), this.parent.activity.pendingEventDate.getMonthValue(), this.parent.activity.pendingEventDate.getDayOfMonth()));
        return true;
    }
}

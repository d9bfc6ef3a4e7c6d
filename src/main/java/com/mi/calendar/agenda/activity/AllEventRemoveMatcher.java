/*
 * Finds the AllEvent entry for MonthWiseViewActivity.pendingEventDate and deletes the target event
 * from it, following the same steps as the all-events delete branch of onActivityResult. test
 * returns false for entries on other dates. For the first entry on that date it returns true
 * whether or not an event was removed, so anyMatch stops there.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.AllEvent;
import com.mi.calendar.agenda.model.Event;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class AllEventRemoveMatcher implements Predicate {
    public final MonthWiseViewActivity activity;
    public final Event target;

    public AllEventRemoveMatcher(MonthWiseViewActivity activity, Event event) {
        this.activity = activity;
        this.target = event;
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
        AllEvent allEvent = (AllEvent) obj;
        if (!allEvent.date.equals(this.activity.pendingEventDate)) {
            return false;
        }
        List eventList = allEvent.events;
        if (eventList != null && eventList.size() > 0) {
            // The inner scan walks a copy while AllEventNestedRemoveMatcher edits the original
            // eventList; an entry holding no matching id is left unchanged.
            new ArrayList(eventList).stream().anyMatch(new AllEventNestedRemoveMatcher(this, eventList, allEvent));
        }
        return true;
    }
}

/*
 * A Predicate over Event objects whose and, negate and or return the java.util.function.Predicate
 * default compositions. Its test casts the argument to Event, so a value of any other type fails
 * with ClassCastException.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.Event;


import java.util.function.Predicate;

class EventUnusedPredicate implements Predicate {
    public EventUnusedPredicate() {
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
        throw null;
    }
}

package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.Event;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Casts the argument to Event. test always throws a NullPointerException, so no call to it can
 * return.
 */
class EventUnusedPredicate implements Predicate {
    public EventUnusedPredicate() {
    }

    @Override  // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        Event event = (Event) obj;
        throw null;
    }
}

/*
 * A Predicate over AllEvent entries whose and, negate and or return the
 * java.util.function.Predicate default compositions. Its test casts the argument to AllEvent, so a
 * value of any other type fails with ClassCastException, and then reads the entry's date.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.model.AllEvent;

import java.time.LocalDate;

import java.util.function.Predicate;

class AllEventDatePredicate implements Predicate {
    public AllEventDatePredicate() {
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
        LocalDate localDate = ((AllEvent) obj).date;
        throw null;
    }
}

/*
 * Iterable of consecutive LocalDate values. Each call to iterator gets its own cursor, starting at
 * start, so a range can be looped over more than once, and each next() moves that cursor on by one
 * day.
 */
package com.mi.calendar.agenda.utils;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Every day from start to end, both included. An end before the start gives no days.
 */
public final class DateRange implements Iterable<LocalDate> {
    public final LocalDate start;
    public final LocalDate end;

    public DateRange(LocalDate start, LocalDate end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator<LocalDate> iterator() {
        return new Iterator<LocalDate>() {
            private LocalDate next = start;

            @Override
            public boolean hasNext() {
                // start equal to end yields one day, and start one day after end yields none.
                return !next.isAfter(end);
            }

            @Override
            public LocalDate next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                LocalDate current = next;
                next = next.plusDays(1);
                return current;
            }
        };
    }
}

/*
 * Callback for a tap on an event row, with its day and position.
 */
package com.mi.calendar.agenda.adapters;

import com.mi.calendar.agenda.model.Event;

import java.time.LocalDate;

public interface EventListener {
    void onEventClick(Event event, LocalDate localDate, int i);
}

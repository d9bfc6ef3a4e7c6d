/*
 * Callback for picking a search result, given its position and event.
 */
package com.mi.calendar.agenda.adapters;

import com.mi.calendar.agenda.model.Event;

public interface EventSearchListener {
    void onEventSelected(int i, Event event);
}

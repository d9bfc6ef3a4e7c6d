/* Stand-in for the Calldorado SDK (not served by any Maven registry): the re-engagement events,
 * kept in memory for the life of the process. */
package com.calldorado.ui.aftercall.reengagement.database.dao;

import android.content.Context;

import java.util.ArrayList;

public class EventRepository {
    private static EventRepository instance;
    private final ArrayList<EventModel> events = new ArrayList<>();

    public static synchronized EventRepository getInstance(Context context) {
        if (instance == null) {
            instance = new EventRepository();
        }
        return instance;
    }

    public synchronized void insert(EventModel event) {
        events.add(event);
    }
}

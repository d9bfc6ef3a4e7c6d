/* Stand-in for the Quavidor tracker SDK (not served by any registry): only what its network Request
 * calls. */
package com.quavidor.io.tracker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** One batch of events; its text is the JSON array that the Emitter posts. */
public class EventsCollection {
    private final List<Event> events;

    public EventsCollection(List<Event> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(new JSONObject(event.payload));
        }
        return array.toString();
    }
}

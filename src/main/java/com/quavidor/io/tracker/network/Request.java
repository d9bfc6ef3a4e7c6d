/*
 * Pairs one batch of events, wrapped in an EventsCollection for the request body, with the ids of
 * the stored rows they came from, so those rows can be deleted after the request.
 */
package com.quavidor.io.tracker.network;

import com.quavidor.io.tracker.EventsCollection;

import java.util.ArrayList;
import java.util.List;

public class Request {
    public final EventsCollection eventsCollection;
    public final List eventIds;

    public Request(ArrayList eventCollection, ArrayList eventIds) {
        this.eventsCollection = new EventsCollection(eventCollection);
        this.eventIds = eventIds;
    }
}

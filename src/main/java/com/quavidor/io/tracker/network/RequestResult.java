package com.quavidor.io.tracker.network;

import java.util.List;

/**
 * Class holds the result of a request to the collector, namely the status code, and the ids
 * of the events which were sent in that request (so they can be deleted from the local db).
 * If there was an error sending to the collector, the status code will be
 * negative.
 */
public class RequestResult {

    public final int statusCode;
    public final List eventIds;

    /**
     * Emitter passes -1 when waiting for the request was interrupted, failed or timed out. Any
     * value outside 200–299 is logged as a failure.
     */
    public RequestResult(int statusCode, List eventIds) {
        this.statusCode = statusCode;
        this.eventIds = eventIds;
    }

}

/* Stand-in for the Quavidor tracker SDK (not served by any registry): only what the app and the
 * SDK's Emitter call. */
package com.quavidor.io.tracker;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * The collection context of a location tracker (answers which permissions the app holds), and a
 * stored event that the Emitter reads back and sends.
 */
public class Event {
    private final Context context;
    /** The event's fields, sent as one JSON object. */
    final HashMap<String, Object> payload;
    /** The event's row id in the event store. */
    public Long timestamp;

    public Event(Context context) {
        this.context = context;
        this.payload = new HashMap<>();
    }

    public Event(HashMap<String, Object> payload) {
        this.context = null;
        this.payload = payload != null ? payload : new HashMap<>();
    }

    public boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void put(String key, Object value) {
        payload.put(key, value);
    }
}

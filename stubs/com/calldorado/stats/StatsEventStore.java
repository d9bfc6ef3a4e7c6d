/* Stand-in for the Calldorado SDK (not served by any Maven registry): the local stat store. Stats
 * wait here for the stats worker; there is no server to send them to, so they are kept for the
 * process. e() is the name the tree calls for inserting one event. */
package com.calldorado.stats;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public final class StatsEventStore {
    private static final ArrayList<String> events = new ArrayList<>();

    private StatsEventStore() {
    }

    /** Stores one event; an empty name is no stat and throws. */
    public static synchronized void e(String event) {
        if (TextUtils.isEmpty(event)) {
            throw new IllegalArgumentException("empty stat event");
        }
        events.add(event);
    }

    public static void recordEvent(Context context, String event) {
        e(event);
    }
}

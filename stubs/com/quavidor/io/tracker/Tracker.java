/* Stand-in for the Quavidor tracker SDK (not served by any registry): only what the app calls. It
 * keeps the consent the app sets; its emitter is the SDK's own. */
package com.quavidor.io.tracker;

import com.quavidor.io.tracker.emitter.Emitter;

public class Tracker {
    private static Tracker instance;

    /** 1 = the user agreed to location data collection, 0 = not. */
    public volatile int consent;
    /** Sends the stored events: the SDK's own Emitter, which the SDK's setup creates for the partner's account. */
    public volatile Emitter emitter;

    private Tracker() {
    }

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    /** Location collection. It needs a location tracker, which only the SDK's setup creates. */
    public static final class Collector {
        public static volatile LocationTracker locationTracker;

        private Collector() {
        }

        public static void start() {
            LocationTracker tracker = locationTracker;
            if (tracker == null) {
                Logger.logError("Collector", "Cannot enable location collection without first setting up Tracker. Use Tracker.setup()");
                return;
            }
            tracker.tracker.emitter.stopped.set(getInstance().consent != 1);
        }
    }
}

/* Stand-in for the Quavidor tracker SDK (not served by any registry): only what the app calls. Location updates it receives are dropped: nothing is stored or sent. */
package com.quavidor.io.tracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;

public class LocationTracker implements LocationListener {
    public final Context context;
    public final Tracker tracker;
    public final Event event;

    public LocationTracker(Context context, Tracker tracker) {
        this.context = context;
        this.tracker = tracker;
        this.event = new Event(context);
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}

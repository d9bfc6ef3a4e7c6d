/* Stand-in for the Quavidor tracker SDK (not served by any registry): only what the app calls. */
package com.quavidor.io.tracker;

import android.content.Context;
import android.content.pm.PackageManager;

/** The collection context of a location tracker: answers which permissions the app holds. */
public class Event {
    private final Context context;

    public Event(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

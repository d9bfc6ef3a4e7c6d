/* Stand-in for the Quavidor tracker SDK (not served by any registry): only what the app calls. */
package com.quavidor.io.tracker;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Logger {
    /** Every error logged so far, as "tag: message". */
    public static final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    private Logger() {
    }

    public static void logError(String tag, String message) {
        logs.add(tag + ": " + message);
        Log.e(tag, message);
    }
}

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

    /** Logs an error; with arguments, message is a String.format pattern. */
    public static void e(String tag, String message, Object... args) {
        logError(tag, args.length == 0 ? message : String.format(message, args));
    }

    public static void logError(String tag, String message) {
        logs.add(tag + ": " + message);
        Log.e(tag, message);
    }
}

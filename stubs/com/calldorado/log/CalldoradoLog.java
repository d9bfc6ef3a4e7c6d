/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's log, to logcat. */
package com.calldorado.log;

import android.util.Log;

public final class CalldoradoLog {
    private CalldoradoLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}

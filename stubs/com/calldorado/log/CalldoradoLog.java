/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's log, handed on to
 * the SDK logger (logcat). */
package com.calldorado.log;

import unnamed.Logger2;

public final class CalldoradoLog {
    private CalldoradoLog() {
    }

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void log(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger2.warn(tag, message);
    }

    public static void error(String tag, String message) {
        Logger2.error(tag, message);
    }
}

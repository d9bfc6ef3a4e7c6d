/* Stand-in for the Calldorado SDK (not served by any Maven registry): holds the host app's listener
 * for the SDK's loading events. */
package com.calldorado;

public class CalldoradoEventsManager {
    private static CalldoradoEventsManager instance;

    public CalldoradoEventCallback callback;

    public static synchronized CalldoradoEventsManager getInstance() {
        if (instance == null) {
            instance = new CalldoradoEventsManager();
        }
        return instance;
    }

    public interface CalldoradoEventCallback {
        void onLoadingStarted();
    }
}

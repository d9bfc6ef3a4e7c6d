/*
 * Callbacks that the remote config helpers call after a fetch succeeds or fails.
 */
package com.mi.calendar.agenda.firebaseconfig;

public interface RemoteConfigLoadListener {
    void onConfigLoaded();
    void onConfigFailed();
}

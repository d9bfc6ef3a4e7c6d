/*
 * Callbacks HomeWatcher fires for the home key and the recent-apps key.
 */
package com.mi.calendar.agenda.homeclick;

public interface OnHomePressedListener {
    void onHomePressed();

    void onRecentAppsPressed();
}

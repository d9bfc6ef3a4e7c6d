/*
 * Called by showAdIfAvailable when no ad is loaded, or after the shown ad is dismissed or fails to
 * show.
 */
package com.mi.calendar.agenda.ads;

public interface ShowOpenAdCompleteListener {
    void onShowComplete();
}

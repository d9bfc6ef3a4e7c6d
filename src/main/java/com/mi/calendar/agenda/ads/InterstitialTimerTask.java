/*
 * Extends TimerTask with a final run method, so it can be scheduled on a java.util.Timer.
 */
package com.mi.calendar.agenda.ads;

import java.util.TimerTask;

class InterstitialTimerTask extends TimerTask {

    public final void run() {
        throw null;
    }
}

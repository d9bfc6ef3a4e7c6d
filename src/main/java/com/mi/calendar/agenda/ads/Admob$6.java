/*
 * Runnable that takes no arguments and keeps no captured state.
 */
package com.mi.calendar.agenda.ads;

class Admob$6 implements Runnable {
    Admob$6() {
    }

    @Override
    public final void run() {
        throw null;
    }
}

/*
 * Implements Runnable with a single final run method.
 */
package com.mi.calendar.agenda.ads;

class InterstitialRunnable implements Runnable {

    public final void run() {
        throw null;
    }
}

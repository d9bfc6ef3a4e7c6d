/*
 * Starts the phone-state receiver through ReceiverStarter on a separate thread, using the context
 * held by the given service.
 */
package com.calldorado.receivers;

import com.calldorado.stats.ReceiverStarter;

class PhoneStateStarterThread extends Thread {
    public final WicForegroundService service;
    public PhoneStateStarterThread(WicForegroundService service) { this.service = service; }
    @Override
    public final void run() {
        ReceiverStarter.start(service.context, "PhoneStateReceiver");
    }
}

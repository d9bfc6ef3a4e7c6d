/*
 * Background thread that starts the receiver named "PhoneStateReceiver" with the service's
 * context, so that call runs off the caller's thread.
 */
package com.calldorado.receivers;

import com.calldorado.stats.ReceiverStarter;

class CallStateThread extends Thread {
    private final ForegroundService service;

    public CallStateThread(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ReceiverStarter.startReceiver(service.context, "PhoneStateReceiver");
    }
}

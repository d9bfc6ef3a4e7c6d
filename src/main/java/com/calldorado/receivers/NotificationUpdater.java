package com.calldorado.receivers;

import com.calldorado.log.CalldoradoLog;

import unnamed.ConfigStore;

/**
 * Runs as the delayed check scheduled by showNotification. It re-posts the notification with the
 * current search only while the shown name is still the unknown-caller text and the service has
 * not finished.
 */
class NotificationUpdater implements Runnable {
    public final ForegroundService service;
    public NotificationUpdater(ForegroundService service) { this.service = service; }

    @Override
    public final void run() {
        if (service.application != null
                && service.displayName != null
                && service.displayName.equals(ConfigStore.getInstance(service.context).unknownCallerName)
                && !service.isFinishing) {
            CalldoradoLog.debug("ForegroundService", "run: updating notification");
            service.showNotification(service.clientConfig.getSearchConfig().getSearch());
        }

    }
}

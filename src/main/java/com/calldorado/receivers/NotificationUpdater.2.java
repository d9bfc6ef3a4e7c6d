package com.calldorado.receivers;

import com.calldorado.log.CalldoradoLog;
import com.calldorado.search.Search;
import com.calldorado.translations.TranslationManager;

/**
 * Runs as the delayed check scheduled by showNotification. It refreshes the notification only
 * while the shown name is still the pending-caller text and the service has not finished.
 */
class NotificationUpdater implements Runnable {
    public final WicForegroundService service;
    public NotificationUpdater(WicForegroundService service) { this.service = service; }
    @Override
    public final void run() {
        if (service.application != null
                && service.notificationName != null
                && service.notificationName.equals(TranslationManager.getInstance(service.context).pendingCallerName)
                && !service.serviceFinished) {
            CalldoradoLog.info("WicForegroundService", "run: updating notification");
            service.showNotification(Search.createEmpty());
        }
    }
}

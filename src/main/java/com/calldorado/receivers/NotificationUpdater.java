package com.calldorado.receivers;

import com.calldorado.log.CalldoradoLog;
import com.calldorado.search.Search;
import com.calldorado.translations.TranslationManager;

/**
 * A delayed refresh that re-posts the notification only while the title is still the
 * unknown-caller text and the service is running.
 */
class NotificationUpdater implements Runnable {
    private final LegacyForegroundService service;

    public NotificationUpdater(LegacyForegroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.application != null && service.notificationTitle != null &&
                service.notificationTitle.equals(TranslationManager.getInstance(service.context).unknownCaller) &&
                !service.serviceFinished) {
            CalldoradoLog.debug("ForegroundService", "run: updating notification");
            service.showSearchNotification(Search.getCurrent());
        }

    }
}

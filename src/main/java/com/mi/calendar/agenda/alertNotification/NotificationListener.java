package com.mi.calendar.agenda.alertNotification;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface NotificationListener {
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): enters the foreground with the
 * call notification's id; from API 29 on it names the phone-call service type that the manifest
 * declares for the call-tracking service. */
package com.calldorado;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground(Service service, Notification notification) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(11553353, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
        } else {
            service.startForeground(11553353, notification);
        }
    }
}

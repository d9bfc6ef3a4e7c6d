/* Stand-in for the Calldorado SDK (not served by any Maven registry): device and app facts; the header
 * of the SDK's screens names the host app. */
package com.calldorado.util;

import android.content.Context;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getHeaderText(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}

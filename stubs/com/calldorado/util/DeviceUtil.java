/* Stand-in for the Calldorado SDK (not served by any Maven registry): device and app facts. */
package com.calldorado.util;

import android.content.Context;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}

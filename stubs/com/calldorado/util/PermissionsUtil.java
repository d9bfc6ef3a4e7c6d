/* Stand-in for the Calldorado SDK (not served by any Maven registry): stores the accepted conditions in
 * the consent config. */
package com.calldorado.util;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

public final class PermissionsUtil {
    private PermissionsUtil() {
    }

    public static void setConditionsAccepted(Context context, boolean accepted) {
        CalldoradoApplication.getInstance(context).configs.consentConfig().setConditionsAccepted(accepted);
    }

    public static void setAcceptedConditions(Context context, String acceptedConditions) {
        CalldoradoApplication.getInstance(context).configs.consentConfig().setAcceptedConditions(acceptedConditions);
    }

    public static boolean isCalldoradoAccepted(Context context) {
        return CalldoradoApplication.getInstance(context).configs.consentConfig().conditionsAccepted;
    }
}

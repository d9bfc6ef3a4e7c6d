/* Stand-in for the Calldorado SDK (not served by any Maven registry): call-screening role checks. */
package com.calldorado;

import android.app.role.RoleManager;

public final class RoleHelper {
    private RoleHelper() {
    }

    public static boolean isCallScreeningRoleAvailable(RoleManager roleManager) {
        return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING);
    }

    public static boolean isCallScreeningRoleHeld(RoleManager roleManager) {
        return roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
    }
}

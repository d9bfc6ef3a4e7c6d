/*
 * Static helpers that check whether a permission is granted, whether it is declared in the app's
 * manifest, and whether overlay drawing is allowed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

public abstract class PermissionUtil {
    public static boolean hasPermission(Context context, String str) {
        int i;
        try {
            i = PermissionChecker.checkSelfPermission(context, str);
        } catch (NoClassDefFoundError unused) {
            // If the androidx permission checker class is missing at runtime, the permission is
            // treated as granted, since 0 equals PackageManager.PERMISSION_GRANTED.
            i = 0;
        }
        if (i == 0) {
            Logger2.info("f4G", "GRANTED " + str);
            return true;
        }
        Logger2.error("f4G", "DENIED " + str);
        return false;
    }

    public static boolean isPermissionDeclared(Context context, String str) {
        PackageInfo packageInfo;
        try {
            // 4096 is PackageManager.GET_PERMISSIONS, which makes requestedPermissions filled in;
            // a missing package info or permission list yields false.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (!(packageInfo == null || packageInfo.requestedPermissions == null)) {
            for (String permission : packageInfo.requestedPermissions) {
                if (permission.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean canDrawOverlays(Context context) {
        try {
            return Settings.canDrawOverlays(context);
        } catch (Exception unused) {
            return false;
        }
    }
}

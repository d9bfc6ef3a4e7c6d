package com.mi.calendar.agenda.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

/**
 * The runtime permissions the app asks for: calendar read and write, and phone calls (for the
 * after-call screen). One shared instance.
 */
public final class PermissionHandler {

    private static final PermissionHandler INSTANCE = new PermissionHandler();

    public final String[] calendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private PermissionHandler() {
    }

    public static PermissionHandler getInstance() {
        return INSTANCE;
    }

    /** Calendar read and write, then phone calls. */
    public static String[] getPermissions() {
        return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.CALL_PHONE};
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasReadCalendarPermission(Context context) {
        return isGranted(context, Manifest.permission.READ_CALENDAR);
    }

    public static boolean hasWriteCalendarPermission(Context context) {
        return isGranted(context, Manifest.permission.WRITE_CALENDAR);
    }

    public static boolean hasCallPhonePermission(Context context) {
        return isGranted(context, Manifest.permission.CALL_PHONE);
    }

    /** True when every permission of getPermissions() is granted. */
    public boolean hasPermissions(Context context) {
        for (String permission : getPermissions()) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the calendar permissions; the listener gets the combined result. */
    public void requestPermissions(Activity activity, MultiplePermissionsListener listener) {
        Dexter.withContext(activity).withPermissions(calendarPermissions).withListener(listener).check();
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    public void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

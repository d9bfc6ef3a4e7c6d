/* Stand-in for the Calldorado SDK (not served by any Maven registry): start and permission requests.
 * start() marks the SDK as started and initialised for the call-tracking service, hands the SDK's
 * init to WorkManager (InitSDKWorker) and calls back. */
package com.calldorado.permissions;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.services.InitSDKWorker;

import java.util.ArrayList;

public final class CalldoradoPermissionHandler {
    private CalldoradoPermissionHandler() {
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /** Opens the overlay settings when the permission is missing; calls back at once otherwise. */
    public static void requestOverlayPermission(Context context, Calldorado.OverlayCallback callback) {
        if (!Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (callback != null) {
            callback.onOverlayResult();
        }
    }

    public static void requestPermissions(Context context, ArrayList<String> permissions,
                                          boolean includeCdoPermissions, Calldorado.FullCallback callback) {
        if (context instanceof Activity && permissions != null && !permissions.isEmpty()) {
            ((Activity) context).requestPermissions(permissions.toArray(new String[0]), 0);
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** From a service (from names it) there is no screen to ask on: the SDK's permissions wait for the next start. */
    public static void requestPermissions(Context context, String from) {
    }

    /** Marks the SDK as started and initialised, which lets the call-tracking service handle calls, and schedules its init. */
    public static void start(Context context, Bundle extras, Calldorado.FullCallback callback) {
        CalldoradoApplication.getInstance(context).started = true;
        CalldoradoApplication.getInstance(context).configs.getAftercallConfig().setSdkInitialized(true);
        try {
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(InitSDKWorker.class).build());
        } catch (IllegalStateException e) {
            // WorkManager was not initialised in this process (no initializer is declared)
            Log.w("CalldoradoPermissionHandler", "SDK init not scheduled: " + e.getMessage());
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}

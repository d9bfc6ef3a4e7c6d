/*
 * Handles the result of the calendar read and write permission check in the privacy flow. When
 * both are granted it records acceptance of the privacy step and logs it. It then either posts the
 * notification check handled by PrivacyPolicyActivty$5 or routes straight to the overlay or
 * language screen. A permanent denial sends the user to the app's system settings; any other
 * denial leaves the user on the privacy screen with no further step started.
 */
package com.mi.calendar.agenda.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.utils.AppUtils;

import java.util.List;

class PrivacyPolicyActivty$6 implements MultiplePermissionsListener {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$6(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Skips any rationale UI and lets the system dialog appear.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        multiplePermissionsReport.getGrantedPermissionResponses();
        boolean allGranted = multiplePermissionsReport.areAllPermissionsGranted();
        PrivacyPolicyActivty privacyPolicyActivty = activity;
        if (allGranted) {

            // privacy_checked goes into the same preference file as SliderActivity's
            // slider_checked; apply() writes it in the background.
            SharedPreferences sharedPreferences = privacyPolicyActivty.getSharedPreferences("com.mi.calendar.agenda.preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("privacy_checked", true);
            editor.apply();
            // The privacy_accept event is logged before any navigation starts.
            AppUtils.logEvent(privacyPolicyActivty, 1, "privacy_accept");

            // POST_NOTIFICATIONS needs a runtime grant from API 33. The routing then happens in
            // PrivacyPolicyActivty$5, so this method returns early. The check is posted, as in
            // PrivacyPolicyActivty$4, so that Dexter has finished this one first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String[] permissions = new String[]{
                        Manifest.permission.POST_NOTIFICATIONS
                };
                new Handler(Looper.getMainLooper()).post(() -> Dexter.withContext(privacyPolicyActivty).withPermissions(permissions).withListener(new PrivacyPolicyActivty$5(privacyPolicyActivty)).check());
                return;
            }
            // Below API 33 no notification grant is needed, so routing happens here directly, with
            // the same two targets as PrivacyPolicyActivty$5.
            if (!Settings.canDrawOverlays(privacyPolicyActivty)) {
                privacyPolicyActivty.startActivity(new Intent(privacyPolicyActivty, OverlayPermissionActivity.class));
                privacyPolicyActivty.finish();
            } else {
                privacyPolicyActivty.startActivity(new Intent(privacyPolicyActivty, ActivityLanguage.class).putExtra("isSplash", true));
                privacyPolicyActivty.finish();
            }
        }
        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            PrivacyPolicyActivty.openAppSettings(privacyPolicyActivty);
        }
    }
}

package com.mi.calendar.agenda.activity;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Handles the call-permission result and only moves on to calendar permissions when all of them
 * were granted.
 */
class PrivacyPolicyActivty$4 implements MultiplePermissionsListener {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$4(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues straight to the system dialog without showing a rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        multiplePermissionsReport.getGrantedPermissionResponses();
        boolean allGranted = multiplePermissionsReport.areAllPermissionsGranted();
        if (allGranted) {
            int noRequest = PrivacyPolicyActivty.NO_REQUEST;
            // The next step, the calendar permissions, is handled by PrivacyPolicyActivty$6. It is
            // posted: Dexter clears its listener after this callback returns (when the permissions
            // were granted already), which would drop a check started inside it.
            new Handler(Looper.getMainLooper()).post(() -> Dexter.withContext(activity).withPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).withListener(new PrivacyPolicyActivty$6(activity)).check());

        }
        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            PrivacyPolicyActivty.openAppSettings(activity);
        }
    }
}

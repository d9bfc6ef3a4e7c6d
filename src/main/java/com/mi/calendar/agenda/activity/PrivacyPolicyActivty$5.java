/*
 * Last step of the permission chain, for the notification permission on API 33 and later; it
 * routes onward whatever the user chose, then closes the privacy screen.
 */
package com.mi.calendar.agenda.activity;

import android.content.Intent;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mi.calendar.agenda.language.ActivityLanguage;

import java.util.List;

class PrivacyPolicyActivty$5 implements MultiplePermissionsListener {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$5(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The rationale step is skipped and the system dialog is shown straight away.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        multiplePermissionsReport.getGrantedPermissionResponses();
        PrivacyPolicyActivty privacyPolicyActivty = activity;
        // Without the draw-over-other-apps permission the user goes to OverlayPermissionActivity;
        // with it, to ActivityLanguage flagged isSplash. The grant result is not consulted, so a
        // denied notification permission does not hold the user on this screen.
        if (!Settings.canDrawOverlays(privacyPolicyActivty)) {
            privacyPolicyActivty.startActivity(new Intent(privacyPolicyActivty, OverlayPermissionActivity.class));
            privacyPolicyActivty.finish();
        } else {
            privacyPolicyActivty.startActivity(new Intent(privacyPolicyActivty, ActivityLanguage.class).putExtra("isSplash", true));
            privacyPolicyActivty.finish();
        }
    }
}

package com.mi.calendar.agenda.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.mi.calendar.agenda.utils.PermissionHandler;

import java.util.List;

/**
 * Result of the calendar permission request made from AskPermissionActivity: the screen goes on
 * whatever was granted; a permanent refusal first opens the app's settings.
 */
public final class AskPermissionListener implements MultiplePermissionsListener {
    public final AskPermissionActivity activity;

    public AskPermissionListener(AskPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.isAnyPermissionPermanentlyDenied()) {
            PermissionHandler.getInstance().openAppSettings(activity);
        }
        activity.proceed();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }
}

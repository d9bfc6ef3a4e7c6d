package com.mi.calendar.agenda.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mi.calendar.agenda.utils.AppUtils;

import java.util.List;

/**
 * Result of the location request made from LocationPermissionActivity. When neither location
 * permission was granted, "denied_permenant" is set to 1, so the start screens (ActivityLanguage,
 * MonthWiseViewActivity) stop sending the user back here; then the screen goes on.
 */
public final class LocationPermissionListener implements MultiplePermissionsListener {
    public final LocationPermissionActivity activity;

    public LocationPermissionListener(LocationPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.getGrantedPermissionResponses().isEmpty()) {
            AppUtils.saveIntPreference(activity, 1, "denied_permenant");
        }
        activity.proceed();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }
}

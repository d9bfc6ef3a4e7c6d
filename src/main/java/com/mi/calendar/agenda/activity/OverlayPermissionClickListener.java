/*
 * Handles the action button on the after-call permission panel. If runtime permissions were
 * already granted when this listener was built, it asks AfterCallFeatureActivity for overlay
 * access. Otherwise it requests PermissionHandler's permission list with request code 1024.
 */
package com.mi.calendar.agenda.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.mi.calendar.agenda.utils.PermissionHandler;

public final class OverlayPermissionClickListener implements View.OnClickListener {

    public final AfterCallFeatureActivity activity;
    /**
     * A snapshot taken when the panel was set up; it is not checked again on click.
     */
    public final boolean hasPermission;

    public OverlayPermissionClickListener(AfterCallFeatureActivity activity, boolean hasPermission) {
        this.activity = activity;
        this.hasPermission = hasPermission;
    }

    @Override
    public final void onClick(View view) {
        if (hasPermission) {
            activity.requestOverlayPermission();
            return;
        }
        PermissionHandler.getInstance();
        ActivityCompat.requestPermissions(activity, PermissionHandler.getPermissions(), 1024);
    }
}

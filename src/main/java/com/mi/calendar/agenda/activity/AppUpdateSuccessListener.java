/*
 * Handles the result of a Play Core in-app update check for the month view. When the update-info
 * task succeeds, the result is cast to AppUpdateInfo. If the checks below pass, the activity's own
 * appUpdateManager starts the flow with the activity as host.
 */
package com.mi.calendar.agenda.activity;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Starts an in-app update only when an update is available (2) and the immediate flow (1) is
 * allowed; otherwise the result is ignored.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener {
    /**
     * Supplies both the appUpdateManager that starts the flow and the activity that hosts it and
     * receives its result.
     */
    public final MonthWiseViewActivity activity;

    public AppUpdateSuccessListener(MonthWiseViewActivity monthWiseViewActivity) {
        this.activity = monthWiseViewActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        boolean active = MonthWiseViewActivity.isActive;
        MonthWiseViewActivity activity = this.activity;
        activity.getClass();
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                // Request code 123 is the code under which the activity's onActivityResult gets
                // this flow's outcome. A SendIntentException is only printed, and the user stays
                // on the current screen.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}

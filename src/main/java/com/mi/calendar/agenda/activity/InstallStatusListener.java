/*
 * Receives install-state updates from Play Core. It reads the install status and the activity's
 * isActive flag but changes no state.
 */
package com.mi.calendar.agenda.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStatusListener implements InstallStateUpdatedListener {
    @Override
    public final void onStateUpdate(InstallState installState) {
        boolean active = MonthWiseViewActivity.isActive;
        installState.installStatus();
    }
}

/*
 * Runs deferred UI work for one of two screens, selected by kind. Kind 0 refreshes the holiday
 * lists of ChooseCountryActivity, but only while AppUtils.isActivityAlive reports it alive. Any
 * other kind moves OverlayPermissionActivity's view pager on by one page and posts a new runnable
 * of kind 1 on the activity's handler after 1500 ms, so each run schedules the next.
 */
package com.mi.calendar.agenda.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.utils.AppUtils;

public final class ActivityUpdateRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityUpdateRunnable(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                ChooseCountryActivity chooseCountryActivity = (ChooseCountryActivity) appCompatActivity;
                // When the check fails nothing runs, so a late run touches no views.
                if (AppUtils.isActivityAlive(chooseCountryActivity)) {
                    chooseCountryActivity.loadHolidays();
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    chooseCountryActivity.binding.progress.setVisibility(8);
                    chooseCountryActivity.holidayAdapter.notifyDataSetChanged();
                    // The strip of selected holidays is shown only when at least one holiday is
                    // selected.
                    if (chooseCountryActivity.selectedHolidays.size() != 0) {
                        chooseCountryActivity.binding.topRecyclerView.setVisibility(0);
                        chooseCountryActivity.selectedAdapter.notifyDataSetChanged();
                        return;
                    }
                    chooseCountryActivity.binding.topRecyclerView.setVisibility(8);
                    return;
                }
                return;
            default:
                // Cycle through the first three pages, then reschedule
                OverlayPermissionActivity overlayPermissionActivity = (OverlayPermissionActivity) appCompatActivity;
                // state holds the next page index, and resetting it at 3 keeps it within pages 0
                // to 2. Example: a run with state 2 shows page 2 and leaves state at 3, so the
                // next run resets it and shows page 0.
                if (overlayPermissionActivity.state >= 3) {
                    overlayPermissionActivity.state = 0;
                }
                overlayPermissionActivity.binding.viewPager.setCurrentItem(overlayPermissionActivity.state);
                overlayPermissionActivity.state++;
                overlayPermissionActivity.handler.postDelayed(new ActivityUpdateRunnable(overlayPermissionActivity, 1), 1500L);
                return;
        }
    }
}

/*
 * Runs one of two jobs for the month view, chosen by the action number. Action 0 clears the year
 * adapter's pending flag and starts loading country data, whose result goes to
 * MonthDataLoadListener. Any other action pushes activity.allEvents into allEventAdapter, hides
 * the list views, and posts a delayed runnable that shows either the event list or the empty view.
 */
package com.mi.calendar.agenda.activity;

import android.util.Log;
import android.view.View;

import com.mi.calendar.agenda.adapters.YearViewsAdapter;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;

public final class ViewUpdateRunnable implements Runnable {
    public final int action;
    public final MonthWiseViewActivity activity;
    public ViewUpdateRunnable(MonthWiseViewActivity monthWiseViewActivity, int i) {
        this.action = i;
        this.activity = monthWiseViewActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MonthWiseViewActivity activity = this.activity;
        switch (i) {
            case 0:
                boolean active = MonthWiseViewActivity.isActive;
                activity.getClass();
                // The year adapter's pending-selection flag is cleared before the fetch starts, so
                // month taps are taken again.
                YearViewsAdapter.selectionPending = false;
                Log.e("APPP", "get api data : 0");
                Utils.loadCountryData(activity, new MonthDataLoadListener(activity), false);
                return;

            default:
                boolean active2 = MonthWiseViewActivity.isActive;
                ArrayList allEvents = activity.allEvents;
                Log.e("MonthWiseViewActivity", "setAllEventAdapter: " + allEvents.size());
                activity.allEventAdapter.setEvents(allEvents);
                // With events, the empty view and the day list are hidden first, then
                // showListRunnable is posted on showEmptyViewHandler. The first run after
                // isVisibleFlag is set waits 50 ms, and later runs wait 200 ms.
                if (allEvents != null && allEvents.size() > 0) {
                    activity.binding.emptyView.setVisibility(View.GONE);
                    activity.binding.eventListView.setVisibility(View.GONE);
                    if (activity.isVisibleFlag) {
                        activity.isVisibleFlag = false;
                        activity.animationDuration = 50;
                    } else {
                        activity.animationDuration = 200;
                    }
                    activity.showEmptyViewHandler.postDelayed(activity.showListRunnable,  activity.animationDuration);
                    return;
                }
                // With no events, both lists are hidden and showEmptyRunnable is posted on
                // hideListHandler. It reuses whatever animationDuration was last set, for example
                // 200 after a non-empty run.
                activity.binding.eventListView.setVisibility(View.GONE);
                activity.binding.allEventListView.setVisibility(View.GONE);
                activity.hideListHandler.postDelayed(activity.showEmptyRunnable,  activity.animationDuration);
        }
    }
}

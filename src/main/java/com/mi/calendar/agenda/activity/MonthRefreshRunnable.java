/*
 * Schedules how MonthWiseViewNewActivity shows its all-events list after a reload. Kind 0 gives
 * allEvents to the adapter. If the list is empty, it hides both lists and posts the empty view
 * after hideDelay. Otherwise it hides the empty view and posts showAllEventsTask, and while
 * loadPending is set it first waits 500 ms for a kind-1 run. Kind 1 clears loadPending and posts
 * showAllEventsTask after 50 ms.
 */
package com.mi.calendar.agenda.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.mi.calendar.agenda.utils.AppUtils;

public final class MonthRefreshRunnable implements Runnable {

    public final int kind;
    public final MonthWiseViewNewActivity activity;

    public MonthRefreshRunnable(MonthWiseViewNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.getClass();
                if (AppUtils.isActivityAlive(activity)) {
                    Log.e("NewActivity", "setAllEventAdapter: " + activity.allEvents.size());
                    activity.allEventAdapter.setEvents(activity.allEvents);
                    // For example, an empty list with a hideDelay of 200 shows the empty view 200
                    // ms later.
                    if (activity.allEvents == null || activity.allEvents.size() == 0) {
                        activity.binding.eventListView.setVisibility(View.GONE);
                        activity.binding.allEventListView.setVisibility(View.GONE);
                        activity.delayHandler.postDelayed(activity.showEmptyViewTask, (long) activity.hideDelay);
                        return;
                    }
                    activity.binding.emptyView.setVisibility(View.GONE);
                    // The single-day list stays hidden in this branch; only showAllEventsTask
                    // brings up the list that comes next.
                    activity.binding.eventListView.setVisibility(View.GONE);
                    if (activity.loadPending) {
                        new Handler(Looper.myLooper()).postDelayed(new MonthRefreshRunnable(activity, 1), 500);
                        return;
                    }
                    // hideDelay is set to the same delay used for the list, and a later empty
                    // refresh waits that long before showing the empty view.
                    activity.hideDelay = 200;
                    activity.mainHandler.postDelayed(activity.showAllEventsTask, 200);
                    return;
                }
                return;

            default:
                activity.loadPending = false;
                // After the first delayed load, the shorter 50 ms delay is used for both the list
                // and any later empty view.
                activity.hideDelay = 50;
                activity.mainHandler.postDelayed(activity.showAllEventsTask, 50);
        }
    }
}

/*
 * Receives a loaded event list for MonthWiseViewActivity only when AppUtils.isActivityAlive
 * accepts the activity. It then rebuilds the activity's eventsByDate map and hands the grouped
 * result to MonthCalendarRunnable on the UI thread.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.util.HashMap;
import java.util.List;

class MonthDataLoadListener implements Utils.OnDataLoadListener {
    public final MonthWiseViewActivity activity;

    public MonthDataLoadListener(MonthWiseViewActivity monthWiseViewActivity) {
        this.activity = monthWiseViewActivity;
    }

    @Override
    public final void onDataLoaded(List list) {
        if (AppUtils.isActivityAlive(this.activity)) {
            if (this.activity.eventsByDate != null) {
                // The activity's map is emptied before it is passed to Utils.mapEventsToCalendar,
                // so no key from an earlier load is left in it when the mapping starts.
                this.activity.eventsByDate.clear();
            }
            HashMap groupedEvents = Utils.mapEventsToCalendar(list, this.activity.eventsByDate);
            this.activity.runOnUiThread(new MonthCalendarRunnable(0, this, groupedEvents));
        }
    }
}

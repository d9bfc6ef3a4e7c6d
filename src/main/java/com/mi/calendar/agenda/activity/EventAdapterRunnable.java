/*
 * Pushes the loaded events of MonthWiseViewNewActivity into its list adapter and its calendar.
 * Kind 0 sets the all-events adapter. Then, if refreshDelay is 10 or 1, it marks the scheme dates
 * and reselects selectedDate; for any other value it posts a second instance that does that
 * calendar step 50 ms later.
 */
package com.mi.calendar.agenda.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public final class EventAdapterRunnable implements Runnable {

    public final int kind;
    public final MonthWiseViewNewActivity owner;
    /**
     * Map of scheme dates handed to the calendar's setSchemeDate.
     */
    public final Map events;

    public EventAdapterRunnable(MonthWiseViewNewActivity owner, Map events, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.events = events;
    }

    @Override
    public final void run() {
        MonthWiseViewNewActivity activity = owner;
        switch (kind) {
            case 0: {
                Log.e("NewActivity", "setAllEventAdapter: " + activity.allEvents.size());
                activity.allEventAdapter.setEvents(activity.allEvents);
                if (activity.refreshDelay == 10 || activity.refreshDelay == 1) {
                    activity.binding.calendarViewNew.setSchemeDate(events);
                    activity.selectDate(activity.selectedDate);
                    return;
                }
                // Looper.myLooper() ties the retry to the current thread's looper, so this must
                // run on a looper thread such as the UI thread.
                new Handler(Looper.myLooper()).postDelayed(new EventAdapterRunnable(owner, events, 1), 50);
                return;
            }
            // The delayed retry applies the dates without checking refreshDelay again.
            default:
                activity.binding.calendarViewNew.setSchemeDate(events);
                activity.selectDate(activity.selectedDate);
                return;
        }
    }
}

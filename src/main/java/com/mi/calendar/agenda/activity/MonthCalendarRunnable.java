/*
 * Runs three deferred jobs chosen by kind. Kind 0 takes a MonthDataLoadListener and a map of
 * scheme dates. It installs the date-select and month-change listeners on the calendar of
 * MonthWiseViewActivity, then marks the dates and reselects selectedDay, either at once or through
 * a kind-1 run 50 ms later. Kind 1 does only the marking and reselection. Any other kind refreshes
 * the app widgets and reschedules the widget's update runnable.
 */
package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public final class MonthCalendarRunnable implements Runnable {

    public final int kind;
    /**
     * target and payload are cast by kind: a MonthDataLoadListener and a Map for kinds 0 and 1,
     * and a NewAppWidget and a Context otherwise.
     */
    public final Object target;
    public final Object payload;

    public MonthCalendarRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MonthDataLoadListener callback = (MonthDataLoadListener) target;
                Map map = (Map) payload;
                MonthWiseViewActivity activity = callback.activity;
                activity.binding.calendarViewNew.setOnCalendarSelectListener(new MonthDateSelectListener(callback));
                activity.binding.calendarViewNew.setOnMonthChangeListener(new MonthChangeCallback(callback));
                // Only refreshDelay values of 10 and 1 apply the dates right away.
                int loadState = activity.refreshDelay;
                if (loadState != 10 && loadState != 1) {
                    // Not ready yet: apply the scheme dates after a short delay.
                    new Handler(Looper.myLooper()).postDelayed(new MonthCalendarRunnable(1, callback, map), 50L);
                } else {
                    activity.binding.calendarViewNew.setSchemeDate(map);
                    activity.selectDate(activity.selectedDay);
                }
                return;
            }

            case 1: {
                MonthDataLoadListener callback = (MonthDataLoadListener) target;
                Map map = (Map) payload;
                MonthWiseViewActivity activity = callback.activity;
                activity.binding.calendarViewNew.setSchemeDate(map);
                Log.e("VVV", "onCalendarSelect:6 " + activity.selectedDay);
                activity.selectDate(activity.selectedDay);
                return;
            }

            default: {
                NewAppWidget widget = (NewAppWidget) target;
                Context context = (Context) payload;
                Handler handler = widget.handler;
                try {
                    NewAppWidget.updateWidgets(context);
                } catch (NullPointerException e) {
                    // A NullPointerException during the update removes the pending update
                    // callbacks, but the postDelayed below still runs, so the widget keeps
                    // refreshing every 10000 ms either way.
                    handler.removeCallbacks(widget.updateRunnable);
                    e.printStackTrace();
                }
                handler.postDelayed(widget.updateRunnable, 10000L);
                return;
            }
        }
    }
}

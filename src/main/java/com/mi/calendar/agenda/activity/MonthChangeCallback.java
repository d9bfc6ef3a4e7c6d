/*
 * One callback object serves three unrelated interfaces, and owner is cast differently for each.
 * It is a MonthWiseViewActivity for rating changes, a MonthDataLoadListener for month changes and
 * a SplashScreenActivity for the splash keep-on-screen check. Using an interface with the wrong
 * kind of owner throws ClassCastException.
 */
package com.mi.calendar.agenda.activity;

import android.os.Handler;
import android.util.Log;

import androidx.core.splashscreen.SplashScreen;

import com.haibin.calendarview.CalendarView;
import com.mi.calendar.agenda.rating.BaseRatingBar;

public final class MonthChangeCallback implements CalendarView.OnMonthChangeListener, BaseRatingBar.OnRatingChangeListener, SplashScreen.KeepOnScreenCondition {

    public final Object owner;

    public MonthChangeCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRatingChange(float ratingProgress) {
        ((MonthWiseViewActivity) owner).ratingValue = ratingProgress;
    }

    @Override
    public final void onMonthChange(int year, int month) {
        Log.e("MonthView", "onMonthChange cal ------>>>>>>>>>>>>");
        MonthWiseViewActivity activity = ((MonthDataLoadListener) owner).activity;
        // Only a real change of year or month resets state; a repeated report of the month already
        // shown is ignored.
        if (activity.selectedYear != year || activity.selectedMonth != month) {
            activity.binding.calendarViewNew.b();
            // Pending show-list and show-empty runnables are cancelled so that a delayed update
            // queued for the previous month cannot change the views after the switch.
            Handler handler = activity.showEmptyViewHandler;
            if (handler != null) {
                handler.removeCallbacks(activity.showListRunnable);
            }
            Handler handler2 = activity.hideListHandler;
            if (handler2 != null) {
                handler2.removeCallbacks(activity.showEmptyRunnable);
            }
            activity.selectedYear = year;
            activity.selectedMonth = month;
            activity.updateTitle(0);
            activity.selectedDay = null;
            activity.selectDate(null);
        }
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // The splash screen stays up for as long as the activity's keepOnScreen flag is true.
        return ((SplashScreenActivity) owner).keepOnScreen;
    }
}

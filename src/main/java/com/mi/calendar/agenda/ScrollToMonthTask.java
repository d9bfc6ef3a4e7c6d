/*
 * Scrolls the activity's year list towards a month and arranges for that month to be highlighted.
 * run first attaches a new MonthHighlightScrollListener and stores it on the activity's
 * yearScrollListener field. When the start and target positions are at most one apart, or
 * scrolling throws, the listener is removed and a MonthHighlightTask is posted to the list.
 * Otherwise the list scrolls to the target with the listener still attached. restartDelayedTask is
 * called at the end of every path.
 */
package com.mi.calendar.agenda;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.databinding.ActivityMainBinding;

import org.joda.time.DateTime;

public final class ScrollToMonthTask implements Runnable {
    public final BusinessActivity activity;
    /**
     * The list position at the time the task was created. It is compared with position to decide
     * whether a scroll is needed at all.
     */
    public final int currentPosition;
    public final DateTime date;
    /**
     * Target adapter position in yearListView to move to and highlight.
     */
    public final int position;

    public ScrollToMonthTask(BusinessActivity businessActivity, int i, DateTime dateTime, int i2) {
        this.activity = businessActivity;
        this.position = i;
        this.date = dateTime;
        this.currentPosition = i2;
    }

    @Override
    public final void run() {
        BusinessActivity businessActivity = this.activity;
        final DateTime dateTime = this.date;
        int monthOfYear = dateTime.getMonthOfYear();
        final int i2 = this.position;
        // The listener is stored on the activity before any scrolling. This lets the near-position
        // and error paths below find it and remove it again.
        MonthHighlightScrollListener yearScrollListener =
                new MonthHighlightScrollListener(businessActivity, i2, monthOfYear);
        businessActivity.yearScrollListener = yearScrollListener;
        businessActivity.binding.yearListView.addOnScrollListener(yearScrollListener);
        try {
            // Adjacent or same position: skip scrolling and finish right away
            if (Math.abs(this.currentPosition - i2) == 0 || Math.abs(this.currentPosition - i2) == 1) {
                // Example: with currentPosition 5 and position 6 the distance is 1, so no scroll
                // is requested. The listener is detached and the highlight is posted to run later
                // on the list's message queue.
                int monthOfYear2 = dateTime.getMonthOfYear();
                RecyclerView.OnScrollListener listener = businessActivity.yearScrollListener;
                if (listener != null) {
                    businessActivity.binding.yearListView.removeOnScrollListener(listener);
                }
                ActivityMainBinding binding = businessActivity.binding;
                if (binding != null) {
                    binding.yearListView.post(new MonthHighlightTask(businessActivity, i2, monthOfYear2));
                }
            } else {
                // A distance of 2 or more, for example 5 to 8, makes the list jump straight to
                // position 8, leaving the listener added above attached.
                businessActivity.binding.yearListView.scrollToPosition(i2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception falls back to the same steps as the near-position branch: detach the
            // listener and post the highlight for the date's month.
            int monthOfYear3 = dateTime.getMonthOfYear();
            RecyclerView.OnScrollListener listener2 = businessActivity.yearScrollListener;
            if (listener2 != null) {
                businessActivity.binding.yearListView.removeOnScrollListener(listener2);
            }
            ActivityMainBinding binding2 = businessActivity.binding;
            if (binding2 != null) {
                binding2.yearListView.post(new MonthHighlightTask(businessActivity, i2, monthOfYear3));
            }
        }
        // Runs after the scroll, the early finish or the failure alike.
        businessActivity.restartDelayedTask();
    }
}

/*
 * Highlights one month cell in the year page at a stored adapter position, repeating the steps of
 * BusinessActivity.scrollToMonth but writing the activity's public fields. It shares delayHandler
 * and delayedRunnable with the activity, so starting it cancels any highlight already running, and
 * onDestroy can cancel this one. The handler binds to the current thread's looper, so it has to
 * run on a looper thread such as the main thread, as View.post provides.
 */
package com.mi.calendar.agenda;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.adapters.YearViewsAdapter;
import com.mi.calendar.agenda.customViews.MonthView;
import com.mi.calendar.agenda.utils.AppUtils;

class MonthHighlightTask implements Runnable {
    final  int  selectedYearPosition;
    final  int  selectedMonth;
    final  BusinessActivity activity;

    MonthHighlightTask(BusinessActivity activity, int selectedYearPosition, int selectedMonth) {
        this.activity=activity;
        this.selectedYearPosition = selectedYearPosition;
        this.selectedMonth = selectedMonth;
    }

    @Override
    public final void run() {
        // Null when the page at that position is not laid out, in which case nothing happens.
        RecyclerView.ViewHolder viewHolder = activity.binding.yearListView.findViewHolderForAdapterPosition(this.selectedYearPosition);
        if (viewHolder instanceof YearViewsAdapter.YearViewHolder) {
            MonthView monthView;
            switch (selectedMonth) {
                case 1:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).january;
                    break;
                case 2:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).february;
                    break;
                case 3:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).march;
                    break;
                case 4:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).april;
                    break;
                case 5:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).may;
                    break;
                case 6:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).june;
                    break;
                case 7:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).july;
                    break;
                case 8:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).august;
                    break;
                case 9:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).september;
                    break;
                case 10:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).october;
                    break;
                case 11:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).november;
                    break;
                case 12:
                    monthView = ((YearViewsAdapter.YearViewHolder)viewHolder).december;
                    break;
                // Month values outside 1 to 12 leave no cell to highlight.
                default:
                    monthView = null;
            }

            if (monthView != null) {
                // One-slot array so the inner runnable can advance the frame count between
                // reposts.
                int[] count = new int[]{0};
                // Cancels the activity's current highlight, whether it was started here or by
                // scrollToMonth.
                if (activity.delayHandler != null && activity.delayedRunnable != null) {
                    activity.delayHandler.removeCallbacks(activity.delayedRunnable);
                }

                // Dropping and rebuilding the handler means every run posts on a fresh one.
                activity.delayHandler = null;
                // Only while the activity is valid is a handler built and the runnable posted; the
                // runnable is stored in activity.delayedRunnable as it is posted, so a later
                // highlight or onDestroy can remove it.
                if (AppUtils.isContextValid(activity.activityRef)) {
                    if (activity.delayHandler == null) {
                        activity.delayHandler = new Handler(Looper.myLooper());
                    }

                    // Steps the month highlight animation every 100 ms, then resets it.
                    activity.delayHandler.post(activity. delayedRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // Once the activity is no longer valid a run neither draws nor
                            // reposts.
                            if (AppUtils.isContextValid(activity.activityRef)) {
                                monthView.setAnimationCount(count[0]);
                                monthView.invalidate();
                                // Counts 0 to 4 each show a frame and repost after 100 ms; at 5
                                // the frame is set and at once reset to -1, so the animation ends
                                // after six runs.
                                if (count[0] < 5) {
                                    activity.delayHandler.postDelayed(this, 100L);
                                } else {
                                    monthView.setAnimationCount(-1);
                                    monthView.invalidate();
                                }

                                count[0]++;
                            }
                        }
                    });

                }
            }
        }

    }
}

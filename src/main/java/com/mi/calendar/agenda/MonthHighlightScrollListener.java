/*
 * One-shot scroll listener: on its first scroll callback it posts a MonthHighlightTask for the
 * stored year position and month to the year list, then removes itself.
 */
package com.mi.calendar.agenda;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class MonthHighlightScrollListener extends RecyclerView.OnScrollListener {

    final  int  selectedYearPosition;
    final  int  selectedMonth;
    final BusinessActivity activity;

    MonthHighlightScrollListener(BusinessActivity activity, int selectedYearPosition, int selectedMonth) {
        this.activity=activity;
        this.selectedYearPosition=selectedYearPosition;
        this.selectedMonth=selectedMonth;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int defaultIndex = BusinessActivity.defaultIndex;
        if (activity.binding != null) {
            // Posting defers the highlight until after the current scroll and layout pass.
            activity. binding.yearListView.post(new MonthHighlightTask(activity,selectedYearPosition, selectedMonth));
        }

        activity.binding.yearListView.removeOnScrollListener(this);
    }
}

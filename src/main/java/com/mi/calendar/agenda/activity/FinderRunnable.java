/*
 * Runs the search steps of FinderActivity, chosen by kind. Kind 0 filters the activity's events by
 * searchQuery and passes the result to showSearchResults. Before filtering it posts kind 1 to the
 * UI thread, which updates the clear icon and shows the progress spinner. Kind 2 shows the no-data
 * state. Other kinds publish the activity's items to the adapter and scroll either to the cached
 * todayIndex or to the first item dated today.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.adapters.SearchAdapter;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;

import java.time.LocalDate;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public final class FinderRunnable implements Runnable {
    public final int kind;
    public final FinderActivity activity;

    public FinderRunnable(FinderActivity finderActivity, int i) {
        this.kind = i;
        this.activity = finderActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FinderActivity finderActivity = this.activity;
        switch (i) {
            case 0:
                // Filter the events by the current query
                finderActivity.runOnUiThread(new FinderRunnable(finderActivity, 1));
                String str = finderActivity.searchQuery;
                ArrayList<Event> arrayList = finderActivity.events;
                // A null or blank query passes a new list holding every event, unfiltered.
                if (str == null || str.trim().isEmpty()) {
                    finderActivity.showSearchResults(new ArrayList<>(arrayList));
                    return;
                }
                // Drops events with FilterPredicate(0) first, then keeps only names that contain the
                // trimmed, lower-cased query.
                finderActivity.showSearchResults((List) arrayList.stream().filter(new FilterPredicate(0)).filter(new TextMatchPredicate(finderActivity.searchQuery.trim().toLowerCase(), 1)).collect(Collectors.toList()));
                return;
            case 1:
                String str2 = finderActivity.searchQuery;
                // The clear icon is shown only while the query has non-blank text.
                if (str2 == null || str2.trim().isEmpty()) {
                    finderActivity.binding.ivCross.setVisibility(8);
                } else {
                    finderActivity.binding.ivCross.setVisibility(0);
                }
                // The spinner and the no-data layout are switched only when the spinner is hidden;
                // if it is already showing, this step does nothing.
                if (finderActivity.binding.progress.getVisibility() == 8) {
                    finderActivity.binding.loutNoData.setVisibility(8);
                    finderActivity.binding.progress.setVisibility(0);
                    return;
                }
                return;
            case 2:
                // Hides both the spinner and the list, and shows the no-data layout.
                finderActivity.binding.progress.setVisibility(8);
                finderActivity.binding.recyclerView.setVisibility(8);
                finderActivity.binding.loutNoData.setVisibility(0);
                return;
            default:
                // Show the results and scroll to today's first event
                if (AppUtils.isActivityAlive(finderActivity)) {
                    ArrayList arrayList2 = finderActivity.items;
                    if (arrayList2.size() != 0) {
                        SearchAdapter searchAdapter = finderActivity.adapter;
                        if (searchAdapter != null) {
                            // The adapter's own list is cleared and refilled in place rather than
                            // replaced.
                            ArrayList arrayList3 = searchAdapter.events;
                            arrayList3.clear();
                            arrayList3.addAll(arrayList2);
                            finderActivity.adapter.notifyDataSetChanged();
                        }
                        if (arrayList2.size() != 0) {
                            int i4 = finderActivity.todayIndex;
                            // -1 means no position was found on an earlier run, and that triggers
                            // the scan. Any other value is scrolled to directly.
                            if (i4 != -1) {
                                finderActivity.binding.recyclerView.scrollToPosition(i4);
                            } else {
                                LocalDate now = LocalDate.now();
                                now.plusDays(1L);
                                // localDate is today's ISO yyyy-MM-dd string, compared
                                // case-insensitively with each item's date, and the first match
                                // wins. Example: if positions 0 to 3 hold earlier days and
                                // position 4 is the first dated today, todayIndex becomes 4.
                                String localDate = now.toString();
                                for (int i5 = 0; i5 < arrayList2.size(); i5++) {
                                    try {
                                        Event event = (Event) arrayList2.get(i5);
                                        if (event.getDate() != null && !event.getDate().isEmpty()) {
                                            if (localDate.equalsIgnoreCase(event.getDate())) {
                                                finderActivity.todayIndex = i5;
                                                finderActivity.binding.recyclerView.scrollToPosition(i5);
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // The list is shown even when no item matched today; it then keeps its
                        // current scroll position.
                        finderActivity.binding.recyclerView.setVisibility(0);
                        finderActivity.binding.loutNoData.setVisibility(8);
                    } else {
                        finderActivity.binding.recyclerView.setVisibility(8);
                        finderActivity.binding.loutNoData.setVisibility(0);
                    }
                    finderActivity.binding.progress.setVisibility(8);
                    return;
                }
                return;
        }
    }
}

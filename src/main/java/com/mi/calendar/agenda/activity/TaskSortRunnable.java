/*
 * Rebuilds the task list of AllTaskActivity in two stages. Kind 0 reloads every event through
 * Utils.getAllEvents, sorts them and splits the events of type 11 into four groups. It fills a new
 * taskItems list with those groups in a fixed order, putting a header string before each group
 * except the first. It then posts kind 1 to the UI thread, and kind 1 calls showTaskList.
 */
package com.mi.calendar.agenda.activity;

import android.text.format.DateUtils;
import android.util.Log;

import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public final class TaskSortRunnable implements Runnable {

    public final int kind;
    public final AllTaskActivity activity;

    public TaskSortRunnable(AllTaskActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0 groups the tasks into pinned, upcoming, overdue and completed, then shows them on the UI thread.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.allEvents.clear();
                activity.allEvents.addAll(Utils.getAllEvents(activity));
                // The sort key comes from SelectorFunction(0); each group keeps that order because
                // the groups are filled while walking the sorted list.
                Collections.sort(activity.allEvents, Comparator.comparing(new SelectorFunction(0)));
                activity.taskItems = new ArrayList<>();
                ArrayList<Event> arrayList = new ArrayList<>();
                ArrayList<Event> arrayList2 = new ArrayList<>();
                ArrayList<Event> arrayList3 = new ArrayList<>();
                ArrayList<Event> arrayList4 = new ArrayList<>();
                for (int i = 0; i < activity.allEvents.size(); i++) {
                    Event event = (Event) activity.allEvents.get(i);
                    // Only events of type 11 are grouped; all other events are left out of
                    // taskItems.
                    if (event.getType() == 11) {
                        // Completion takes priority over date: a completed task goes to Completed
                        // with taskType 0, whatever its start time.
                        if (event.getComplete()) {
                            event.setTaskType(0);
                            arrayList4.add(event);
                        } else {
                            // The start time is compared with the current moment, not the start of
                            // today, so a task due earlier today counts as overdue; at 15:00, a
                            // task at 09:00 today gets taskType 2.
                            Date time = Calendar.getInstance().getTime();
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(event.getEventStartTime());
                            Date time2 = instance.getTime();
                            // The isToday check only writes to the log and does not affect the
                            // grouping.
                            if (DateUtils.isToday(instance.getTimeInMillis())) {
                                Log.e("Task", "today day " + time2);
                            }
                            if (time2.before(time)) {
                                event.setTaskType(2);
                                arrayList3.add(event);
                                Log.e("Task", "Date specified [" + time2 + "] is before today [" + time + "]");
                            } else {
                                // Pinning matters only for tasks that are not yet due; a pinned
                                // task that is overdue still goes to OverDue.
                                if (event.getPin()) {
                                    event.setTaskType(3);
                                    arrayList.add(event);
                                } else {
                                    event.setTaskType(1);
                                    arrayList2.add(event);
                                }
                                Log.e("Task", "Date specified [" + time2 + "] is NOT before today [" + time + "]");
                            }
                        }
                    }
                }
                // Pinned tasks lead the list without a header, and every other group gets its
                // header only when it is non-empty; one pinned task and two completed ones give
                // [pinned, "Completed", c1, c2].
                if (arrayList.size() != 0) {
                    activity.taskItems.addAll(arrayList);
                }
                if (arrayList2.size() != 0) {
                    activity.taskItems.add("Upcoming");
                    activity.taskItems.addAll(arrayList2);
                }
                if (arrayList3.size() != 0) {
                    activity.taskItems.add("OverDue");
                    activity.taskItems.addAll(arrayList3);
                }
                if (arrayList4.size() != 0) {
                    activity.taskItems.add("Completed");
                    activity.taskItems.addAll(arrayList4);
                }
                // showTaskList is run on the UI thread through runOnUiThread, whichever thread ran
                // kind 0.
                activity.runOnUiThread(new TaskSortRunnable(activity, 1));
                return;

            default:
                activity.showTaskList();
        }
    }
}

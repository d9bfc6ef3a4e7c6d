/*
 * Shows every stored task (type 11 event) in one list grouped into pinned, OverDue, Upcoming and
 * Completed rows, and keeps that list in step as tasks are added, edited, checked, pinned or
 * deleted. onCreate loads and groups events on a worker thread, then showTaskList builds a
 * TaskAdapter over taskItems, which mixes String header rows with Event rows. Each later change
 * edits taskItems in place, usually by removing a row (and any header it leaves empty) and
 * inserting it under the right header, then notifies the adapter, or calls showTaskList while no
 * adapter exists. Row taps and sheet actions share selectedPosition, which must point at the
 * acted-on row.
 */
package com.mi.calendar.agenda.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.BusinessActivity;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.adapters.TaskAdapter;
import com.mi.calendar.agenda.alertNotification.NotificationBroadcaster;
import com.mi.calendar.agenda.alertNotification.NotificationTasksBroadcast;
import com.mi.calendar.agenda.adapters.TaskListener;
import com.mi.calendar.agenda.databinding.ActivityTaskBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.BottomSheetFragment;
import com.mi.calendar.agenda.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * TaskListener receives checkbox and row taps from TaskAdapter, and
 * BottomSheetFragment.BottomListener receives the sheet's Pin, Done, Edit and Delete actions; both
 * paths work on taskItems through selectedPosition.
 */
public class AllTaskActivity extends AppCompatActivity implements TaskListener, BottomSheetFragment.BottomListener {
    /**
     * Compared with a row index before the row above it is read, so index 0, which has nothing
     * above it, never leads to a lookup at index -1.
     */
    public static final int NONE = 0;
    /**
     * Data-binding view of activity_task, set in onCreate before any listener, loader result or
     * showTaskList call can use it.
     */
    public ActivityTaskBinding binding;
    /**
     * Null until showTaskList runs with a non-empty list; every change path checks it and falls
     * back to showTaskList, which creates it.
     */
    public TaskAdapter adapter;
    /**
     * Every stored event as returned by Utils.getAllEvents; the loader thread sorts it by start
     * time, and a 111 result refills it to look up a new task's id.
     */
    public final ArrayList<Event> allEvents = new ArrayList<>();
    /**
     * Handed to TaskAdapter, so its contents are what the list shows after a notify call. It holds
     * the header Strings OverDue, Upcoming and Completed, each followed by its Event rows, with
     * pinned open tasks at the front and no header above them.
     */
    public ArrayList<Object> taskItems = new ArrayList<>();
    /**
     * Index in taskItems of the row being acted on; -1 until a row is tapped or showTaskList
     * matches notyId.
     */
    public int selectedPosition = -1;
    /**
     * Id of a task to open straight away, read from the noty_id extra; -1 when the extra is
     * absent.
     */
    public int notyId = -1;
    /**
     * Set in onCreate when a running task has MainActivity as its base; onBackPressed then only
     * finishes this screen instead of also starting BusinessActivity.
     */
    public boolean openedFromMain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, ahead of any layout inflation on this screen.
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getLanguageCode(this));
        // Portrait is locked on every API level except 26, where no orientation request is made.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be inflated here, before the toolbar, buttons and list views below are
        // reached through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task);

        // One analytics event with fixed parameters is logged each time the screen is created.
        Bundle bundle = new Bundle();
        bundle.putString("event_from", "AllTaskActivity");
        bundle.putSerializable("event_details", "open class");
        FirebaseAnalytics.getInstance(this).logEvent("AllTaskActivity_custom_event", bundle);
        binding.toolbar.setTitle(getString(R.string.task));
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // showTaskList compares this id with each Event row's id and opens the sheet for the first
        // match.
        if (getIntent() != null)
            notyId = getIntent().getIntExtra("noty_id", -1);
        // The toolbar back arrow goes through onBackPressed, so the openedFromMain check applies
        // to it as to the back key.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(CalendarAppUtils.a(this)));
        binding.addEvent.setRippleColor(CalendarAppUtils.a(this));

        // Only the spinner shows until the loader reaches showTaskList, which swaps in either the
        // list or the no-data layout.
        binding.progress.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loutNoData.setVisibility(View.GONE);

        // Request 111 is answered in onActivityResult, which looks up the stored copy of the new
        // task and inserts it.
        binding.addEvent.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, AddTasksActivity.class), 111);
        });

        // Reading and grouping run off the UI thread; showTaskList is posted back only after
        // taskItems is fully built.
        new Thread(() -> {
            allEvents.clear();
            allEvents.addAll(Utils.getAllEvents(AllTaskActivity.this));
            // Ascending start time. Each bucket below is filled in this order, so rows within a
            // group start earliest first; equal times keep their load order because
            // Collections.sort is stable.
            Collections.sort(allEvents, (o1, o2) -> Long.compare(o1.getEventStartTime(), o2.getEventStartTime()));

            taskItems.clear();
            // The buckets hold completed tasks, overdue ones (pending), pinned tasks not yet
            // started (today, whatever their date) and unpinned tasks not yet started (upcoming).
            ArrayList<Event> complete = new ArrayList<>();
            ArrayList<Event> pending = new ArrayList<>();
            ArrayList<Event> today = new ArrayList<>();
            ArrayList<Event> upcoming = new ArrayList<>();

            for (Event event : allEvents) {
                // Only type 11 entries are tasks.
                if (event.getType() != 11) continue;
                // Completion is checked first, so a completed task is type 0 and goes to Completed
                // even when pinned or past its start.
                if (event.getComplete()) {
                    event.setTaskType(0);
                    complete.add(event);
                } else {
                    // Now is read for each event, and a task is overdue only when its start is
                    // strictly before it. Example: seen at 10:00, a task at 09:00 today becomes
                    // type 2 OverDue while one at 18:00 today is Upcoming; the isToday check only
                    // logs and changes neither.
                    Date currentDate = Calendar.getInstance().getTime();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(event.getEventStartTime());
                    Date eventDate = cal.getTime();
                    if (DateUtils.isToday(cal.getTimeInMillis())) {
                        Log.e("Task", "today day " + eventDate);
                    }
                    if (eventDate.before(currentDate)) {
                        event.setTaskType(2);
                        pending.add(event);
                    } else {
                        // Type 3 marks a pinned task that has not started and type 1 an unpinned
                        // one; an overdue task is type 2 even when pinned.
                        event.setTaskType(event.getPin() ? 3 : 1);
                        if (event.getPin())
                            today.add(event);
                        else
                            upcoming.add(event);
                    }
                }
            }

            // The final order is the pinned rows, then OverDue, then Upcoming, then Completed. A
            // header is added only when its group has rows, so an empty group leaves no header.
            // Pinned future tasks are added with no header string in front of them, so they go
            // first (after OverDue they would show under its header).
            if (!today.isEmpty()) {
                taskItems.addAll(today);
            }

            // A group header is added only together with its rows, never on its own.
            if (!pending.isEmpty()) {
                taskItems.add("OverDue");
                taskItems.addAll(pending);
            }

            if (!upcoming.isEmpty()) {
                taskItems.add("Upcoming");
                taskItems.addAll(upcoming);
            }

            if (!complete.isEmpty()) {
                taskItems.add("Completed");
                taskItems.addAll(complete);
            }

            // showTaskList touches views, so it must run on the UI thread.
            runOnUiThread(() -> {
                showTaskList();
            });
        }).start();


        // Scans the running tasks ActivityManager reports for one whose base activity string
        // contains the MainActivity component; any match sets openedFromMain.
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(Integer.MAX_VALUE);

        for (int i = 0; i < runningTaskInfo.size(); i++) {
            Log.d("Running task", "Running task: " + runningTaskInfo.get(i).baseActivity.toShortString() + "\t\t ID: " + runningTaskInfo.get(i).id);
            if (runningTaskInfo.get(i).baseActivity.toShortString().contains("com.mi.calendar.agenda/com.mi.calendar.agenda.ui.activity.MainActivity")) {
                openedFromMain = true;
            }
        }
    }

    /**
     * Called by the adapter when a row's checkbox flips. The row leaves its group and is placed
     * where its new state belongs, then the event is saved. Checking puts it at the top of
     * Completed; unchecking puts it at index 0 if pinned, otherwise into OverDue or Upcoming by
     * its start time.
     */
    @Override
    public void onCompleteChanged(int position, Event event, boolean isChecked) {
        // Stored so later sheet actions refer to this same row.
        selectedPosition = position;
        Log.e("CheckChange", "position: " + position + " isCheck: " + isChecked);
        // The flag is set on the Event held in the list, so the placement below and the save after
        // it both see the new state.
        event.setComplete(isChecked);
        boolean isFound = false;
        if (isChecked) {
            event.setTaskType(0);
            // A header directly above means this row is the first of its group.
            if (position != 0) {
                isFound = taskItems.get(position - 1) instanceof String;
            }
            boolean isFoundNext = false;
            // The row below is checked only when position is less than size - 2, so for the
            // second-to-last row isFoundNext stays false.
            if (position < taskItems.size() - 2) {
                isFoundNext = taskItems.get(position + 1) instanceof String;
            }

            // Worked removal: in [OverDue, A, Upcoming, B], removing A at 1 finds headers on both
            // sides, so A goes and then its empty OverDue header, leaving [Upcoming, B]. The row
            // is removed first so position - 1 still points at the header.
            if (isFound && isFoundNext) {
                taskItems.remove(position);
                taskItems.remove(position - 1);
            } else if (position == taskItems.size() - 1) {
                if (isFound) {
                    taskItems.remove(position);
                    taskItems.remove(position - 1);
                } else
                    taskItems.remove(position);
            } else
                taskItems.remove(position);

            // The event goes directly under the Completed header, so the latest completion is
            // listed first; with no such header, Completed and the event are appended at the end,
            // where the loader also puts that group.
            if (taskItems != null && taskItems.size() != 0) {
                boolean isFoundCompleter = false;
                for (int i = 0; i < taskItems.size(); i++) {
                    if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                        taskItems.add(i + 1, event);
                        isFoundCompleter = true;
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else showTaskList();
                        break;
                    }
                }
                if (!isFoundCompleter) {
                    taskItems.add("Completed");
                    taskItems.add(event);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    else showTaskList();
                }
            } else {
                // Reached when the removal emptied the list, for example when the only task was
                // just checked.
                taskItems.add("Completed");
                taskItems.add(event);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                else showTaskList();
            }
        } else {
            // Unchecking removes the row under the same rules as checking.
            if (position != 0) {
                isFound = taskItems.get(position - 1) instanceof String;
            }
            boolean isFoundNext = false;
            if (position < taskItems.size() - 2) {
                isFoundNext = taskItems.get(position + 1) instanceof String;
            }

            if (isFound && isFoundNext) {
                taskItems.remove(position);
                taskItems.remove(position - 1);
            } else if (position == taskItems.size() - 1) {
                if (isFound) {
                    taskItems.remove(position);
                    taskItems.remove(position - 1);
                } else
                    taskItems.remove(position);
            } else
                taskItems.remove(position);

            // A pinned task goes to index 0 whatever its start time, above every header.
            if (event.getPin()) {
                taskItems.add(0, event);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                else showTaskList();
            } else {
                // Unpinned tasks take the same strictly-before-now test the loader uses to choose
                // OverDue or Upcoming.
                Date currentDate = Calendar.getInstance().getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(event.getEventStartTime());
                Date eventDate = cal.getTime();
                if (DateUtils.isToday(cal.getTimeInMillis())) {
                    Log.e("Task", "today day " + eventDate);
                }
                if (eventDate.before(currentDate)) {
                    event.setTaskType(2);

                    // OverDue placement tries, in order: under an existing OverDue header; else a
                    // new OverDue header just before Completed; else both appended. Example:
                    // [Upcoming, B, Completed, C] becomes [Upcoming, B, OverDue, E, Completed, C].
                    if (taskItems != null && taskItems.size() != 0) {
                        boolean isFoundPending = false;
                        for (int i = 0; i < taskItems.size(); i++) {
                            if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("OverDue")) {
                                taskItems.add(i + 1, event);
                                isFoundPending = true;
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                                break;
                            }
                        }
                        if (!isFoundPending) {
                            boolean isFoundUpcoming = false;
                            for (int i = 0; i < taskItems.size(); i++) {
                                if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                                    isFoundUpcoming = true;
                                    // Inserting the header at the Completed index shifts Completed
                                    // down, so the new header and event sit just above it.
                                    taskItems.add(i, "OverDue");
                                    taskItems.add(i + 1, event);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                    break;
                                }
                            }
                            if (!isFoundUpcoming) {
                                taskItems.add("OverDue");
                                taskItems.add(event);
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                            }
                        }
                    } else {
                        // Reached when the removal left the list empty.
                        taskItems.add("OverDue");
                        taskItems.add(event);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else showTaskList();
                    }
                } else {
                    if (event.getPin()) {
                        event.setTaskType(3);
                        taskItems.add(0, event);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else showTaskList();
                    } else {
                        // Upcoming placement tries, in order: under an existing Upcoming header;
                        // else a new Upcoming header before the first header of any kind; else
                        // both appended. Pinned rows have no header, so the first header sits just
                        // past them. Example: [P, OverDue, A] becomes [P, Upcoming, E, OverDue,
                        // A].
                        event.setTaskType(1);
                        if (taskItems != null && taskItems.size() != 0) {
                            boolean isFoundUpcoming = false;
                            for (int i = 0; i < taskItems.size(); i++) {
                                if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Upcoming")) {
                                    taskItems.add(i + 1, event);
                                    isFoundUpcoming = true;
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                    break;
                                }
                            }
                            if (!isFoundUpcoming) {
                                boolean isFoundOtherTitle = false;
                                for (int i = 0; i < taskItems.size(); i++) {
                                    if (taskItems.get(i) instanceof String) {
                                        isFoundOtherTitle = true;
                                        taskItems.add(i, "Upcoming");
                                        taskItems.add(i + 1, event);
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                        break;
                                    }
                                }
                                if (!isFoundOtherTitle) {
                                    taskItems.add("Upcoming");
                                    taskItems.add(event);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                }
                            }
                        } else {
                            // Reached when the removal left the list empty.
                            taskItems.add("Upcoming");
                            taskItems.add(event);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            else showTaskList();
                        }
                    }
                }
            }
        }
        // The event is saved after the list changes. The 2 is the create-or-update operation of
        // Utils.addUpdateDeleteEvent.
        Utils.addUpdateDeleteEvent(this, event, 2);
    }

    /**
     * Called by the adapter when a row body, not its checkbox, is tapped.
     */
    @Override
    public void onTaskClicked(int position, Event event) {
        selectedPosition = position;
        // The sheet reports back through onOptionSelected, which reads the row through
        // selectedPosition as set here.
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(event, AllTaskActivity.this);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * Two requests return here: 130 from Edit in onOptionSelected and 111 from the add button. A
     * result that is not RESULT_OK, or has no data, leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result from EditTasksActivity, request 130. The edited event replaces the
        // row at selectedPosition. The row moves only when its computed type differs from
        // getTaskType before the edit; otherwise it is refreshed in place.
        if (requestCode == 130) {
            if (resultCode == RESULT_OK && data != null) {
                // The edited task comes back as the event_details extra, the same key Edit used to
                // send it.
                Event event = (Event) data.getSerializableExtra("event_details");
                // This reads the task type carried by the returned event, before setTaskType is
                // applied, and compares it to decide whether the group changed.
                int oldType = event.getTaskType();
                // The row is replaced before the group checks, so the branches that leave it in
                // place already show the new event and only repeat the set and refresh that one
                // row.
                taskItems.set(selectedPosition, event);
                if (event.getComplete()) {
                    // Moves to Completed only if it was not type 0 before; removal and placement
                    // follow onCompleteChanged, and one notify runs after both.
                    if (oldType != 0) {
                        event.setTaskType(0);
                        boolean isFound = false;
                        int position = selectedPosition;
                        // NONE is 0: the first row has nothing above it, so isFound stays false.
                        if (position == NONE) {
                        } else {
                            isFound = taskItems.get(position - 1) instanceof String;
                        }

                        boolean isFoundNext = false;
                        if (position < taskItems.size() - 2) {
                            isFoundNext = taskItems.get(position + 1) instanceof String;
                        }
                        if (isFound && isFoundNext) {
                            taskItems.remove(position);
                            taskItems.remove(position - 1);
                        } else if (position == taskItems.size() - 1) {
                            if (isFound) {
                                taskItems.remove(position);
                                taskItems.remove(position - 1);
                            } else
                                taskItems.remove(position);
                        } else
                            taskItems.remove(position);

                        // Goes under the Completed header, or starts that group at the end of the
                        // list.
                        boolean isFoundCompleter = false;
                        for (int i = 0; i < taskItems.size(); i++) {
                            if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                                taskItems.add(i + 1, event);
                                isFoundCompleter = true;
                                break;
                            }
                        }
                        if (!isFoundCompleter) {
                            taskItems.add("Completed");
                            taskItems.add(event);
                        }
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    } else {
                        taskItems.set(selectedPosition, event);
                        if (adapter != null)
                            adapter.notifyItemChanged(selectedPosition);
                    }
                } else {
                    // Not completed: the strictly-before-now test decides between OverDue and the
                    // not-yet-started types.
                    Date currentDate = Calendar.getInstance().getTime();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(event.getEventStartTime());
                    Date eventDate = cal.getTime();
                    if (DateUtils.isToday(cal.getTimeInMillis())) {
                        Log.e("Task", "today day " + eventDate);
                    }
                    if (eventDate.before(currentDate)) {
                        // Moves to OverDue only if it was not type 2 before; otherwise the row is
                        // refreshed where it is.
                        if (oldType != 2) {
                            event.setTaskType(2);
                            boolean isFound = false;
                            int position = selectedPosition;
                            if (position == NONE) {
                            } else {
                                isFound = taskItems.get(position - 1) instanceof String;
                            }

                            boolean isFoundNext = false;
                            if (position < taskItems.size() - 2) {
                                isFoundNext = taskItems.get(position + 1) instanceof String;
                            }
                            if (isFound && isFoundNext) {
                                taskItems.remove(position);
                                taskItems.remove(position - 1);
                            } else if (position == taskItems.size() - 1) {
                                if (isFound) {
                                    taskItems.remove(position);
                                    taskItems.remove(position - 1);
                                } else
                                    taskItems.remove(position);
                            } else
                                taskItems.remove(position);

                            // Same OverDue placement as onCompleteChanged: under its header, else
                            // a new header just before Completed, else appended.
                            boolean isFoundCompleter = false;
                            for (int i = 0; i < taskItems.size(); i++) {
                                if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("OverDue")) {
                                    taskItems.add(i + 1, event);
                                    isFoundCompleter = true;
                                    break;
                                }
                            }
                            if (!isFoundCompleter) {
                                boolean isFoundUpcoming = false;
                                for (int i = 0; i < taskItems.size(); i++) {
                                    if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                                        isFoundUpcoming = true;
                                        taskItems.add(i, "OverDue");
                                        taskItems.add(i + 1, event);
                                        break;
                                    }
                                }
                                if (!isFoundUpcoming) {
                                    taskItems.add("OverDue");
                                    taskItems.add(event);
                                }
                            }
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        } else {
                            taskItems.set(selectedPosition, event);
                            if (adapter != null)
                                adapter.notifyItemChanged(selectedPosition);
                        }
                    } else {
                        // Not yet started: pinned tasks become type 3 at index 0 and others type 1
                        // under Upcoming, each moved only when the type changed.
                        if (event.getPin()) {
                            if (oldType != 3) {
                                event.setTaskType(3);
                                boolean isFound = false;
                                int position = selectedPosition;
                                if (position == NONE) {
                                } else {
                                    isFound = taskItems.get(position - 1) instanceof String;
                                }

                                boolean isFoundNext = false;
                                if (position < taskItems.size() - 2) {
                                    isFoundNext = taskItems.get(position + 1) instanceof String;
                                }
                                if (isFound && isFoundNext) {
                                    taskItems.remove(position);
                                    taskItems.remove(position - 1);
                                } else if (position == taskItems.size() - 1) {
                                    if (isFound) {
                                        taskItems.remove(position);
                                        taskItems.remove(position - 1);
                                    } else
                                        taskItems.remove(position);
                                } else
                                    taskItems.remove(position);

                                // Index 0 is above every header, where pinned rows live.
                                taskItems.add(0, event);
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            } else {
                                taskItems.set(selectedPosition, event);
                                if (adapter != null)
                                    adapter.notifyItemChanged(selectedPosition);
                            }
                        } else {
                            if (oldType != 1) {
                                event.setTaskType(1);
                                boolean isFound = false;
                                int position = selectedPosition;
                                if (position == NONE) {
                                } else {
                                    isFound = taskItems.get(position - 1) instanceof String;
                                }

                                boolean isFoundNext = false;
                                if (position < taskItems.size() - 2) {
                                    isFoundNext = taskItems.get(position + 1) instanceof String;
                                }
                                if (isFound && isFoundNext) {
                                    taskItems.remove(position);
                                    taskItems.remove(position - 1);
                                } else if (position == taskItems.size() - 1) {
                                    if (isFound) {
                                        taskItems.remove(position);
                                        taskItems.remove(position - 1);
                                    } else
                                        taskItems.remove(position);
                                } else
                                    taskItems.remove(position);

                                // Any exception while checking an index is printed and the search
                                // goes on with the next index.
                                boolean isFoundCompleter = false;
                                for (int i = 0; i < taskItems.size(); i++) {
                                    try {
                                        if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Upcoming")) {
                                            taskItems.add(i + 1, event);
                                            isFoundCompleter = true;
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                // No Upcoming header: a new one goes before the first header
                                // found, or both are appended when no header remains.
                                if (!isFoundCompleter) {
                                    boolean isFoundUpcoming = false;
                                    for (int i = 0; i < taskItems.size(); i++) {
                                        if (taskItems.get(i) instanceof String) {
                                            isFoundUpcoming = true;
                                            taskItems.add(i, "Upcoming");
                                            taskItems.add(i + 1, event);
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                            else showTaskList();
                                            break;
                                        }
                                    }
                                    if (!isFoundUpcoming) {
                                        taskItems.add("Upcoming");
                                        taskItems.add(event);
                                    }
                                }
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            } else {
                                taskItems.set(selectedPosition, event);
                                if (adapter != null)
                                    adapter.notifyItemChanged(selectedPosition);
                            }
                        }
                    }
                }
                // Runs after every 130 branch and refreshes whichever row now sits at
                // selectedPosition.
                if (adapter != null)
                    adapter.notifyItemChanged(selectedPosition);
            }
        }
        // Request 111: a task was added. The id of the first stored event with the same name
        // (ignoring case), start time and type is copied onto the returned event, so later edits,
        // deletes and cancelReminder use the stored id; with no match nothing is inserted.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK && data != null) {
                Event event = (Event) data.getSerializableExtra("event_details");
                // The store is read again here on the UI thread, so allEvents now holds the new
                // task as well.
                allEvents.clear();
                allEvents.addAll(Utils.getAllEvents(this));
                for (int i = 0; i < allEvents.size(); i++) {
                    Event event1 = allEvents.get(i);
                    if (event1.getEventname().equalsIgnoreCase(event.getEventname()) && event1.getEventStartTime() == event.getEventStartTime() && event1.getType() == event.getType()) {
                        event.setEventId(event1.getEventId());
                        Date currentDate = Calendar.getInstance().getTime();
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(event.getEventStartTime());
                        Date eventDate = cal.getTime();
                        if (DateUtils.isToday(cal.getTimeInMillis())) {
                            Log.e("Task", "today day " + eventDate);
                        }
                        // Placed like an unchecked task: OverDue when it started before now, index
                        // 0 when pinned, otherwise Upcoming, with the same header search order.
                        if (eventDate.before(currentDate)) {
                            event.setTaskType(2);
                            if (taskItems != null && taskItems.size() != 0) {
                                boolean isFoundPending = false;
                                for (int j = 0; j < taskItems.size(); j++) {
                                    if (taskItems.get(j) instanceof String && String.valueOf(taskItems.get(j)).equalsIgnoreCase("OverDue")) {
                                        taskItems.add(j + 1, event);
                                        isFoundPending = true;
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                        break;
                                    }
                                }
                                if (!isFoundPending) {
                                    boolean isFoundUpcoming = false;
                                    for (int j = 0; j < taskItems.size(); j++) {
                                        if (taskItems.get(j) instanceof String && String.valueOf(taskItems.get(j)).equalsIgnoreCase("Completed")) {
                                            isFoundUpcoming = true;
                                            taskItems.add(j, "OverDue");
                                            taskItems.add(j + 1, event);
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                            else showTaskList();
                                            break;
                                        }
                                    }
                                    if (!isFoundUpcoming) {
                                        taskItems.add("OverDue");
                                        taskItems.add(event);
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                    }
                                }
                            } else {
                                taskItems.add("OverDue");
                                taskItems.add(event);
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                            }
                        } else {
                            if (event.getPin()) {
                                event.setTaskType(3);
                                taskItems.add(0, event);
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                            } else {
                                event.setTaskType(1);
                                if (taskItems != null && taskItems.size() != 0) {
                                    boolean isFoundOverDue = false;
                                    for (int j = 0; j < taskItems.size(); j++) {
                                        if (taskItems.get(j) instanceof String && String.valueOf(taskItems.get(j)).equalsIgnoreCase("Upcoming")) {
                                            taskItems.add(j + 1, event);
                                            isFoundOverDue = true;
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                            else showTaskList();
                                            break;
                                        }
                                    }
                                    if (!isFoundOverDue) {
                                        boolean isFoundOtherTitle = false;
                                        for (int j = 0; j < taskItems.size(); j++) {
                                            if (taskItems.get(j) instanceof String) {
                                                isFoundOtherTitle = true;
                                                taskItems.add(j, "Upcoming");
                                                taskItems.add(j + 1, event);
                                                if (adapter != null)
                                                    adapter.notifyDataSetChanged();
                                                else showTaskList();
                                                break;
                                            }
                                        }
                                        if (!isFoundOtherTitle) {
                                            taskItems.add("Upcoming");
                                            taskItems.add(event);
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                            else showTaskList();
                                        }
                                    }
                                } else {
                                    taskItems.add("Upcoming");
                                    taskItems.add(event);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                }
                            }
                        }
                        // Stops at the first match, so two stored events with the same name, time
                        // and type still add only one row.
                        break;
                    }
                }
            }
        }
    }

    /**
     * When MainActivity was not found running, BusinessActivity is started first with an extra
     * launch flag, then this screen finishes as usual; otherwise it only finishes.
     */
    @Override
    public void onBackPressed() {
        if (openedFromMain) {
            super.onBackPressed();
        } else {
            Intent mainIns = new Intent(AllTaskActivity.this, BusinessActivity.class);
            mainIns.addFlags(536870912);
            startActivity(mainIns);
            super.onBackPressed();
        }
    }

    /*Remove Upcoming Pending Complete Header & child data*/
    public void removeCurrentItem() {
        // Applies the onCompleteChanged removal rules to selectedPosition and removes a header
        // left with no rows; callers insert the event and notify the adapter afterwards.
        boolean isFound = false;
        int position = selectedPosition;
        if (position == NONE) {
        } else {
            isFound = taskItems.get(position - 1) instanceof String;
        }

        boolean isFoundNext = false;
        if (position < taskItems.size() - 2) {
            isFoundNext = taskItems.get(position + 1) instanceof String;
        }
        // Example: [P, Upcoming, B] with selectedPosition 0 removes only P, since a pinned row has
        // no header above it.
        if (isFound && isFoundNext) {
            taskItems.remove(position);
            taskItems.remove(position - 1);
        } else if (position == taskItems.size() - 1) {
            if (isFound) {
                taskItems.remove(position);
                taskItems.remove(position - 1);
            } else
                taskItems.remove(position);
        } else
            taskItems.remove(position);
    }

    /*Show task list for first time*/
    @SuppressLint("NotifyDataSetChanged")
    public void showTaskList() {
        // Does nothing when AppUtils.isActivityAlive(this) returns false.
        if (AppUtils.isActivityAlive(this)) {
            if (taskItems != null && taskItems.size() != 0) {
                // A new adapter over taskItems replaces any earlier one, and this activity becomes
                // its listener so checkbox and row taps come back here.
                adapter = new TaskAdapter(this, taskItems);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(AllTaskActivity.this);
                adapter.taskListener = AllTaskActivity.this;
                binding.recyclerView.setLayoutManager(horizontalLayoutManager);
                binding.recyclerView.setAdapter(adapter);

                // When opened for a given task, the first Event row whose id equals notyId is
                // selected and its sheet opened, just as a row tap would do.
                for (int i = 0; i < taskItems.size(); i++) {
                    if (taskItems.get(i) instanceof Event) {
                        Event event = (Event) taskItems.get(i);
                        if (event.getEventId() == notyId) {
                            selectedPosition = i;
                            BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(
                                    event,
                                    AllTaskActivity.this);
                            bottomSheetFragment.show(
                                    getSupportFragmentManager(),
                                    bottomSheetFragment.getTag()
                            );
                            break;
                        }
                    }
                }
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                binding.loutNoData.setVisibility(View.GONE);
            } else {
                binding.progress.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.loutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the sheet's actions for the row at selectedPosition. For Pin and Done the sheet's
     * event only supplies the new flag, which is copied onto the Event held in taskItems; that row
     * is then moved and saved with operation 2.
     */
    @Override
    public void onOptionSelected(String action, Event event) {
        // Pin splits into three cases: an open task now pinned, a completed task now pinned, and
        // any task now unpinned.
        if (action.equalsIgnoreCase("Pin")) {
            Event event1 = (Event) taskItems.get(selectedPosition);
            event1.setPin(event.getPin());
            if (!event1.getComplete() && event1.getPin()) {
                // A pinned open task moves to index 0 unless its task type is already 3.
                if (event1.getTaskType() != 3) {
                    event1.setTaskType(3);
                    removeCurrentItem();
                    taskItems.add(0, event1);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    // Already type 3, so already at the front; only the row is redrawn.
                    taskItems.set(selectedPosition, event1);
                    if (adapter != null)
                        adapter.notifyItemChanged(selectedPosition);
                }
            } else if (event1.getComplete() && event1.getPin()) {
                // A completed task stays in Completed when pinned; only its row is redrawn.
                taskItems.set(selectedPosition, event1);
                if (adapter != null)
                    adapter.notifyItemChanged(selectedPosition);
            } else if (!event1.getPin()) {
                // Unpinning removes just the row, not a header it may leave empty, then places the
                // task by its start time as onCompleteChanged does.
                taskItems.remove(selectedPosition);

                /*Add In separate group*/
                Date currentDate = Calendar.getInstance().getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(event1.getEventStartTime());
                Date eventDate = cal.getTime();
                if (DateUtils.isToday(cal.getTimeInMillis())) {
                    Log.e("Task", "today day " + eventDate);
                }
                // A past start puts the task under OverDue with the same header search order;
                // otherwise it goes to Upcoming.
                if (eventDate.before(currentDate)) {
                    event1.setTaskType(2);
                    if (taskItems != null && taskItems.size() != 0) {
                        boolean isFoundPending = false;
                        for (int i = 0; i < taskItems.size(); i++) {
                            if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("OverDue")) {
                                taskItems.add(i + 1, event1);
                                isFoundPending = true;
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                                break;
                            }
                        }
                        if (!isFoundPending) {
                            boolean isFoundUpcoming = false;
                            for (int i = 0; i < taskItems.size(); i++) {
                                if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                                    isFoundUpcoming = true;
                                    taskItems.add(i, "OverDue");
                                    taskItems.add(i + 1, event1);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                    break;
                                }
                            }
                            if (!isFoundUpcoming) {
                                taskItems.add("OverDue");
                                taskItems.add(event1);
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                            }
                        }
                    } else {
                        taskItems.add("OverDue");
                        taskItems.add(event1);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else showTaskList();
                    }
                } else {
                    if (event1.getPin()) {
                        event1.setTaskType(3);
                        taskItems.add(0, event1);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else showTaskList();
                    } else {
                        event1.setTaskType(1);
                        if (taskItems != null && taskItems.size() != 0) {
                            boolean isFoundOtherTitle = false;
                            for (int i = 0; i < taskItems.size(); i++) {
                                if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Upcoming")) {
                                    taskItems.add(i + 1, event1);
                                    isFoundOtherTitle = true;
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                    break;
                                }
                            }
                            if (!isFoundOtherTitle) {
                                boolean isFoundUpcoming = false;
                                for (int i = 0; i < taskItems.size(); i++) {
                                    if (taskItems.get(i) instanceof String) {
                                        isFoundUpcoming = true;
                                        taskItems.add(i, "Upcoming");
                                        taskItems.add(i + 1, event1);
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                        break;
                                    }
                                }
                                if (!isFoundUpcoming) {
                                    taskItems.add("Upcoming");
                                    taskItems.add(event1);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                }
                            }
                        } else {
                            taskItems.add("Upcoming");
                            taskItems.add(event1);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            else showTaskList();
                        }
                    }
                }
            /*Add In separate group*/
            }

            // The new pin state is saved after the list is updated, whichever case ran.
            Utils.addUpdateDeleteEvent(this, event1, 2);
        } else if (action.equalsIgnoreCase("Done")) {
            // Done: the sheet's complete flag is copied, the row goes through removeCurrentItem,
            // and the task is placed as in onCompleteChanged.
            Event event1 = (Event) taskItems.get(selectedPosition);
            event1.setComplete(event.getComplete());
            if (event.getComplete()) {
                event1.setTaskType(0);
                removeCurrentItem();

                /*Update in complete task*/
                if (taskItems != null && taskItems.size() != 0) {
                    boolean isFound = false;
                    for (int i = 0; i < taskItems.size(); i++) {
                        if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                            taskItems.add(i + 1, event1);
                            isFound = true;
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            else showTaskList();
                            break;
                        }
                    }
                    if (!isFound) {
                        taskItems.add("Completed");
                        taskItems.add(event1);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        else showTaskList();
                    }
                } else {
                    taskItems.add("Completed");
                    taskItems.add(event1);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    else showTaskList();
                }
            } else {
                // Reopened: the row leaves Completed, taking the Completed header with it when it
                // was the only completed task.
                removeCurrentItem();

                /*Add In separate group*/
                if (event1.getPin()) {
                    taskItems.add(0, event1);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    else showTaskList();
                } else {
                    Date currentDate = Calendar.getInstance().getTime();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(event1.getEventStartTime());
                    Date eventDate = cal.getTime();
                    if (DateUtils.isToday(cal.getTimeInMillis())) {
                        Log.e("Task", "today day " + eventDate);
                    }
                    // Unpinned and reopened: OverDue if it started before now, otherwise Upcoming,
                    // each with the usual header search.
                    if (eventDate.before(currentDate)) {
                        event1.setTaskType(2);
                        if (taskItems != null && taskItems.size() != 0) {
                            boolean isFoundPending = false;
                            for (int i = 0; i < taskItems.size(); i++) {
                                if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("OverDue")) {
                                    taskItems.add(i + 1, event1);
                                    isFoundPending = true;
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                    break;
                                }
                            }
                            if (!isFoundPending) {
                                boolean isFoundUpcoming = false;
                                for (int i = 0; i < taskItems.size(); i++) {
                                    if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Completed")) {
                                        isFoundUpcoming = true;
                                        taskItems.add(i, "OverDue");
                                        taskItems.add(i + 1, event1);
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                        break;
                                    }
                                }
                                if (!isFoundUpcoming) {
                                    taskItems.add("OverDue");
                                    taskItems.add(event1);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else showTaskList();
                                }
                            }
                        } else {
                            taskItems.add("OverDue");
                            taskItems.add(event1);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            else showTaskList();
                        }
                    } else {
                        if (event1.getPin()) {
                            event1.setTaskType(3);
                            taskItems.add(0, event1);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            else showTaskList();
                        } else {
                            event1.setTaskType(1);
                            if (taskItems != null && taskItems.size() != 0) {
                                boolean isFoundOverDue = false;
                                for (int i = 0; i < taskItems.size(); i++) {
                                    if (taskItems.get(i) instanceof String && String.valueOf(taskItems.get(i)).equalsIgnoreCase("Upcoming")) {
                                        taskItems.add(i + 1, event1);
                                        isFoundOverDue = true;
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                        break;
                                    }
                                }
                                if (!isFoundOverDue) {
                                    boolean isFoundOtherTitle = false;
                                    for (int i = 0; i < taskItems.size(); i++) {
                                        if (taskItems.get(i) instanceof String) {
                                            isFoundOtherTitle = true;
                                            taskItems.add(i, "Upcoming");
                                            taskItems.add(i + 1, event1);
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                            else showTaskList();
                                            break;
                                        }
                                    }
                                    if (!isFoundOtherTitle) {
                                        taskItems.add("Upcoming");
                                        taskItems.add(event1);
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        else showTaskList();
                                    }
                                }
                            } else {
                                taskItems.add("Upcoming");
                                taskItems.add(event1);
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                                else showTaskList();
                            }
                        }
                    }
                }
                /*Add In separate group*/
            }
            // The new complete state is saved after the list is updated.
            Utils.addUpdateDeleteEvent(this, event1, 2);
        } else if (action.equalsIgnoreCase("Edit")) {
            // Edit: selectedPosition is left unchanged so the 130 result replaces this same row.
            Event event1 = (Event) taskItems.get(selectedPosition);
            Intent intent = new Intent(this, EditTasksActivity.class);
            intent.putExtra("event_details", event1);
            startActivityForResult(intent, 130);
        } else if (action.equalsIgnoreCase("Delete")) {
            // Delete asks for confirmation first; nothing changes unless txtSure is tapped.
            Event event1 = (Event) taskItems.get(selectedPosition);
            Dialog progressDialog = new Dialog(this);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.setContentView(R.layout.dialog_confirm_delete);
            // Not cancelable, so the dialog closes only through txtCancel or txtSure.
            progressDialog.setCancelable(false);

            TextView txtHeader = progressDialog.findViewById(R.id.txtHeader);
            TextView txtCancel = progressDialog.findViewById(R.id.txtCancel);
            TextView txtSure = progressDialog.findViewById(R.id.txtSure);

            ViewCompat.setBackgroundTintList(txtSure, ColorStateList.valueOf(CalendarAppUtils.a(this)));
            txtHeader.setText(getString(R.string.are_you_sure));
            txtCancel.setOnClickListener(v -> {
                progressDialog.dismiss();
            });
            // Delete removes the stored task and its reminder, then the row and any orphaned
            // header from the list. adapter is used without a null check.
            txtSure.setOnClickListener(v -> {
                Utils.addUpdateDeleteEvent(this, event1, 3);
                cancelReminder(event1.getEventId());
                // Same header-aware removal as removeCurrentItem, run after the stored task and
                // its reminder are gone.
                boolean isFound = false;
                int position = selectedPosition;
                if (position == NONE) {
                } else {
                    isFound = taskItems.get(position - 1) instanceof String;
                }

                boolean isFoundNext = false;
                if (position < taskItems.size() - 2) {
                    isFoundNext = taskItems.get(position + 1) instanceof String;
                }
                if (isFound && isFoundNext) {
                    taskItems.remove(position);
                    taskItems.remove(position - 1);
                } else if (position == taskItems.size() - 1) {
                    if (isFound) {
                        taskItems.remove(position);
                        taskItems.remove(position - 1);
                    } else
                        taskItems.remove(position);
                } else
                    taskItems.remove(position);
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
            });
            progressDialog.show();
        }
    }

    /** Reloads the tasks off the UI thread and shows them again. */
    public void loadTasks() {
        new Thread(new TaskSortRunnable(this, 0)).start();
    }

    /**
     * Cancels the alarm scheduled for a task (request code = event id, for either receiver, with
     * the mutability NotificationSender uses) and removes its notification if one is shown.
     */
    public void cancelReminder(int eventId) {
        // PendingIntent matching compares the intent's component and the request code, not extras,
        // so a bare intent to each receiver finds an alarm scheduled for this event id.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent, so a
        // receiver with no pending alarm is skipped. From Android 12 a mutability flag must be
        // given.
        int flags = PendingIntent.FLAG_NO_CREATE | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        for (Class<?> receiver : new Class<?>[]{NotificationTasksBroadcast.class, NotificationBroadcaster.class}) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, eventId, new Intent(this, receiver), flags);
            if (pendingIntent != null) {
                if (alarmManager != null) alarmManager.cancel(pendingIntent);
                // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup returns
                // null.
                pendingIntent.cancel();
            }
        }
        // Removes any notification posted with the event id as its notification id.
        NotificationManagerCompat.from(this).cancel(eventId);
    }
}

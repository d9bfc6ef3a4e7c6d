/*
 * Handles the confirm buttons of several dialogs on the agenda screens, choosing the behaviour by
 * kind and casting the three untyped fields to whatever each case needs. The delete cases pass the
 * event to Utils.addUpdateDeleteEvent with operation code 3. Only when that call succeeds do they
 * update the in-memory lists, adapters and view visibility and then dismiss the dialog. The
 * minutes case returns a result to whoever started AlertActivity, and the date-picker case scrolls
 * the month calendar. If a kind is paired with the wrong argument types, the first cast in that
 * case throws ClassCastException.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.Utils;
import com.ycuwq.datepicker.date.DatePicker;


import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    /**
     * Payload that depends on kind: an EditText for kind 0, an Activity for kind 3 and an Event
     * otherwise.
     */
    public final Object data;
    /**
     * Second object that depends on kind: a DatePicker for kind 3 and a Dialog to dismiss
     * otherwise; it is typed only as KeyEvent.Callback and is narrowed by the cast in each case.
     */
    public final KeyEvent.Callback callback;
    /**
     * Picks the branch in onClick; every value other than 0 to 3 falls to the default branch.
     */
    public final int kind;

    public ActionClickListener(AppCompatActivity activity, Object data, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
        this.callback = callback;
    }

    // kind 0: pre-alert minutes dialog OK.
    // kind 1: all-tasks delete confirm.
    // kind 2: month view delete confirm.
    // kind 3: month date-picker confirm; data = the hosting Activity.
    // otherwise: new month view delete confirm.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AlertActivity alertsActivity = (AlertActivity) activity;
                EditText editText = (EditText) data;
                Dialog dialog = (Dialog) callback;
                alertsActivity.getClass();
                // Blank or whitespace-only input is rejected before parsing, and the trimmed text
                // is what gets parsed.
                if (!editText.getText().toString().trim().isEmpty()) {
                    try {
                        // Text that is not a number, or is out of int range, throws
                        // NumberFormatException; the catch below shows the same message as a value
                        // over 60.
                        int parseInt = Integer.parseInt(editText.getText().toString().trim());
                        // Only the upper bound is tested here: 45 closes the dialog and returns,
                        // while 75 shows the toast and leaves the dialog open.
                        if (parseInt <= 60) {
                            dialog.dismiss();
                            AppUtils.hideKeyboard(alertsActivity, editText);
                            Intent intent = new Intent();
                            // The result carries a fixed position value of 50 beside the entered
                            // minutes, so entering 15 sends position 50 and mins 15.
                            intent.putExtra("position", 50);
                            intent.putExtra("mins", parseInt);
                            // -1 is Activity.RESULT_OK, so the caller receives these extras as a
                            // successful result.
                            alertsActivity.setResult(-1, intent);
                            alertsActivity.finish();
                        } else {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(alertsActivity, "Please enter the 0-60 minutes", 0).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(alertsActivity, "Please enter the 0-60 minutes", 0).show();
                    }
                } else {
                    Toast.makeText(alertsActivity, "Enter the minutes", 0).show();
                }
                return;

            case 1:
                AllTaskActivity allTaskActivity = (AllTaskActivity) activity;
                Event event = (Event) data;
                Dialog dialog2 = (Dialog) callback;
                allTaskActivity.getClass();
                // If the delete call returns false, nothing is refreshed and the dialog stays
                // open.
                if (Utils.addUpdateDeleteEvent(allTaskActivity, event, 3)) {
                    allTaskActivity.loadTasks();
                    // The adapter is null until the list has been set up, and in that case there
                    // is nothing to notify.
                    RecyclerView.Adapter adapter = allTaskActivity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Toast.makeText(allTaskActivity, 2131886388, Toast.LENGTH_SHORT).show();
                    dialog2.dismiss();
                    return;
                }
                return;

            case 2:
                MonthWiseViewActivity monthWiseViewActivity = (MonthWiseViewActivity) activity;
                Event event2 = (Event) data;
                Dialog dialog3 = (Dialog) callback;
                monthWiseViewActivity.getClass();
                if (Utils.addUpdateDeleteEvent(monthWiseViewActivity, event2, 3)) {
                    Toast.makeText(monthWiseViewActivity, 2131886388, Toast.LENGTH_SHORT).show();
                    // Which lists get updated depends on the view on screen: the single-day list
                    // when eventListView is visible, otherwise the all-events list.
                    if (monthWiseViewActivity.binding.eventListView.getVisibility() == View.VISIBLE) {
                        // The per-date list is looked up under pendingEventDate; a missing key
                        // gives null and the removal is skipped.
                        List list = (List) monthWiseViewActivity.eventsByDate.get(monthWiseViewActivity.pendingEventDate);
                        if (event2 != null && list != null && list.size() > 0) {
                            // The predicates remove from the lists they test, so they run over copies.
                            new ArrayList(list).stream().anyMatch(new RemoveEventFromDayPredicate(monthWiseViewActivity, event2, list));
                        }
                        RecyclerView.Adapter adapter2 = monthWiseViewActivity.eventAdapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                            // When the day's list is emptied, both lists are hidden and the empty
                            // view is shown.
                            if (monthWiseViewActivity.eventAdapter.getItemCount() == 0) {
                                monthWiseViewActivity.binding.eventListView.setVisibility(View.GONE);
                                monthWiseViewActivity.binding.allEventListView.setVisibility(View.GONE);
                                monthWiseViewActivity.binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // In the all-events view the event is removed from allEvents and from the
                        // per-date map, so the two stay consistent.
                        if (event2 != null && monthWiseViewActivity.allEvents.size() > 0) {
                            new ArrayList(monthWiseViewActivity.allEvents).stream().anyMatch(new AllEventRemoveMatcher(monthWiseViewActivity, event2));
                        }
                        List list2 = (List) monthWiseViewActivity.eventsByDate.get(monthWiseViewActivity.pendingEventDate);
                        if (event2 != null && list2 != null && list2.size() > 0) {
                            new ArrayList(list2).stream().anyMatch(new RemoveEventOnlyPredicate(monthWiseViewActivity, event2, list2));
                        }
                        RecyclerView.Adapter adapter3 = monthWiseViewActivity.allEventAdapter;
                        if (adapter3 != null) {
                            // The adapter holds its own copy of the entries, so a removed date is
                            // handed over again.
                            monthWiseViewActivity.allEventAdapter.setEvents(monthWiseViewActivity.allEvents);
                            if (monthWiseViewActivity.allEventAdapter.getItemCount() == 0) {
                                monthWiseViewActivity.binding.eventListView.setVisibility(View.GONE);
                                monthWiseViewActivity.binding.allEventListView.setVisibility(View.GONE);
                                monthWiseViewActivity.binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The dialog is dismissed only after a successful delete; on failure the
                    // method returns with it still showing.
                    dialog3.dismiss();
                    return;
                }
                return;

            case 3:
                MonthWiseViewActivity monthWiseViewActivity2 = (MonthWiseViewActivity) activity;
                Activity activity2 = (Activity) data;
                DatePicker datePicker = (DatePicker) callback;
                monthWiseViewActivity2.getClass();
                // Nothing happens unless AppUtils.isActivityAlive accepts the hosting activity
                // passed as data.
                if (AppUtils.isActivityAlive(activity2)) {
                    // The dialog is dismissed before the same-month check, so picking the month
                    // already shown simply closes it.
                    monthWiseViewActivity2.dismissDrawerAdsDialog();
                    // Same year and month: nothing to scroll to. The picker month counts from 1,
                    // like selectedMonth.
                    if (monthWiseViewActivity2.selectedYear == datePicker.getYear() && monthWiseViewActivity2.selectedMonth == datePicker.getMonth()) {
                        return;
                    }
                    // The month-change callback of the scroll stores the new year and month,
                    // updates the title and reloads the list.
                    monthWiseViewActivity2.binding.calendarViewNew.scrollToCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay());
                    return;
                }
                return;

            default:
                MonthWiseViewNewActivity monthWiseViewNewActivity = (MonthWiseViewNewActivity) activity;
                Event event3 = (Event) data;
                Dialog dialog4 = (Dialog) callback;
                monthWiseViewNewActivity.getClass();
                if (Utils.addUpdateDeleteEvent(monthWiseViewNewActivity, event3, 3)) {
                    Toast.makeText(monthWiseViewNewActivity, 2131886388, Toast.LENGTH_SHORT).show();
                    monthWiseViewNewActivity.allEvents.clear();
                    // A refreshDelay of 1 lets EventAdapterRunnable set the scheme dates at once
                    // instead of retrying after 50 ms.
                    monthWiseViewNewActivity.refreshDelay = 1;
                    monthWiseViewNewActivity.binding.calendarViewNew.a();
                    monthWiseViewNewActivity.refreshCalendar();
                    dialog4.dismiss();
                }
        }
    }
}

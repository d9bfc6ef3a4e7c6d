/*
 * Fills a five-row agenda view, shown by the Calldorado after-call screen, from events kept in
 * preferences. getRootView first calls loadEvents, which reloads the list and sets the shared
 * position field to a start index. getRootView then moves position forward one step per row,
 * filling a row while entries remain and hiding the rest. The events it places are kept in
 * firstFiveEvent in row order, and each row's click handler opens EventDetailsActivity for the
 * entry at its own index in that list. The lifecycle overrides only call super and log.
 */
package com.mi.calendar.agenda.fragments;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.activity.EventDetailsActivity;
import com.mi.calendar.agenda.databinding.AftercallScreenViewBinding;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows up to five upcoming events in a view that the Calldorado SDK hosts after a call. Each
 * getRootView reads the stored events, picks the first slot's index and fills five fixed row
 * layouts from consecutive list entries.
 */
public class AfterCallFeatureFragment extends CalldoradoCustomView {

    /**
     * Replaced on every loadEvents call and may be null when nothing is stored, so getRootView
     * checks it before any use.
     */
    List<Event> eventList;
    /**
     * Events placed in rows by the last getRootView, in row order, so index k belongs to row k.
     * Rows are filled as a prefix (once one is skipped, position only grows, so all later ones are
     * skipped too), which keeps these indexes lined up with the click handlers.
     */
    List<Event> firstFiveEvent = new ArrayList<>();
    /**
     * Cursor shared by loadEvents and getRootView: loadEvents sets the start index and getRootView
     * adds one before each row after the first, so it ends four past the start.
     */
    int position = 0;

    public AfterCallFeatureFragment(Context context) {
        super(context);
    }

    /**
     * Reads the stored events and finds the first slot. The SDK keeps one instance and asks it for
     * a new root view after every call, so this runs on each getRootView.
     */
    private void loadEvents() {
        // Read from preferences on every call, so events saved since the previous after-call
        // screen show up.
        eventList = PreferencesUtility.getEventList(context);
        // Reset before the scan so that, when no event is dated today or later, rows start from
        // index 0 and show the earliest stored entries.
        position = 0;
        if (eventList == null || eventList.size() <= 0)
            return;

        // Start from the first event dated today or later
        final LocalDate now = LocalDate.now();
        // Takes the first match in list order, not the earliest date. For example, with dates
        // yesterday, today, tomorrow the loop stops at index 1; with only past dates position
        // stays 0.
        for (int i = 0; i < eventList.size(); i++) {
            final String date = eventList.get(i).getDate();
            // Null or blank dates are skipped instead of parsed, so such an event can never be the
            // start slot.
            if (date == null || date.trim().isEmpty())
                continue;

            // This uses the ISO yyyy-MM-dd form, the same pattern the click handlers use. Any
            // other format throws here and stops getRootView.
            final LocalDate eventDate = LocalDate.parse(date);
            // compareTo is zero or negative when today is on or before the event date, so an event
            // dated today counts as upcoming.
            if (now.compareTo(eventDate) <= 0) {
                position = i;
                break;
            }
        }
    }

    /**
     * Passes straight to the superclass; this view does no permission handling of its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setOnActivityResultCallback(Calldorado.OnActivityResultCallback onActivityResultCallback) {
        super.setOnActivityResultCallback(onActivityResultCallback);
    }

    /**
     * This hook and the resume and start hooks below keep no state of this class; each calls super
     * and writes a log line.
     */
    @Override
    public void executeOnDestroy() {
        super.executeOnDestroy();
        Log.e("executeOnDestroy", "executeOnDestroy: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("check389", "onResume: ");
    }

    @Override
    public void executeOnResume() {
        super.executeOnResume();
        Log.e("check389", "executeOnResume: ");
    }

    @Override
    public void executeOnStart() {
        super.executeOnStart();
        Log.e("check389", "executeOnStart: ");
    }


    /**
     * Inflates a new binding on every call, so rows never carry visibility or text over from an
     * earlier call; only the fields do. Returns the root visible with one to five rows, or GONE
     * when no events are stored.
     */
    @Override
    public View getRootView() {
        // Must run before the emptiness check, since it replaces eventList and resets position for
        // this build.
        loadEvents();
        final AftercallScreenViewBinding binding = AftercallScreenViewBinding.inflate(LayoutInflater.from(context));
        int color;
        if (eventList != null && eventList.size() > 0) {
            Log.i(TAG, "getRootView: has data");
            // Cleared so this list matches only the rows of the binding built now; otherwise index
            // k in the click handlers would point at an event from an earlier build.
            firstFiveEvent.clear();
            color = CalendarAppUtils.a(context);

            // position comes from loadEvents, which leaves it inside the list whenever the list is
            // non-empty.
            if (eventList.size() > position) {
                final Event nearestEvent = eventList.get(position);
                firstFiveEvent.add(nearestEvent);
                binding.bgLineColor.setBackgroundColor(color);
                binding.txtEventName.setText(nearestEvent.getEventname());
                // All-day events show the label in the start slot; INVISIBLE keeps the end slot's
                // space in the layout, unlike GONE.
                if (nearestEvent.isAllDay()) {
                    binding.txtStarTime.setText("All-day");
                    binding.txtStarTime.setVisibility(View.VISIBLE);
                    binding.txtEndTime.setVisibility(View.INVISIBLE);
                } else {
                    // Both times are formatted and set, then the end view is set GONE, so only the
                    // start time is visible in a timed row.
                    String sta = Utils.formatTime12h(nearestEvent.getEventStartTime());
                    binding.txtStarTime.setText(sta);
                    String ent = Utils.formatTime12h(nearestEvent.getEventEndTime());
                    binding.txtEndTime.setText(ent);
                    binding.txtStarTime.setVisibility(View.VISIBLE);
                    binding.txtEndTime.setVisibility(View.GONE);
                }
                // The first row always shows its date block; later rows hide theirs when their
                // date string equals the row above.
                binding.loutDate.setVisibility(View.VISIBLE);
                try {
                    // Parses with EVENT_DATE_FORMAT, reformats with DISPLAY_DATE_FORMAT and splits
                    // on single spaces, taking parts 0, 1 and 2 as date, day and year. A parse
                    // error or a result with fewer than three parts throws into the catch, which
                    // only prints the trace, so the row still shows with its date views unset.
                    Date mDate = Constant.EVENT_DATE_FORMAT.parse(nearestEvent.getDate());
                    if (mDate != null) {
                        String[] split = Constant.DISPLAY_DATE_FORMAT.format(mDate).split(" ");
                        final String date = split[0];
                        final String day = split[1];
                        final String year = split[2];
                        binding.txtDate.setText(date);
                        binding.txtDay.setText(day);
                        binding.txtYear.setText(year);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shown only after every view of the row is set, so a filled row never appears
                // with stale layout text in its name or time.
                binding.contentLay.setVisibility(View.VISIBLE);

            } else {
                binding.contentLay.setVisibility(View.GONE);

            }
            // position is a field and is advanced here. For example, a start index of 2 in a list
            // of 4 fills rows 0 and 1 from indexes 2 and 3, then hides rows 2 through 4. The next
            // getRootView starts again from loadEvents.
            position++;
            if (eventList.size() > position) {
                final Event nearestEvent = eventList.get(position);
                firstFiveEvent.add(nearestEvent);
                binding.bgLineColor1.setBackgroundColor(color);
                binding.txtEventName1.setText(nearestEvent.getEventname());
                if (nearestEvent.isAllDay()) {
                    binding.txtStarTime1.setText("All-day");
                    binding.txtStarTime1.setVisibility(View.VISIBLE);
                    binding.txtEndTime1.setVisibility(View.INVISIBLE);
                } else {
                    String sta = Utils.formatTime12h(nearestEvent.getEventStartTime());
                    binding.txtStarTime1.setText(sta);
                    String ent = Utils.formatTime12h(nearestEvent.getEventEndTime());
                    binding.txtEndTime1.setText(ent);
                    binding.txtStarTime1.setVisibility(View.VISIBLE);
                    binding.txtEndTime1.setVisibility(View.GONE);
                }
                // Compares with the entry just before in the list, which is the event shown in row
                // 0. Equal strings, ignoring case, hide the date block with INVISIBLE so row
                // heights and alignment stay the same. For example dates d, d, e give a date block
                // on rows 0 and 2 only.
                if (eventList.get(position - 1).getDate().equalsIgnoreCase(nearestEvent.getDate())) {
                    binding.loutDate1.setVisibility(View.INVISIBLE);
                } else {
                    binding.loutDate1.setVisibility(View.VISIBLE);
                    try {
                        Date mDate = Constant.EVENT_DATE_FORMAT.parse(nearestEvent.getDate());
                        if (mDate != null) {
                            String[] split = Constant.DISPLAY_DATE_FORMAT.format(mDate).split(" ");
                            final String date = split[0];
                            final String day = split[1];
                            final String year = split[2];
                            binding.txtDate1.setText(date);
                            binding.txtDay1.setText(day);
                            binding.txtYear1.setText(year);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.contentLay1.setVisibility(View.VISIBLE);
            } else binding.contentLay1.setVisibility(View.GONE);

            // Rows 2 to 4 repeat the row-1 steps with the next view set; only the view suffix and
            // the position step change.
            position++;
            if (eventList.size() > position) {
                final Event nearestEvent = eventList.get(position);
                firstFiveEvent.add(nearestEvent);
                binding.bgLineColor2.setBackgroundColor(color);
                binding.txtEventName2.setText(nearestEvent.getEventname());
                if (nearestEvent.isAllDay()) {
                    binding.txtStarTime2.setText("All-day");
                    binding.txtStarTime2.setVisibility(View.VISIBLE);
                    binding.txtEndTime2.setVisibility(View.INVISIBLE);
                } else {
                    String sta = Utils.formatTime12h(nearestEvent.getEventStartTime());
                    binding.txtStarTime2.setText(sta);
                    String ent = Utils.formatTime12h(nearestEvent.getEventEndTime());
                    binding.txtEndTime2.setText(ent);
                    binding.txtStarTime2.setVisibility(View.VISIBLE);
                    binding.txtEndTime2.setVisibility(View.GONE);
                }
                if (eventList.get(position - 1).getDate().equalsIgnoreCase(nearestEvent.getDate())) {
                    binding.loutDate2.setVisibility(View.INVISIBLE);
                } else {
                    binding.loutDate2.setVisibility(View.VISIBLE);
                    try {
                        Date mDate = Constant.EVENT_DATE_FORMAT.parse(nearestEvent.getDate());
                        if (mDate != null) {
                            String[] split = Constant.DISPLAY_DATE_FORMAT.format(mDate).split(" ");
                            final String date = split[0];
                            final String day = split[1];
                            final String year = split[2];
                            binding.txtDate2.setText(date);
                            binding.txtDay2.setText(day);
                            binding.txtYear2.setText(year);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.contentLay2.setVisibility(View.VISIBLE);
            } else binding.contentLay2.setVisibility(View.GONE);

            position++;
            if (eventList.size() > position) {
                final Event nearestEvent = eventList.get(position);
                firstFiveEvent.add(nearestEvent);
                binding.bgLineColor3.setBackgroundColor(color);
                binding.txtEventName3.setText(nearestEvent.getEventname());
                if (nearestEvent.isAllDay()) {
                    binding.txtStarTime3.setText("All-day");
                    binding.txtStarTime3.setVisibility(View.VISIBLE);
                    binding.txtEndTime3.setVisibility(View.INVISIBLE);
                } else {
                    String sta = Utils.formatTime12h(nearestEvent.getEventStartTime());
                    binding.txtStarTime3.setText(sta);
                    String ent = Utils.formatTime12h(nearestEvent.getEventEndTime());
                    binding.txtEndTime3.setText(ent);
                    binding.txtStarTime3.setVisibility(View.VISIBLE);
                    binding.txtEndTime3.setVisibility(View.GONE);
                }
                if (eventList.get(position - 1).getDate().equalsIgnoreCase(nearestEvent.getDate())) {
                    binding.loutDate3.setVisibility(View.INVISIBLE);
                } else {
                    binding.loutDate3.setVisibility(View.VISIBLE);
                    try {
                        Date mDate = Constant.EVENT_DATE_FORMAT.parse(nearestEvent.getDate());
                        if (mDate != null) {
                            String[] split = Constant.DISPLAY_DATE_FORMAT.format(mDate).split(" ");
                            final String date = split[0];
                            final String day = split[1];
                            final String year = split[2];
                            binding.txtDate3.setText(date);
                            binding.txtDay3.setText(day);
                            binding.txtYear3.setText(year);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                binding.contentLay3.setVisibility(View.VISIBLE);
            } else binding.contentLay3.setVisibility(View.GONE);

            position++;
            if (eventList.size() > position) {
                final Event nearestEvent = eventList.get(position);
                firstFiveEvent.add(nearestEvent);
                binding.bgLineColor4.setBackgroundColor(color);
                binding.txtEventName4.setText(nearestEvent.getEventname());
                if (nearestEvent.isAllDay()) {
                    binding.txtStarTime4.setText("All-day");
                    binding.txtStarTime4.setVisibility(View.VISIBLE);
                    binding.txtEndTime4.setVisibility(View.INVISIBLE);
                } else {
                    String sta = Utils.formatTime12h(nearestEvent.getEventStartTime());
                    binding.txtStarTime4.setText(sta);
                    String ent = Utils.formatTime12h(nearestEvent.getEventEndTime());
                    binding.txtEndTime4.setText(ent);
                    binding.txtStarTime4.setVisibility(View.VISIBLE);
                    binding.txtEndTime4.setVisibility(View.GONE);
                }
                if (eventList.get(position - 1).getDate().equalsIgnoreCase(nearestEvent.getDate())) {
                    binding.loutDate4.setVisibility(View.INVISIBLE);
                } else {

                    binding.loutDate4.setVisibility(View.VISIBLE);
                    try {
                        Date mDate = Constant.EVENT_DATE_FORMAT.parse(nearestEvent.getDate());
                        if (mDate != null) {
                            String[] split = Constant.DISPLAY_DATE_FORMAT.format(mDate).split(" ");
                            final String date = split[0];
                            final String day = split[1];
                            final String year = split[2];
                            binding.txtDate4.setText(date);
                            binding.txtDay4.setText(day);
                            binding.txtYear4.setText(year);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.contentLay4.setVisibility(View.VISIBLE);
            } else binding.contentLay4.setVisibility(View.GONE);

            // Each handler reads firstFiveEvent at click time by its fixed row number; rows that
            // were not filled are GONE and take no clicks.
            binding.contentLay.setOnClickListener(v -> {
                Log.e("NOKIA", "onClick: " + "0" + eventList.get(0).getDate());
                // The event's date string is parsed again as yyyy-MM-dd and sent as a LocalDate,
                // which Intent extras accept as Serializable.
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date = LocalDate.parse(firstFiveEvent.get(0).getDate(), df);
                Intent intent = new Intent(context, EventDetailsActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK, so the target task is
                // emptied and EventDetailsActivity becomes its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LocalDate.now();
                // Sends the clicked Event under event_details, its parsed date under event_time,
                // and event_type set to 1.
                intent.putExtra("event_type", 1).putExtra("event_details", firstFiveEvent.get(0)).putExtra("event_time", date);
                startActivity(intent);
            });
            binding.contentLay1.setOnClickListener(v -> {
                Log.e("NOKIA", "onClick: " + "1");
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date = LocalDate.parse(firstFiveEvent.get(1).getDate(), df);
                Intent intent = new Intent(context, EventDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LocalDate.now();
                intent.putExtra("event_type", 1).putExtra("event_details", firstFiveEvent.get(1)).putExtra("event_time", date);
                startActivity(intent);
            });
            binding.contentLay2.setOnClickListener(v -> {
                Log.e("NOKIA", "onClick: " + "2");
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date = LocalDate.parse(firstFiveEvent.get(2).getDate(), df);
                Intent intent = new Intent(context, EventDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LocalDate.now();
                intent.putExtra("event_type", 1).putExtra("event_details", firstFiveEvent.get(2)).putExtra("event_time", date);
                startActivity(intent);
            });
            binding.contentLay3.setOnClickListener(v -> {
                Log.e("NOKIA", "onClick: " + "3");
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date = LocalDate.parse(firstFiveEvent.get(3).getDate(), df);
                Intent intent = new Intent(context, EventDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LocalDate.now();
                intent.putExtra("event_type", 1).putExtra("event_details", firstFiveEvent.get(3)).putExtra("event_time", date);
                startActivity(intent);
            });
            binding.contentLay4.setOnClickListener(v -> {
                Log.e("NOKIA", "onClick: " + "4");
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date = LocalDate.parse(firstFiveEvent.get(4).getDate(), df);
                Intent intent = new Intent(context, EventDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LocalDate.now();
                intent.putExtra("event_type", 1).putExtra("event_details", firstFiveEvent.get(4)).putExtra("event_time", date);
                startActivity(intent);
            });
            binding.getRoot().setVisibility(View.VISIBLE);
            return binding.getRoot();

        } else {
            Log.i(TAG, "getRootView: no data");
            // With no stored events the root is still returned, since the method must give the
            // host a view, but it is GONE and takes no space.
            binding.getRoot().setVisibility(View.GONE);
            return binding.getRoot();
        }
    }

}

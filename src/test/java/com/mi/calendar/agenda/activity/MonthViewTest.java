/*
 * Checks the month home screen against events stored before each test: dots drawn on the grid, the
 * day list after a tap, opening and deleting events, paging between months, and the first weekday
 * column. The grid is read from Robolectric's shadow canvas. Drawn day numbers and dot-sized
 * circles are mapped back to cells by dividing their coordinates by row height and column width,
 * and taps are aimed at the centres of those cells. Lists are read by walking the view tree for
 * shown rows with the starIcon id. Each test builds one activity through start, and tearDown
 * destroys it through the kept controller.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.customViews.CustomMonthView;
import com.mi.calendar.agenda.customViews.CustomWeekBar;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.BottomSheetFragment;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The home screen (issue 6): month grid marks, day list, event details, paging, week start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MonthViewTest {
    /**
     * JUnit makes a new instance for each test, so these fields are set again for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalDate today = LocalDate.now();
    // Two days of this month that are not today (today draws its ring instead of the dot).
    private final LocalDate first = today.withDayOfMonth(today.getDayOfMonth() == 10 ? 11 : 10);
    /**
     * Chosen like first; day 21 exists in every month, so withDayOfMonth never fails.
     */
    private final LocalDate second = today.withDayOfMonth(today.getDayOfMonth() == 20 ? 21 : 20);
    /**
     * Kept so tests can compare what the screen opens with what was stored.
     */
    private final List<Event> stored = new ArrayList<>();
    /**
     * Kept by start so tearDown can close the same activity.
     */
    private ActivityController<MonthWiseViewActivity> controller;

    @Before
    public void setUp() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // As on a device (the ads consent manager hashes it).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c1d7e3b8a40");
        // Dentist and Lunch share the first day, so tapping it lists two rows; Gym alone marks the
        // second day.
        stored.add(new Event("Dentist", first.toString(), 10, true, false, ""));
        stored.add(new Event("Lunch", first.toString(), 10, true, false, ""));
        // As the add screen stores an event that does not repeat: its row shows the title alone.
        stored.get(1).setRepeateEvent(app.getString(R.string.never));
        stored.add(new Event("Gym", second.toString(), 10, true, false, ""));
        for (Event event : stored) {
            // Mode 1 stores each event before any activity reads them.
            Utils.addUpdateDeleteEvent(app, event, 1);
        }
    }

    private MonthWiseViewActivity start() {
        controller = Robolectric.buildActivity(MonthWiseViewActivity.class).setup();
        // 500 ms of idle runs the screen's delayed posts before tests read the grid or lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller.get();
    }

    /** Closes the screen, so its receivers (on process-wide managers) do not outlive the test. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static CustomMonthView monthView(MonthWiseViewActivity activity) {
        return (CustomMonthView) activity.binding.calendarViewNew.c.getChildAt(0);
    }

    /** Draws the month grid; day number of each cell (key row * 7 + column), negative if the day has a dot. */
    private static Map<Integer, Integer> drawGrid(MonthWiseViewActivity activity) {
        CustomMonthView view = monthView(activity);
        // r is the height of one grid row and s the width of one of the seven columns.
        int r = activity.binding.calendarViewNew.getItemHeight(), s = view.getWidth() / 7;
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // Drawing into the shadow canvas records each text and circle with its coordinates.
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        Map<Integer, Integer> cells = new TreeMap<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
            // Key = row × 7 + column; with s = 51 and r = 100, text at (130, 150) falls in row 1,
            // column 2, so key 9. Each drawn text is parsed as a day number, and a later text in
            // the same cell overwrites an earlier one.
            cells.put((int) (text.y / r) * 7 + (int) (text.x / s), Integer.parseInt(text.text));
        }
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent dot = drawn.getDrawnCircle(i);
            // Only circles of exactly dotRadius count as event dots, so other circles drawn in the
            // grid do not mark a day.
            if (dot.radius == view.dotRadius) {
                int cell = (int) (dot.centerY / r) * 7 + (int) (dot.centerX / s);
                cells.put(cell, -cells.get(cell));
            }
        }
        // TreeMap keeps keys ascending, so values come out in grid order, top-left first.
        return cells;
    }

    private static List<Integer> markedDays(MonthWiseViewActivity activity) {
        List<Integer> marked = new ArrayList<>();
        for (int day : drawGrid(activity).values()) {
            // The negative sign set by drawGrid marks a dotted day; its absolute value is the day
            // number.
            if (day < 0) marked.add(-day);
        }
        return marked;
    }

    private static void touch(View view, float fromX, float toX, float y) {
        // The up event comes 50 ms after the down; equal x values make a tap, different ones a
        // horizontal swipe.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, y, 0));
        // Lets the paging animation and any posts from the touch finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tapDay(MonthWiseViewActivity activity, int day) {
        CustomMonthView view = monthView(activity);
        int r = activity.binding.calendarViewNew.getItemHeight(), s = view.getWidth() / 7;
        for (Map.Entry<Integer, Integer> cell : drawGrid(activity).entrySet()) {
            // Takes the first cell in grid order with that number; leading days from the previous
            // month are at least 23, so days 10, 11, 20 and 21 always resolve to this month. When
            // no cell matches, nothing is touched.
            if (Math.abs(cell.getValue()) == day) {
                // Aims at the cell centre: column × s + s/2 across, row × r + r/2 down.
                float x = (cell.getKey() % 7) * s + s / 2f, y = (cell.getKey() / 7) * r + r / 2f;
                touch(view, x, x, y);
                return;
            }
        }
    }

    /** Names of the event rows shown under a list; with rows given, collects the rows by name. */
    private static List<String> shownNames(View view, Map<String, View> rows) {
        List<String> names = new ArrayList<>();
        // A view with the starIcon id counts as one event row; isShown also requires every
        // ancestor to be visible, so rows of a hidden list are skipped.
        if (view.getId() == R.id.starIcon && view.isShown()) {
            String name = ((TextView) view.findViewById(R.id.mTitle)).getText().toString();
            names.add(name);
            if (rows != null) rows.put(name, view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names.addAll(shownNames(((ViewGroup) view).getChildAt(i), rows));
            }
        }
        // Names are sorted at each level, so lists compare alphabetically rather than in display
        // order.
        names.sort(null);
        return names;
    }

    private static View rowOf(View list, String name) {
        Map<String, View> rows = new TreeMap<>();
        shownNames(list, rows);
        // Returns null if no shown row has that name; with duplicate names the last row found
        // wins.
        return rows.get(name);
    }

    private static String title(MonthWiseViewActivity activity, LocalDate month) {
        // Full month name and year, the form the title view is expected to show.
        return Utils.getFullMonthName(month.getMonthValue(), activity) + " " + month.getYear();
    }

    @Test
    public void gridMarksBothEventDays() {
        MonthWiseViewActivity activity = start();
        // first falls on the 10th or 11th and second on the 20th or 21st, so the dots appear in
        // that order.
        assertEquals(List.of(first.getDayOfMonth(), second.getDayOfMonth()), markedDays(activity));
    }

    @Test
    public void tappingADayListsItsEventsAndAnEventOpensItsDetails() {
        MonthWiseViewActivity activity = start();
        tapDay(activity, first.getDayOfMonth());
        assertEquals(List.of("Dentist", "Lunch"), shownNames(activity.binding.eventListView, null));

        // A plain event row opens the details screen rather than a sheet.
        rowOf(activity.binding.eventListView, "Lunch").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), started.getComponent().getClassName());
        Event opened = (Event) started.getSerializableExtra("event_details");
        assertEquals("Lunch", opened.getEventname());
        // The id must match, not just the name, to prove the stored record was passed on.
        assertEquals(stored.get(1).getEventId(), opened.getEventId());
    }

    /** Opens the event of a row and returns from its details screen after deleting it there. */
    private void deleteThroughDetails(MonthWiseViewActivity activity, View row) {
        // Captures the details intent, deletes the event from storage as that screen would, and
        // returns its result with the delete flag set.
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        Event event = (Event) details.getSerializableExtra("event_details");
        Utils.addUpdateDeleteEvent(app, event, 3);
        // Delivers the result to the activity as if it came back from the details launch.
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, new Intent().putExtra("event_details", event).putExtra("delete", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void deletingInDetailsUpdatesTheMonthListTheDayListAndTheMarks() {
        MonthWiseViewActivity activity = start();
        // With no day selected, the month list shows every event of the month.
        assertEquals(List.of("Dentist", "Gym", "Lunch"), shownNames(activity.binding.allEventListView, null));
        deleteThroughDetails(activity, rowOf(activity.binding.allEventListView, "Gym"));
        assertEquals(List.of("Dentist", "Lunch"), shownNames(activity.binding.allEventListView, null));
        // Only the first day keeps a dot once Gym is gone.
        assertEquals(List.of(first.getDayOfMonth()), markedDays(activity));

        tapDay(activity, first.getDayOfMonth());
        deleteThroughDetails(activity, rowOf(activity.binding.eventListView, "Dentist"));
        assertEquals(List.of("Lunch"), shownNames(activity.binding.eventListView, null));
        tapDay(activity, first.getDayOfMonth()); // a second tap clears the selection: the month list again
        assertEquals(List.of("Lunch"), shownNames(activity.binding.allEventListView, null));
        deleteThroughDetails(activity, rowOf(activity.binding.allEventListView, "Lunch"));
        // Once the month has no events left, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(List.of(), markedDays(activity));
    }

    @Test
    public void deletingATaskFromItsSheetRemovesItsRow() {
        // The task uses a different constructor; its row opens a bottom sheet instead of the
        // details screen.
        Event task = new Event("Buy milk", second.toString(), 0L, 0L, 11, false, false, 0L, 0L);
        Utils.addUpdateDeleteEvent(app, task, 1);
        MonthWiseViewActivity activity = start();
        tapDay(activity, second.getDayOfMonth());
        rowOf(activity.binding.eventListView, "Buy milk").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null here proves the click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Index 0 assumes the sheet is the only fragment attached.
        BottomSheetFragment sheet = (BottomSheetFragment) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.sheet_option_delete).performClick();
        // Deletion needs the confirmation dialog's OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second day's list still shows Gym after the task row is removed.
        assertEquals(List.of("Gym"), shownNames(activity.binding.eventListView, null));
        // The task's id must be absent from storage, not only from the screen.
        assertTrue(Utils.getAllEvents(app).stream().noneMatch(stored -> stored.getEventId() == task.getEventId()));
    }

    @Test
    public void pagingToNextMonthAndBackKeepsTheMarks() {
        MonthWiseViewActivity activity = start();
        View view = monthView(activity);
        // A swipe from 90% to 10% of the width pages forward one month.
        touch(view, view.getWidth() * 0.9f, view.getWidth() * 0.1f, view.getHeight() / 2f);
        assertEquals(title(activity, today.plusMonths(1)), activity.binding.monthTitle.getText().toString());
        // The next month has no stored events, so no dots are drawn.
        assertEquals(List.of(), markedDays(activity));
        // The reverse swipe pages back, and the grid must redraw this month's dots.
        touch(view, view.getWidth() * 0.1f, view.getWidth() * 0.9f, view.getHeight() / 2f);
        assertEquals(title(activity, today), activity.binding.monthTitle.getText().toString());
        assertEquals(List.of(first.getDayOfMonth(), second.getDayOfMonth()), markedDays(activity));
    }

    @Test
    public void mondayStartOfWeekMovesTheFirstColumn() {
        // Stored before the activity is built, so the grid and week bar read Monday from the
        // start.
        PreferencesUtility.setStartOfWeek(app, 1);
        MonthWiseViewActivity activity = start();
        CustomWeekBar bar = (CustomWeekBar) activity.binding.calendarViewNew.getChildAt(0);
        // Index 1 of the weeks array is expected to head the first column.
        assertEquals(app.getResources().getStringArray(R.array.weeks)[1], ((TextView) bar.getChildAt(0)).getText().toString());
        LocalDate monthStart = today.withDayOfMonth(1);
        // Days to step back from the 1st to the Monday on or before it: a month that starts on a
        // Thursday (value 4) gives (4 − 1 + 7) % 7 = 3, and one that starts on a Monday gives 0.
        LocalDate firstCell = monthStart.minusDays((monthStart.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue() + 7) % 7);
        // Key 0 is the top-left cell; abs drops the dot sign.
        assertEquals(firstCell.getDayOfMonth(), Math.abs(drawGrid(activity).get(0)));
    }
}

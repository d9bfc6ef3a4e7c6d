/*
 * Tests country holidays. Choosing countries in ChooseCountryActivity stores them and starts a
 * background merge of their holidays into the cached event list, and the month view then marks a
 * holiday with a dot. Utils.isDataFiltering stays true while a load runs; awaitLoad polls it while
 * idling the main looper. setUp resets that flag and the other static Utils and
 * MonthWiseViewActivity state, so each test starts with nothing loading. The dot check draws the
 * month grid onto a Canvas whose drawCircle is overridden to look for a small circle in the lower
 * half of the day's cell.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarViewDelegate;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Issue 11: holidays of the chosen countries (ChooseCountryActivity) in the events and the month view. */
@RunWith(RobolectricTestRunner.class)
public class HolidaysTest {

    private Application app;

    @Before
    public void setUp() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // as on a device
        // These statics outlive a test in the same JVM. Clearing the flags and the listener list
        // keeps an earlier test's screens from being called back or its load from looking
        // unfinished.
        Utils.isDataLoading = false;
        Utils.isDataFiltering = false;
        Utils.dataListeners.clear();
        MonthWiseViewActivity.isCountryChanged = false;
    }

    private ChooseCountryActivity open() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown row of a list whose title is the name. */
    private static View row(RecyclerView list, String name) {
        // Measuring and laying out at 2000 by 2000 pixels makes the RecyclerView create rows for
        // the listed items, so they can be searched by title.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtTitle);
            if (name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails with the name in the message instead of a later null pointer.
        throw new AssertionError(name + " is not listed");
    }

    /** Searches the country as a user types it and taps its row. */
    private static void choose(ChooseCountryActivity activity, String name) {
        activity.binding.llSearch.performClick();
        activity.binding.etSearch.setText(name);
        row(activity.binding.recyclerView, name).performClick();
        awaitLoad();
    }

    /** Waits (bounded) for the background holiday merge and its delivery on the main looper. */
    private static void awaitLoad() {
        // Runs at most 500 rounds of 10 ms, about five seconds. Each round idles the main looper
        // first, so results posted back from the worker are delivered.
        for (int i = 0; i < 500 && Utils.isDataFiltering; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the flag drops runs whatever the finished load posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("holiday load did not finish", Utils.isDataFiltering);
    }

    private List<String> holidays() {
        List<String> names = new ArrayList<>();
        List<Event> events = PreferencesUtility.getEventList(app);
        // A null cached list, as before any load, is read as no holidays.
        for (Event event : events == null ? new ArrayList<Event>() : events) {
            // Only events of type 20 are collected, as name@date strings.
            if (event.getType() == 20) {
                names.add(event.getEventname() + "@" + event.getDate());
            }
        }
        return names;
    }

    @Test
    public void choosingTwoCountriesStoresTheirHolidaysAndMarksTheMonthView() {
        int year = LocalDate.now().getYear();
        ChooseCountryActivity activity = open();
        choose(activity, "Canada");
        choose(activity, "India");

        assertEquals(List.of("Canada", "India"), PreferencesUtility.getSelectedCountryList(app));
        List<String> holidays = holidays();
        assertTrue(holidays.toString(), holidays.contains("Canada Day@" + year + "-07-01"));
        assertTrue(holidays.toString(), holidays.contains("Republic Day@" + year + "-01-26"));

        // Back opens the month view; swipe to the holiday's month and look for its dot.
        activity.binding.llBack.performClick();
        // Back starts MonthWiseViewActivity, which is built from that recorded intent and waited
        // on for its own load.
        Intent next = shadowOf(activity).getNextStartedActivity();
        MonthWiseViewActivity month = Robolectric.buildActivity(MonthWiseViewActivity.class, next).setup().get();
        awaitLoad();
        LocalDate known = LocalDate.of(year, 7, 1);
        // If today is July 1, the check moves to August 15, a date the removal test also treats as
        // one of India's holidays.
        if (known.equals(LocalDate.now())) {
            known = LocalDate.of(year, 8, 15);
        }
        CalendarView calendar = month.binding.calendarViewNew;
        // Only one of the two loops runs. The first swipes forward from the current month and the
        // second back, once for each month of difference.
        for (int m = LocalDate.now().getMonthValue(); m < known.getMonthValue(); m++) {
            calendar.scrollToNext();
        }
        for (int m = LocalDate.now().getMonthValue(); m > known.getMonthValue(); m--) {
            calendar.scrollToPre();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no mark on " + known, dotDrawnOn((View) ((android.view.ViewGroup) calendar.c).getChildAt(0), known));
    }

    /** Draws the month grid and tells whether a small dot is drawn at the bottom of the day's cell. */
    private static boolean dotDrawnOn(View monthView, LocalDate day) {
        // A fixed 700-pixel width with an unspecified height lets the view choose its height from
        // its row count.
        int width = 700;
        monthView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        monthView.layout(0, 0, width, monthView.getMeasuredHeight());
        // getValue gives Monday 1 to Sunday 7, and % 7 + 1 turns that into Sunday 1 to Saturday 7.
        // Subtracting G0, then adding 7 and taking % 7, gives the blank cells before day 1, from 0
        // to 6. Example: a month starting on Wednesday gives 3 % 7 + 1 = 4; with G0 equal to 1 the
        // lead is 3.
        int lead = (day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 1 - CalendarViewDelegate.G0 + 7) % 7;
        int index = lead + day.getDayOfMonth() - 1;
        int cellWidth = width / 7;
        // The row count is the ceiling of (lead + days) / 7. With lead 3 and a 31-day month, (3 +
        // 31 + 6) / 7 = 5 rows, and the measured height is split evenly among them.
        int cellHeight = monthView.getMeasuredHeight() / ((lead + day.lengthOfMonth() + 6) / 7);
        // Cells are 700 / 7 = 100 pixels wide. Day 1 with lead 3 has index 3, so column 3 and row
        // 0, and cx is 3 * 100 + 50 = 350.
        float cx = (index % 7) * cellWidth + cellWidth / 2f;
        float top = (index / 7) * cellHeight;
        // A one-element array lets the anonymous Canvas subclass report a hit, since a captured
        // local must be effectively final.
        boolean[] found = {false};
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, monthView.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                // A hit needs the circle centred within a pixel of the cell's middle, inside the
                // lower half of the cell, with a radius under an eighth of the cell height, so a
                // larger circle in the cell does not count.
                if (Math.abs(x - cx) < 1 && y > top + cellHeight / 2f && y < top + cellHeight && radius < cellHeight / 8f) {
                    found[0] = true;
                }
            }
        };
        monthView.draw(canvas);
        return found[0];
    }

    @Test
    public void removingACountryRemovesItsHolidays() {
        int year = LocalDate.now().getYear();
        // Saving the list and calling loadCountryData directly loads both countries' holidays
        // without going through the screen.
        PreferencesUtility.saveCountryList(app, List.of("Canada", "India"));
        Utils.loadCountryData(app, null, true);
        awaitLoad();
        assertTrue(holidays().contains("Republic Day@" + year + "-01-26"));

        ChooseCountryActivity activity = open();
        // The top list shows the chosen countries; tapping India there removes it.
        row(activity.binding.topRecyclerView, "India").performClick();
        awaitLoad();

        assertEquals(List.of("Canada"), PreferencesUtility.getSelectedCountryList(app));
        List<String> holidays = holidays();
        assertTrue(holidays.toString(), holidays.contains("Canada Day@" + year + "-07-01"));
        assertFalse(holidays.toString(), holidays.contains("Republic Day@" + year + "-01-26"));
        assertFalse(holidays.toString(), holidays.contains("Independence Day@" + year + "-08-15"));
    }

    @Test
    public void aFourthCountryAndRemovingTheLastAreRefused() {
        PreferencesUtility.saveCountryList(app, List.of("Canada", "France", "India"));
        ChooseCountryActivity activity = open();
        activity.binding.etSearch.setText("Germany");
        row(activity.binding.recyclerView, "Germany").performClick();
        assertEquals(app.getString(R.string.maximum_3_countries_can_be_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Canada", "France", "India"), PreferencesUtility.getSelectedCountryList(app));
        // isDataFiltering staying false shows that the refused choice started no holiday load.
        assertFalse(Utils.isDataFiltering);

        PreferencesUtility.saveCountryList(app, List.of("Canada"));
        activity = open();
        // Tapping the only chosen country must be refused too, leaving one country selected.
        row(activity.binding.topRecyclerView, "Canada").performClick();
        assertEquals(app.getString(R.string.at_least_one_country), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Canada"), PreferencesUtility.getSelectedCountryList(app));
    }
}

/*
 * Tests the year view (BusinessActivity) and the search screen it opens, using Robolectric's
 * paused main looper. The year view is a RecyclerView of year pages. shownPage reads the holder of
 * its first laid-out child, so assertions follow whichever page is on top. The search tests store
 * three events through Utils and open FinderActivity from the intent the year view started. They
 * poll with waitFor, because results come from a worker and are posted back to the main looper.
 */
package com.mi.calendar.agenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.activity.FinderActivity;
import com.mi.calendar.agenda.activity.MonthWiseViewActivity;
import com.mi.calendar.agenda.adapters.YearViewsAdapter;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Issue 10: the year view and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class YearAndSearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
    }

    /**
     * Repeats the idle four times, giving tasks posted in between further turns.
     */
    private static void idle() {
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The year page the year view shows. */
    private static YearViewsAdapter.YearViewHolder shownPage(BusinessActivity year) {
        // getChildAt(0) is the first laid-out child, the page at the top of the list, not
        // necessarily adapter position 0.
        RecyclerView list = year.binding.yearListView;
        return (YearViewsAdapter.YearViewHolder) list.getChildViewHolder(list.getChildAt(0));
    }

    @Test
    public void theYearViewOpensOnTheCurrentYear() {
        BusinessActivity year = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        idle();
        int now = LocalDate.now().getYear();
        assertEquals(now, shownPage(year).january.getYear());
        assertEquals(String.valueOf(now), year.binding.toolbar.getTitle().toString());
    }

    @Test
    public void tappingMarchAndThenMayOpensTheMonthViewOnEach() {
        ActivityController<BusinessActivity> controller = Robolectric.buildActivity(BusinessActivity.class).setup();
        BusinessActivity year = controller.get();
        idle();
        int now = LocalDate.now().getYear();

        // A tap on a month cell is expected to start MonthWiseViewActivity with the month as a
        // 1-based number (March is 3) and the page's year.
        shownPage(year).march.performClick();
        Intent first = shadowOf(year).getNextStartedActivity();
        assertEquals(MonthWiseViewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(3, first.getIntExtra("select_month", 0));
        assertEquals(now, first.getIntExtra("select_year", 0));

        // The user looks at March and comes back to the year view.
        controller.pause().stop().restart().start().resume();
        idle();
        shownPage(year).may.performClick();
        Intent second = shadowOf(year).getNextStartedActivity();
        assertEquals(MonthWiseViewActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(5, second.getIntExtra("select_month", 0));
        assertEquals(now, second.getIntExtra("select_year", 0));
    }

    @Test
    public void theTodayButtonBringsBackTheCurrentYear() {
        BusinessActivity year = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        idle();
        int now = LocalDate.now().getYear();
        // The adapter's years list gives the position of the year five ahead of now.
        year.binding.yearListView.scrollToPosition(year.yearAdapter.years.indexOf(now + 5));
        // idleFor moves the looper clock two seconds forward, so scroll work and delayed posts due
        // in that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(now + 5, shownPage(year).january.getYear());

        // The today button must scroll back to the current year and reset the toolbar title. Three
        // seconds of looper time are allowed for it.
        year.binding.todayDateMain.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(now, shownPage(year).january.getYear());
        assertEquals(String.valueOf(now), year.binding.toolbar.getTitle().toString());
    }

    private void store(String name, int inDays) {
        LocalDate day = LocalDate.now().plusDays(inDays);
        // The event's day is inDays from today, at 10:00 local time, as epoch milliseconds. The
        // same instant and one hour later (3,600,000 ms) fill the constructor's time fields, and
        // action 1 adds the row.
        long at = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Utils.addUpdateDeleteEvent(context, new Event(name, day.toString(), at, at, 1, false, false, at + 3600000L, at), 1);
    }

    /** Opens search from the year view's search icon, as a user does, and waits for the stored events. */
    private FinderActivity openSearch() throws InterruptedException {
        // The three events fall one, two and three days ahead. The query den matches Dentist and
        // Garden by substring, ignoring case, but not Dinner.
        store("Dentist", 1);
        store("Dinner", 2);
        store("Garden", 3);
        BusinessActivity year = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        year.binding.ivSearch.performClick();
        Intent started = shadowOf(year).getNextStartedActivity();
        FinderActivity search = Robolectric.buildActivity(FinderActivity.class, started).setup().get();
        // All three stored events must be listed before any query is typed, which shows the first
        // load has finished.
        waitFor(() -> search.adapter.getItemCount() == 3);
        return search;
    }

    /** Waits (bounded) for the search worker, idling the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 10 ms, about two seconds, and stops early once the condition
        // holds. waitFor itself never fails on a timeout; the caller's next assertion does.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static List<String> shownNames(FinderActivity search) {
        RecyclerView view = search.binding.recyclerView;
        // A RecyclerView creates its child rows only through measure and layout. The 8000-pixel
        // height leaves room for every result row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        List<String> names = new ArrayList<>();
        // A hidden list yields no names, because the visibility check stops the loop before any
        // child is read.
        for (int i = 0; view.getVisibility() == View.VISIBLE && i < view.getChildCount(); i++) {
            names.add(((TextView) view.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchingDenListsDentistAndGarden() throws Exception {
        FinderActivity search = openSearch();
        // setText fires the field's text change, which is expected to start a new filtering pass
        // in the background.
        search.binding.searchableText.setText("den");
        waitFor(() -> search.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Dentist", "Garden"), shownNames(search));
        assertEquals(View.GONE, search.binding.loutNoData.getVisibility());
    }

    @Test
    public void anEmptyResultShowsTheNoDataView() throws Exception {
        FinderActivity search = openSearch();
        search.binding.searchableText.setText("xyz");
        // For a query that matches nothing, the no-data view must appear and the list must be
        // GONE, not just empty.
        waitFor(() -> search.binding.loutNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.binding.loutNoData.getVisibility());
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());
    }
}

/*
 * Drives the home-screen widget under Robolectric the way a launcher would. addWidget creates,
 * hosts and updates a widget; collection and factory fetch a collection view and build the
 * RemoteViewsFactory its adapter is bound to; row and tap render a row and click it. The tests
 * combine these to check the month grid's leading blanks and today's cell, month navigation, the
 * selected day's event list, the event details screen and a Monday week start. The widget keeps
 * its dates and selection in static fields on NewAppWidget and WidgetService, so setUp resets them
 * before each test, and idle follows each click or broadcast so posted work runs before anything
 * is asserted.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;
import com.mi.calendar.agenda.utils.WidgetListService;
import com.mi.calendar.agenda.utils.WidgetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Issue 12: the home-screen widget (NewAppWidget with its grid and day-list services). */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // These statics outlive a single test; without resetting them a test would open on
        // whatever month or tapped day an earlier test left behind.
        NewAppWidget.displayDate = null;
        NewAppWidget.currentDate = null;
        WidgetService.selectedDate = null;
        WidgetService.selectedIndex = -1;
        WidgetService.hasPendingSelection = false;
    }

    private static void idle() {
        // Runs main-looper work queued up to 500 ms ahead, so broadcasts, click handlers and short
        // delayed posts have finished when the test reads views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Places a widget on the home screen: the launcher hosts its view in an AppWidgetHostView and
     * the system sends the update broadcast for its id.
     */
    private int addWidget() {
        int id = shadowOf(manager).createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // Hosting the shadow's view in an AppWidgetHostView gives it a launcher-like parent, and
        // the explicit broadcast runs NewAppWidget's update for this one id only.
        AppWidgetHostView host = new AppWidgetHostView(app);
        host.setAppWidget(id, null);
        host.addView(shadowOf(manager).getViewFor(id));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, NewAppWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        idle();
        return id;
    }

    /** The widget's collection view (as the launcher shows it) for one view id. */
    private AbsListView collection(int widgetId, int viewId) {
        return shadowOf(manager).getViewFor(widgetId).findViewById(viewId);
    }

    /** The factory the collection is bound to, created from its service as the launcher would. */
    private RemoteViewsService.RemoteViewsFactory factory(AbsListView view, Class<? extends RemoteViewsService> service) throws Exception {
        // The RemoteViewsAdapter has no public getter, so reflection reads AbsListView's private
        // mRemoteAdapter to learn which service intent the widget bound to this collection.
        Field field = AbsListView.class.getDeclaredField("mRemoteAdapter");
        field.setAccessible(true);
        Intent intent = ((RemoteViewsAdapter) field.get(view)).getRemoteViewsServiceIntent();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        // The factory is created from that same intent, and onCreate is called on it as a launcher
        // does before it asks for counts or rows.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(service).onGetViewFactory(intent);
        factory.onCreate();
        return factory;
    }

    /** A row of a collection as the launcher shows it. */
    private View row(AbsListView view, RemoteViewsService.RemoteViewsFactory factory, int position) {
        RemoteViews row = factory.getViewAt(position);
        // The flag marks the row as a collection child, as the launcher's adapter does, so apply
        // treats the row's click setup as a fill-in for the collection's click template.
        row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        return row.apply(app, view);
    }

    /** Taps a row shown in the collection: its click template is sent with the row's fill-in. */
    private void tap(AbsListView view, View row, int position) {
        // The list's adapter is replaced by a one-row adapter that returns the applied row, and
        // the list is measured and laid out at 700 by 700 so it has a size when performItemClick
        // fires the template with the row's fill-in.
        view.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[]{row}) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                return row;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 700);
        view.performItemClick(row, position, position);
        idle();
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden TextView reads as an empty string, so assertions see only what a user would
        // see.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private Event addTodaysEvent(String name) {
        // Only the name varies; the event is dated today and is stored through the same Utils call
        // the app uses, failing at once if that call returns false.
        Event event = new Event(name, LocalDate.now().toString(), 0L, "never", "none", "none",
                0L, 0L, 0L, 0L, "busy", true, 10, "", "", Color.RED);
        assertTrue(Utils.addUpdateDeleteEvent(app, event, 1));
        return event;
    }

    /** Taps today in the widget's grid and returns the day list's factory, refreshed as the launcher does. */
    private RemoteViewsService.RemoteViewsFactory selectToday(int id) throws Exception {
        AbsListView grid = collection(id, R.id.calendar_gridview);
        RemoteViewsService.RemoteViewsFactory days = factory(grid, WidgetService.class);
        // The grid's count is the leading blank cells plus the days of the month, so today's index
        // is count minus month length plus day minus 1. For example, 35 cells in a 31-day month
        // leave 4 blanks, and the 10th sits at 35 - 31 + 10 - 1 = 13.
        int todayIndex = days.getCount() - LocalDate.now().lengthOfMonth() + LocalDate.now().getDayOfMonth() - 1;
        tap(grid, row(grid, days, todayIndex), todayIndex);
        // The grid factory is refreshed after the tap, and only then is the list factory built, so
        // the list is created for the tapped day.
        days.onDataSetChanged();
        return factory(collection(id, R.id.upcoming_gridview), WidgetListService.class);
    }

    @Test
    public void updateFillsTheMonthAndTodaysEventsAreListed() throws Exception {
        LocalDate today = LocalDate.now();
        addTodaysEvent("Dentist");
        addTodaysEvent("Gym");
        int id = addWidget();

        AbsListView grid = collection(id, R.id.calendar_gridview);
        RemoteViewsService.RemoteViewsFactory days = factory(grid, WidgetService.class);
        int lead = days.getCount() - today.lengthOfMonth();
        // With Sunday first, getValue gives 1 for Monday through 7 for Sunday, and % 7 turns that
        // into the blank count: a Sunday 1st gives 0 blanks and a Wednesday 1st gives 3.
        assertEquals(today.withDayOfMonth(1).getDayOfWeek().getValue() % 7, lead);
        View todayCell = row(grid, days, lead + today.getDayOfMonth() - 1);
        assertEquals(String.valueOf(today.getDayOfMonth()), text(todayCell, R.id.txt_item_todate));
        // Today carries the selection marker without any tap, and it carries the event dot because
        // two events were stored for today.
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.img_item_today_selected).getVisibility());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.imgEventIndicator).getVisibility());

        AbsListView list = collection(id, R.id.upcoming_gridview);
        RemoteViewsService.RemoteViewsFactory events = selectToday(id);
        assertEquals(2, events.getCount());
        List<String> titles = new ArrayList<>(List.of(text(row(list, events, 0), R.id.event_title),
                text(row(list, events, 1), R.id.event_title)));
        // The order of same-day events is not part of the check, so the titles are sorted before
        // they are compared.
        titles.sort(null);
        assertEquals(List.of("Dentist", "Gym"), titles);
    }

    @Test
    public void nextMovesTheWidgetToTheNextMonth() throws Exception {
        int id = addWidget();
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        shadowOf(manager).getViewFor(id).findViewById(R.id.next_btn).performClick();
        idle();

        // The heading is compared against English full month names, which relies on the English
        // default locale that Robolectric runs with.
        String month = next.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        assertEquals(month + " " + next.getYear(), text(shadowOf(manager).getViewFor(id), R.id.txt_month_year_name));
        AbsListView grid = collection(id, R.id.calendar_gridview);
        RemoteViewsService.RemoteViewsFactory days = factory(grid, WidgetService.class);
        // The grid's service stores today as the current date, beside the month that is shown.
        assertEquals(next.toString(), PreferencesUtility.getWidgetDate(app));
        int lead = days.getCount() - next.lengthOfMonth();
        // The blank count is computed the same way as in the first test, but from the first day of
        // the next month.
        assertEquals(next.getDayOfWeek().getValue() % 7, lead);
        assertEquals("1", text(row(grid, days, lead), R.id.txt_item_num));
    }

    @Test
    public void tappingAnEventOpensItsDetails() throws Exception {
        Event event = addTodaysEvent("Dentist");
        int id = addWidget();
        RemoteViewsService.RemoteViewsFactory events = selectToday(id);
        AbsListView list = collection(id, R.id.upcoming_gridview);
        tap(list, row(list, events, 0), 0);

        // Other activities may be recorded before the details screen, so started intents are
        // drained until EventDetailsActivity appears; if the queue runs out, the test fails.
        Intent started;
        do {
            started = shadowOf(app).getNextStartedActivity();
            assertNotNull("EventDetailsActivity was not started", started);
        } while (!EventDetailsActivity.class.getName().equals(started.getComponent().getClassName()));
        // The event is matched by its id, and event_time must be the tapped day, which is today.
        assertEquals(event.getEventId(), ((Event) started.getSerializableExtra("event_details")).getEventId());
        assertEquals(LocalDate.now(), started.getSerializableExtra("event_time"));
    }

    @Test
    public void aMondayWeekStartPutsASundayFirstInTheLastColumn() throws Exception {
        // The assertions below check a Monday week start: six blanks before a Sunday 1st and Sun
        // as the seventh header.
        PreferencesUtility.setStartOfWeek(app, 1);
        int id = addWidget();
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        // month moves in step with each next click until the shown month starts on a Sunday.
        while (month.getDayOfWeek() != DayOfWeek.SUNDAY) {
            shadowOf(manager).getViewFor(id).findViewById(R.id.next_btn).performClick();
            idle();
            month = month.plusMonths(1);
        }
        AbsListView grid = collection(id, R.id.calendar_gridview);
        RemoteViewsService.RemoteViewsFactory days = factory(grid, WidgetService.class);
        // With Monday first, a Sunday 1st needs six blank cells, so a 30-day month gives 36 cells
        // and day 1 sits at index 6.
        assertEquals(6 + month.lengthOfMonth(), days.getCount());
        assertEquals("1", text(row(grid, days, 6), R.id.txt_item_num));
        assertEquals("Sun", text(shadowOf(manager).getViewFor(id), R.id.txt_seven_name));
    }
}

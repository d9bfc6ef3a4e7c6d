/*
 * Supplies the rows of a home-screen widget list that shows the events of one day. The factory
 * rebuilds a date-to-events map from the stored event list when it is created and on every data
 * change. It then copies the entries for WidgetService's static selected date into the day list.
 * getCount and getViewAt read that list to draw a title, a time or all-day label, and a fill-in
 * intent carrying the event. Both collections are fields of the service, so every factory it
 * creates shares them.
 */
package com.mi.calendar.agenda.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public class WidgetListService extends RemoteViewsService {

    public final ArrayList dayEvents = new ArrayList<Event>();
    public final HashMap eventsByDate = new HashMap<java.time.LocalDate, List>();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetListItem(getApplicationContext());
    }

    public class WidgetListItem implements RemoteViewsService.RemoteViewsFactory {
        public final Context context;

        public WidgetListItem(Context _context) {
            this.context = _context;
        }

        public void onCreate() {
            loadEvents();
        }

        /**
         * Reloading here as well as in onCreate keeps the rows in step with the latest stored
         * events and the current selected date.
         */
        public void onDataSetChanged() {
            loadEvents();
        }

        public void onDestroy() {
            dayEvents.clear();
            eventsByDate.clear();

        }


        public long getItemId(int p1) {
            return (long) p1;
        }

        public int getCount() {
            return dayEvents.size();
        }

        public RemoteViews getLoadingView() {
            return null;
        }

        public RemoteViews getViewAt(int p1) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list_item);
            // Guards against a position past the end after a reload shrinks the list; such a row
            // renders as the empty layout.
            if (dayEvents.size() > p1) {
                if (dayEvents.get(p1) != null) {
                    Event mEvent = (Event) dayEvents.get(p1);
                    views.setTextViewText(R.id.event_title, mEvent.getEventname());
                    if (mEvent.isAllDay())
                        views.setTextViewText(R.id.event_time, "All-day");
                    else
                        views.setTextViewText(R.id.event_time, Utils.formatTime12h(mEvent.getEventStartTime()));
                    // Only the event extra is set here; the widget host merges it into the list's
                    // click template when the row is tapped.
                    final Intent intent = new Intent();
                    intent.putExtra("event_details", mEvent);
                    views.setOnClickFillInIntent(R.id.event_list_item_layout, intent);
                }
            }
            return views;
        }

        public int getViewTypeCount() {
            return 1;
        }

        public boolean hasStableIds() {
            return false;
        }

        public final void loadEvents() {
            // Both collections are cleared before refilling, so a reload never keeps entries from
            // an earlier date or event list.
            eventsByDate.clear();
            Utils.mapEventsToCalendar(PreferencesUtility.getEventList(this.context), eventsByDate);
            dayEvents.clear();
            LocalDate date = WidgetService.selectedDate;
            // With no selected date the list stays empty and the widget shows no rows.
            if (date != null) {
                LocalDate localDate = WidgetService.selectedDate;
                // The map keys are java.time dates, so the Joda date is rebuilt field by field.
                // Months are 1-based in both libraries.
                java.time.LocalDate SelectedDate = java.time.LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                // A date with no entry, or with an empty list, leaves dayEvents empty.
                if (eventsByDate.size() > 0 && eventsByDate.get(SelectedDate) != null) {
                    List<Event> mEvents = (List<Event>) eventsByDate.get(SelectedDate);
                    if (mEvents != null && mEvents.size() > 0) dayEvents.addAll(mEvents);

                }
            }

        }

    }
}

/*
 * Exercises Utils.addUpdateDeleteEvent, whose last argument picks the action: 1 adds, 2 updates, 3
 * deletes, as this test uses it. After each step it checks that the database read through
 * Utils.getAllEvents and the event list cached by PreferencesUtility agree. Events are compared as
 * sorted name@date strings, so the order the lists come back in does not matter.
 */
package com.mi.calendar.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDataTest {

    @Before
    public void freshDatabase() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
    }

    /**
     * Builds name@date keys and sorts them with a null comparator, which is the strings' natural
     * order.
     */
    private static List<String> names(List<Event> events) {
        List<String> names = new ArrayList<>();
        for (Event event : events) {
            names.add(event.getEventname() + "@" + event.getDate());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void eventAndTaskAreStoredUpdatedAndDeletedWithTheCacheInStep() {
        Context context = RuntimeEnvironment.getApplication();
        // The full constructor, with type 10, notes and a location; the task below uses the
        // shorter constructor.
        Event event = new Event("Dentist", "2026-03-05", 0L, "never", "minutes_10_before", "none",
                1000L, 2000L, 1000L, 2000L, "busy", false, 10, "bring card", "Main St", Color.RED);
        Event task = new Event("Buy milk", "2026-03-04", 500L, 500L, 11, false, false, 600L, 600L);

        assertTrue(Utils.addUpdateDeleteEvent(context, event, 1));
        assertTrue(Utils.addUpdateDeleteEvent(context, task, 1));
        assertEquals(List.of("Buy milk@2026-03-04", "Dentist@2026-03-05"), names(PreferencesUtility.getEventList(context)));

        event.updateEventNameValue("Dentist visit");
        event.setComplete(true);
        // The same object, renamed and marked complete, is passed back with action 2, so the
        // existing row is changed in place.
        assertTrue(Utils.addUpdateDeleteEvent(context, event, 2));
        List<Event> stored = Utils.getAllEvents(context);
        assertEquals(List.of("Buy milk@2026-03-04", "Dentist visit@2026-03-05"), names(stored));
        // The reloaded list has no fixed order. The event is the one with type 10, the value
        // passed to its constructor.
        Event storedEvent = stored.get(0).getType() == 10 ? stored.get(0) : stored.get(1);
        assertEquals("bring card", storedEvent.getNotes());
        assertTrue(storedEvent.getComplete());
        assertEquals(names(stored), names(PreferencesUtility.getEventList(context)));

        // Deleting the task with action 3 must drop it from both the database and the cached list,
        // leaving only the event.
        assertTrue(Utils.addUpdateDeleteEvent(context, task, 3));
        assertEquals(List.of("Dentist visit@2026-03-05"), names(Utils.getAllEvents(context)));
        assertEquals(List.of("Dentist visit@2026-03-05"), names(PreferencesUtility.getEventList(context)));
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): one re-engagement event, such
 * as a finished phone call, with its UTC date. */
package com.calldorado.ui.aftercall.reengagement.database.dao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class EventModel {
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public final EventSource source;
    public final boolean seen;
    public final boolean clicked;
    public final boolean dismissed;
    public final EventCategory category;
    public final String date;
    public final String name;
    public final String phoneNumber;

    public EventModel(EventSource source, boolean seen, boolean clicked, boolean dismissed,
                      EventCategory category, String date, String name, String phoneNumber) {
        this.source = source;
        this.seen = seen;
        this.clicked = clicked;
        this.dismissed = dismissed;
        this.category = category;
        this.date = date;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public enum EventSource {
        UNKNOWN
    }

    public enum EventCategory {
        PHONECALL
    }
}

/*
 * Implements EventDao on ORMLite's BaseDaoImpl. The full listing calls updateTimeInLongValue on
 * every loaded event before returning it, while the per-date query filters rows on the Date
 * column.
 */
package com.mi.calendar.agenda.database;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.mi.calendar.agenda.model.Event;

import java.sql.SQLException;
import java.util.List;

@Keep
public class EventDaoImpl extends BaseDaoImpl<Event, Integer> implements EventDao {
    public EventDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Event.class);
    }

    @Override
    public List<Event> getAllEventList() throws SQLException {
        List<Event> events =  queryForAll();
        // An empty result skips the stream and is returned unchanged.
        if (!events.isEmpty()) {
            events.stream().forEach(event -> {
                event.updateTimeInLongValue();
            });
        }

        return events;
    }

    @Override
    public List<Event> getDateWiseEventList(String date) throws SQLException {
        // Uses equality on the stored text, so date must be written in exactly the same format as
        // saved values.
        return queryBuilder().where().eq("Date", date).query();
    }
}

/*
 * Declares the Event DAO keyed by an Integer id, adding queries for all events and for one date.
 */
package com.mi.calendar.agenda.database;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.Dao;
import com.mi.calendar.agenda.model.Event;

import java.sql.SQLException;
import java.util.List;

@Keep
public interface EventDao extends Dao<Event, Integer> {

    List<Event> getAllEventList() throws SQLException;

    List<Event> getDateWiseEventList(String date) throws SQLException;

}

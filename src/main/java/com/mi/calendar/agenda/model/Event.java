/*
 * Calendar entry stored by ORMLite in the Event table through EventDaoImpl, and also passed around
 * as a Serializable object. Fields marked DatabaseField are columns, while timeInLong, taskType,
 * isBirthday, countryHolidayList, countryName and tempPosition live in memory only. The date
 * arrives as a string in Date. Each constructor keeps timeInLong, its epoch-millisecond form, in
 * step with that string: the no-argument one calls updateTimeInLongValue directly, the others
 * reach it through setDate, which parses with Constant.dateFormat. Names are normalised by
 * updateEventNameValue, and copyData overwrites one instance with another's full state.
 */
package com.mi.calendar.agenda.model;

import android.graphics.Color;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.database.EventDaoImpl;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keep stops the code shrinker from stripping or renaming this class, whose fields ORMLite reads
 * and writes by reflection.
 */
@DatabaseTable(tableName = "Event", daoClass = EventDaoImpl.class)
@Keep
public class Event implements Serializable {
    /**
     * ORMLite assigns this key when the row is created, so a new event holds 0 until then;
     * copyData and setEventId can overwrite it.
     */
    @DatabaseField(generatedId = true)
    @NonNull
    int id;
    @DatabaseField
    private String eventname;
    /**
     * Date string in the pattern of Constant.dateFormat. The capitalised name is a field, distinct
     * from the java.util.Date type, which matters inside updateTimeInLongValue.
     */
    @DatabaseField
    private String Date = "";
    /**
     * Not a column, so a row built by ORMLite through the no-argument constructor holds 0 here
     * until setDate or updateTimeInLongValue is called.
     */
    private Long timeInLong = 0L;
    @DatabaseField
    private String repeateEvent;
    @DatabaseField
    private String alert;
    @DatabaseField
    private String notes;
    @DatabaseField
    private String locationName;
    @DatabaseField
    private long repeateTime;
    @DatabaseField
    private String secondAlert;
    @DatabaseField
    private long eventStartTime;
    @DatabaseField
    private long eventEndTime;
    @DatabaseField
    private long eventStartDate = 0;
    @DatabaseField
    private long eventEndDate;
    @DatabaseField
    private String showAs;
    @DatabaseField
    private boolean isAllDay;
    @DatabaseField
    private int type;
    /**
     * Defaults to the ARGB int parsed from the hex string; the full constructor replaces it with
     * its color argument.
     */
    @DatabaseField
    private int colorCode = Color.parseColor("#22A6A2");
    /**
     * Boxed and uninitialised, so getPin returns null unless the pin constructor, setPin or
     * copyData sets it; unboxing that null throws a NullPointerException.
     */
    @DatabaseField
    private Boolean isPin;
    /**
     * Defaults to false, unlike isPin, though setComplete still accepts null.
     */
    @DatabaseField
    private Boolean isComplete = false;
    /**
     * This field and those below are in-memory only and are never written as database columns.
     */
    public int taskType = 0;


    boolean isBirthday = false;
    List<String> countryHolidayList = new ArrayList<>();
    private int tempPosition = 0;
    String countryName;


    /**
     * Field initialisers run first, so Date is empty here and the call leaves timeInLong at 0;
     * ORMLite needs this no-argument form to build objects from rows.
     */
    public Event() {
        updateTimeInLongValue();
    }

    /**
     * Sets only the name, date, type, all-day flag, birthday flag and country name; times, alerts
     * and isPin keep their defaults.
     */
    public Event(String eventname, String date, int type, boolean isAllDay, boolean isBirthday, String countryName) {

        updateEventNameValue(eventname);
        setDate(date);
        this.type = type;
        this.isAllDay = isAllDay;
        this.isBirthday = isBirthday;
        this.countryName = countryName;
    }

    /**
     * The end time and end date come last, after isPin and isComplete, so argument order differs
     * from field order; isBirthday stays false.
     */
    public Event(String eventname, String date, long eventStartTime, long eventStartDate, int type, boolean isPin, boolean isComplete, long eventEndTime, long eventEndDate) {

        updateEventNameValue(eventname);
        setDate(date);
        this.eventStartTime = eventStartTime;
        this.eventStartDate = eventStartDate;
        this.type = type;
        this.isPin = isPin;
        this.isComplete = isComplete;
        this.eventEndDate = eventEndDate;
        this.eventEndTime = eventEndTime;
    }

    /**
     * Sets every column except id, isPin and isComplete; color replaces the default colorCode.
     */
    public Event(String eventname, String date, long repeateTime, String repeateEvent, String alert, String secondAlert, long eventStartTime, long eventEndTime, long eventStartDate, long eventEndDate, String showAs, boolean isAllDay, int type, String notes, String locationName, int color) {

        updateEventNameValue(eventname);
        setDate(date);
        this.repeateTime = repeateTime;
        this.repeateEvent = repeateEvent;
        this.alert = alert;
        this.secondAlert = secondAlert;
        this.eventStartTime = eventStartTime;
        this.eventEndTime = eventEndTime;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
        this.showAs = showAs;
        this.isAllDay = isAllDay;
        this.type = type;
        this.notes = notes;
        this.locationName = locationName;
        this.colorCode = color;
    }


    /**
     * Copies every field from data, including the generated id. Date is assigned directly rather
     * than through setDate, and timeInLong is copied alongside it, so the pair stays matched
     * without reparsing. The name still passes through updateEventNameValue. countryHolidayList is
     * shared by reference, so later edits to that list show in both events.
     */
    public void copyData(@NonNull Event data) {
        this.id = data.id;
        this.updateEventNameValue(data.eventname);
        this.Date = data.getDate();
        this.timeInLong = data.timeInLong;
        this.repeateTime = data.repeateTime;
        this.repeateEvent = data.repeateEvent;
        this.alert = data.alert;
        this.notes = data.notes;
        this.locationName = data.locationName;
        this.secondAlert = data.secondAlert;
        this.eventStartTime = data.eventStartTime;
        this.eventEndTime = data.eventEndTime;
        this.eventStartDate = data.eventStartDate;
        this.eventEndDate = data.eventEndDate;
        this.showAs = data.showAs;
        this.isAllDay = data.isAllDay;
        this.type = data.type;
        this.colorCode = data.colorCode;
        this.isPin = data.isPin;
        this.isComplete = data.isComplete;
        this.taskType = data.taskType;
        this.isBirthday = data.isBirthday;
        this.countryHolidayList = data.countryHolidayList;
        this.countryName = data.countryName;
        this.tempPosition = data.tempPosition;
    }


    public String getAlert() {
        return alert;
    }

    public int getColorCode() {
        return colorCode;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getCountryHolidayList() {
        return countryHolidayList;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDate() {
        return Date;
    }

    public long getEventEndDate() {
        return eventEndDate;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public int getEventId() {
        return id;
    }

    public long getEventStartDate() {
        return eventStartDate;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public String getEventname() {
        return eventname;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getNotes() {
        return notes;
    }

    public Boolean getPin() {
        return isPin;
    }

    public String getRepeateEvent() {
        return repeateEvent;
    }

    public long getRepeateTime() {
        return repeateTime;
    }

    public String getSecondAlert() {
        return secondAlert;
    }

    public String getShowAs() {
        return showAs;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getTempPosition() {
        return tempPosition;
    }

    /**
     * Non-null after any constructor; 0 unless some date string has parsed successfully.
     */
    public Long getTimeInLong() {
        return timeInLong;
    }

    public int getType() {
        return type;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setCountryHolidayList(List<String> countryHolidayList) {
        this.countryHolidayList = countryHolidayList;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Recomputes timeInLong from the new string. If the string is blank or fails to parse,
     * timeInLong keeps its previous value rather than resetting to 0.
     */
    public void setDate(String date) {
        this.Date = date;
        updateTimeInLongValue();
    }

    public void setEventEndDate(long eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventId(int id) {
        this.id = id;
    }

    public void setEventStartDate(long eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPin(Boolean pin) {
        isPin = pin;
    }

    public void setRepeateEvent(String repeateEvent) {
        this.repeateEvent = repeateEvent;
    }

    public void setRepeateTime(long repeateTime) {
        this.repeateTime = repeateTime;
    }

    public void setSecondAlert(String secondAlert) {
        this.secondAlert = secondAlert;
    }

    public void setShowAs(String showAs) {
        this.showAs = showAs;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }

    /**
     * Lists only id, name, date string, time value and holiday list.
     */
    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", eventname='" + eventname + '\'' +
                ", Date='" + Date + '\'' +
                ", timeInLong=" + timeInLong +
                ", countryHolidayList=" + countryHolidayList +
                '}';
    }

    /**
     * Trims surrounding whitespace and maps null or blank input to an empty string, so eventname
     * is not null after this call: "  Lunch " becomes "Lunch" and "   " becomes "".
     */
    public void updateEventNameValue(String eventname) {
        if (eventname != null && !eventname.trim().isEmpty()) {
            this.eventname = eventname.trim();
        } else {
            this.eventname = "";
        }
    }

    public void updateTimeInLongValue() {
        // A null Date is replaced with "" first, so the trim below cannot throw.
        if (null == Date) {
            Date = "";
        }
        try {
            // Blank strings skip parsing and leave timeInLong untouched.
            if (!Date.trim().isEmpty()) {
                // Inside parse(...), Date names the String field; the declared local type is
                // java.util.Date.
                Date date = Constant.dateFormat.parse(Date);
                if (null != date) {
                    timeInLong = date.getTime();
                }
            }
        } catch (ParseException | ArrayIndexOutOfBoundsException | NumberFormatException e) {
            e.printStackTrace();
        }
        // Ensures getTimeInLong never hands back a null boxed Long.
        if (null == timeInLong) {
            timeInLong = 0L;
        }
    }
}

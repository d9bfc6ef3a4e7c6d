/*
 * Gson model of one holiday: a name plus a list of date strings, read from the JSON keys "name"
 * and "date".
 */
package com.mi.calendar.agenda.dpcalendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Holiday {
    @Expose
    @SerializedName("date")
    private List<String> date;
    @Expose
    @SerializedName("name")
    private String name;

    public final List getDate() {
        return this.date;
    }

    public final String getName() {
        return this.name;
    }
}

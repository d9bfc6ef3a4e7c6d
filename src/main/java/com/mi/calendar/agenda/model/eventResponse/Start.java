/*
 * Gson model keeping only the date of a start object, as a raw string.
 */
package com.mi.calendar.agenda.model.eventResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Start implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
}

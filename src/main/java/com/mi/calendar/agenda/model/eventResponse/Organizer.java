/*
 * Gson model for an organizer JSON object: email, display name and a self flag, each bound to its
 * SerializedName key.
 */
package com.mi.calendar.agenda.model.eventResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Organizer implements Serializable {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("self")
    @Expose
    private Boolean self;
}

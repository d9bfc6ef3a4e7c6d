/*
 * Gson model for an event-list JSON response: top-level metadata strings, a sync token and the
 * list of Item entries. Each field is matched by its SerializedName key, and Expose marks it for
 * Gson setups that exclude unannotated fields.
 */
package com.mi.calendar.agenda.model.eventResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventListResponse implements Serializable {

    @SerializedName("kind")
    @Expose
    private String kind;
    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("timeZone")
    @Expose
    private String timeZone;
    @SerializedName("accessRole")
    @Expose
    private String accessRole;
    /**
     * Typed as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans; it
     * stays null when the key is absent.
     */
    @SerializedName("defaultReminders")
    @Expose
    private List<Object> defaultReminders = null;
    @SerializedName("nextSyncToken")
    @Expose
    private String nextSyncToken;
    /**
     * Each element is parsed into Item, which nests Creator, Organizer, Start and End; the list
     * stays null if the response has no items key.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;

}

/*
 * Gson model for one entry of the items list. String fields such as created and updated keep the
 * raw JSON text unparsed, while creator, organizer, start and end map nested objects onto their
 * own model classes. Missing keys leave fields null, including the boxed sequence number.
 */
package com.mi.calendar.agenda.model.eventResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("kind")
    @Expose
    private String kind;
    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("htmlLink")
    @Expose
    private String htmlLink;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("creator")
    @Expose
    private Creator creator;
    @SerializedName("organizer")
    @Expose
    private Organizer organizer;
    /**
     * Only the date key of the start object is read; Gson ignores any other keys inside it.
     */
    @SerializedName("start")
    @Expose
    private Start start;
    @SerializedName("end")
    @Expose
    private End end;
    @SerializedName("transparency")
    @Expose
    private String transparency;
    @SerializedName("visibility")
    @Expose
    private String visibility;
    @SerializedName("iCalUID")
    @Expose
    private String iCalUID;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
}

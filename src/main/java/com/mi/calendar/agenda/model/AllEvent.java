/*
 * Pairs one LocalDate with a list of events, which starts empty and can be added to.
 */
package com.mi.calendar.agenda.model;

import java.time.LocalDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllEvent implements Serializable {
    public LocalDate date;
    public List<Event> events = new ArrayList<>();
}

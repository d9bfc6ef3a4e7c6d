/*
 * Immutable serializable record holding a name, an unparsed date string and an int type.
 */
package com.mi.calendar.agenda.model;

import java.io.Serializable;

public class NationalHoliday implements Serializable {
    public final String name;
    public final String holidayDate;
    public final int type;

    /**
     * Arguments run type, name, date, unlike the field order.
     */
    public NationalHoliday(int type, String name, String holidayDate) {
        this.name = name;
        this.holidayDate = holidayDate;
        this.type = type;
    }
}

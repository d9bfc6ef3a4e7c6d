package com.mi.calendar.agenda.adapters;

import com.mi.calendar.agenda.model.NationalHoliday;

public interface HolidayListener {
    /**
     * Callback receiving a NationalHoliday from a HolidayListAdapter row.
     */
    void onHolidayClick(NationalHoliday nationalHoliday);
}

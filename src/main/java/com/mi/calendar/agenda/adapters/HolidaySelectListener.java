package com.mi.calendar.agenda.adapters;

import com.mi.calendar.agenda.model.NationalHoliday;

public interface HolidaySelectListener {
    /**
     * Callback receiving a NationalHoliday from a HolidayListSelectAdapter row.
     */
    void onHolidayChecked(NationalHoliday nationalHoliday);
}

/*
 * Routes a tap on a holiday row to the listener of the adapter that built it. Kind 0 treats the
 * adapter as a HolidayListAdapter and reports a click. Any other kind treats it as a
 * HolidayListSelectAdapter and reports a check.
 */
package com.mi.calendar.agenda.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.model.NationalHoliday;

public final class HolidayClickListener implements View.OnClickListener {
    /**
     * 0 selects the list adapter path, and every other value selects the select adapter path.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final NationalHoliday holiday;

    public HolidayClickListener(
            RecyclerView.Adapter adapter, int position, NationalHoliday holiday, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holiday = holiday;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        NationalHoliday holiday = this.holiday;
        RecyclerView.Adapter adapter = this.adapter;
        // The cast has to match kind: a kind 0 listener attached by any other adapter type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                {
                    HolidayListAdapter listAdapter = (HolidayListAdapter) adapter;
                    listAdapter.listener.onHolidayClick(holiday);
                    break;
                }
            default:
                {
                    HolidayListSelectAdapter selectAdapter = (HolidayListSelectAdapter) adapter;
                    selectAdapter.listener.onHolidayChecked(holiday);
                    break;
                }
        }
    }
}

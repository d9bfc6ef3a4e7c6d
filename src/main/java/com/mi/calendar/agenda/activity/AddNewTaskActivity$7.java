/*
 * Date-picker callback created by showDatePickerDialog. It sets the year, month and day on the
 * calendar seeded from startMillis or endMillis, so that calendar keeps its time of day. It then
 * updates the matching date label and millis field and calls updateTimeTextColors.
 */
package com.mi.calendar.agenda.activity;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

class AddNewTaskActivity$7 implements DatePickerDialog.OnDateSetListener {
	public final AddNewTaskActivity activity;
	public final Calendar calendar;
	public final boolean isStart;

	public AddNewTaskActivity$7(AddNewTaskActivity activity, Calendar calendar, boolean isStart) {
		this.activity = activity;
		this.calendar = calendar;
		this.isStart = isStart;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar calendar = this.calendar;
		calendar.set(1, year);
		// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. DatePickerDialog reports the month
		// zero-based like Calendar, so it is stored unchanged.
		calendar.set(2, month);
		calendar.set(5, dayOfMonth);
		long dateMillis = calendar.getTimeInMillis();
		String date = DateFormat.format("dd MMM yyyy", new Date(dateMillis)).toString();
		AddNewTaskActivity activity = this.activity;
		boolean isStart = this.isStart;
		if (isStart) {
			// Only the start date moves here; the end is adjusted afterwards by
			// updateTimeTextColors if it now falls before the start.
			activity.binding.stratDate.setText(date);
			activity.startMillis = dateMillis;
		} else {
			activity.binding.endDate.setText(date);
			activity.endMillis = dateMillis;
		}

		activity.updateTimeTextColors(isStart, calendar);
	}
}

/*
 * Time-picker callback created by showTimePickerDialog for either the start field or the end
 * field. It writes the picked hour and minute into two calendars seeded from the stored millis. It
 * formats them with Utils.formatTime12h, updates the matching labels and the activity's
 * startMillis and endMillis, then hands the first calendar to updateTimeTextColors.
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.utils.Utils;
import com.mi.calendar.agenda.utils.timePickListener;

import java.util.Calendar;

class AddNewTaskActivity$6 implements timePickListener {
	public final AddNewTaskActivity activity;
	public final Calendar calendar;
	public final Calendar endCalendar;
	public final boolean isStart;

	public AddNewTaskActivity$6(AddNewTaskActivity activity, Calendar calendar, Calendar endCalendar, boolean isStart) {
		this.activity = activity;
		this.calendar = calendar;
		this.endCalendar = endCalendar;
		this.isStart = isStart;
	}

	@Override
	public final void onTimePicked(int hour, int minute) {
		Calendar calendar = this.calendar;
		calendar.set(11, hour);
		Calendar endCalendar = this.endCalendar;
		// Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. The second calendar is
		// set one hour later; a picked hour of 23 becomes 24, which a lenient Calendar rolls to 00
		// on the next day.
		endCalendar.set(11, hour + 1);
		boolean isStart = this.isStart;
		if (isStart) {
			calendar.set(12, minute);
			endCalendar.set(12, minute);
		} else {
			calendar.set(12, minute);
			endCalendar.set(12, minute);
		}

		long startMillis = calendar.getTimeInMillis();
		long endMillis = endCalendar.getTimeInMillis();
		String startTime = Utils.formatTime12h(startMillis);
		String endTime = Utils.formatTime12h(endMillis);
		AddNewTaskActivity activity = this.activity;
		// Picking a start time also moves the end to one hour after it, keeping the same minute;
		// for example, 9:30 gives an end of 10:30.
		if (isStart) {
			activity.binding.stratTime.setText(startTime);
			activity.binding.endTime.setText(endTime);
			activity.startMillis = startMillis;
			activity.endMillis = endMillis;
		} else {
			// For the end field only the first calendar matters: its time becomes both the end
			// label and endMillis, and the hour-later calendar is not used.
			activity.binding.endTime.setText(startTime);
			activity.endMillis = startMillis;
		}

		activity.updateTimeTextColors(isStart, calendar);
	}
}

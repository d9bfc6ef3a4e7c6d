/*
 * Listener that AddNewTaskActivity$5 hands to the colour dialog builder. Its a(int) stores the
 * chosen colour in the activity's eventColor, which is later put into the saved Event, and paints
 * it onto the ivEventColor swatch.
 */
package com.mi.calendar.agenda.activity;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class AddNewTaskActivity$5$2 implements ColorPickerClickListener {
	public final AddNewTaskActivity$5 colorClickListener;

	public AddNewTaskActivity$5$2(AddNewTaskActivity$5 colorClickListener) {
		this.colorClickListener = colorClickListener;
	}

	@Override
	public final void a(int selectedColor) {
		AddNewTaskActivity activity = colorClickListener.activity;
		activity.eventColor = selectedColor;
		activity.binding.ivEventColor.setBackgroundColor(selectedColor);
	}
}

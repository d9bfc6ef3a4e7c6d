/*
 * Colour-selected listener added to the picker view. Its only method has an empty body, so it
 * changes no state.
 */
package com.mi.calendar.agenda.activity;

import com.flask.colorpicker.OnColorSelectedListener;

class AddNewTaskActivity$5$3 implements OnColorSelectedListener {
	@Override
	public final void a() {
	}
}

/*
 * Negative-button listener for the colour picker dialog. Its body is empty, so cancelling leaves
 * eventColor unchanged.
 */
package com.mi.calendar.agenda.activity;

import android.content.DialogInterface;

class AddNewTaskActivity$5$1 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}

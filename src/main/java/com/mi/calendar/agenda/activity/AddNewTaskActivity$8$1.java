/*
 * Ad callback created in AddNewTaskActivity$8.onSuccess that completes the save when its e()
 * override runs. It writes the pending Event through Utils.addUpdateDeleteEvent with argument 1.
 * Only if that returns true does it schedule alerts with NotificationSender, return the event
 * under "event_details" with a -1 (RESULT_OK) result, hide the keyboard, show a short toast and
 * finish.
 */
package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ads.control.ads.AperoAdCallback;
import com.mi.calendar.agenda.alertNotification.NotificationSender;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

class AddNewTaskActivity$8$1 extends AperoAdCallback {
	public final AddNewTaskActivity$8 consentCallback;

	public AddNewTaskActivity$8$1(AddNewTaskActivity$8 consentCallback) {
		super();
		this.consentCallback = consentCallback;
	}

	@Override
	public final void e() {
		AddNewTaskActivity$8 consentCallback = this.consentCallback;
		AddNewTaskActivity activity = consentCallback.activity;
		Event event = consentCallback.event;
		// When the database call returns false, none of the later steps run: no alerts, no result,
		// no toast, and the screen stays open.
		if (Utils.addUpdateDeleteEvent(activity, event, 1)) {
			NotificationSender.getInstance(activity.getApplicationContext()).scheduleEventAlerts(activity, event);
			Intent intent = new Intent();
			intent.putExtra("event_details", event);
			activity.setResult(-1, intent);
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden only while the input method accepts text and some view has
			// focus, because the window token comes from that focused view.
			if (inputMethodManager.isAcceptingText()) {
				View currentFocus = activity.getCurrentFocus();
				if (currentFocus != null) {
					inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
				}
			}

			// Toast duration 0 is Toast.LENGTH_SHORT; the toast is shown before finish is
			// requested.
			Toast.makeText(activity, activity.getResources().getString(2131886397), 0).show();
			activity.finish();
		}
	}
}

/*
 * Consent callback for the save button, carrying the Event built from the form at tap time. On
 * failure it saves immediately, with the same steps AddNewTaskActivity$8$1 runs. On success it
 * hands the stored interstitialAd to AperoAd along with an AddNewTaskActivity$8$1 callback, and
 * that callback performs the save when its e() override runs.
 */
package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ads.control.ads.AperoAd;
import com.mi.calendar.agenda.alertNotification.NotificationSender;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

class AddNewTaskActivity$8 implements GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
	public final AddNewTaskActivity activity;
	public final Event event;

	public AddNewTaskActivity$8(AddNewTaskActivity activity, Event event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public final void onFailure() {
		AddNewTaskActivity activity = this.activity;
		Event event = this.event;
		// Argument 1 selects the operation inside Utils.addUpdateDeleteEvent. A false return skips
		// alert scheduling, the result intent and finishing, so the form stays on screen.
		if (Utils.addUpdateDeleteEvent(activity, event, 1)) {
			NotificationSender.getInstance(activity.getApplicationContext()).scheduleEventAlerts(activity, event);
			Intent intent = new Intent();
			intent.putExtra("event_details", event);
			// -1 is Activity.RESULT_OK; the Event itself goes back in the result intent under the
			// event_details extra.
			activity.setResult(-1, intent);
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager.isAcceptingText()) {
				View currentFocus = activity.getCurrentFocus();
				if (currentFocus != null) {
					inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
				}
			}

			// Toast duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(activity, activity.getResources().getString(2131886397), 0).show();
			activity.finish();
		}
	}

	@Override
	public final void onSuccess() {
		try {
			// The Event is not saved here; saving waits for the e() override of the callback
			// passed below.
			AperoAd ad = AperoAd.b();
			AddNewTaskActivity activity = this.activity;
			ad.a(activity, activity.interstitialAd, new AddNewTaskActivity$8$1(this));
		} catch (Exception e) {
		}
	}
}

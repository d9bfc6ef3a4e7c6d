/*
 * Handles the consent check that the close icon's click listener starts when the network is up. On
 * failure the activity closes at once. On success the activity's stored interstitialAd goes to
 * AperoAd with an AddNewTaskActivity$3$1 callback, which closes the activity afterwards.
 */
package com.mi.calendar.agenda.activity;

import com.ads.control.ads.AperoAd;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;

class AddNewTaskActivity$3 implements GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
	public final AddNewTaskActivity activity;

	public AddNewTaskActivity$3(AddNewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		activity.hideKeyboardAndFinish();
	}

	@Override
	public final void onSuccess() {
		// interstitialAd is read at this moment, so it is whatever AddNewTaskActivity$4 stored
		// earlier, or null if nothing was stored.
		try {
			AperoAd ad = AperoAd.b();
			AddNewTaskActivity activity = this.activity;
			ad.a(activity, activity.interstitialAd, new AddNewTaskActivity$3$1(this));
		} catch (Exception e) {
		}
	}
}

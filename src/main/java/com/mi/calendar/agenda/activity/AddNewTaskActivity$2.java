/*
 * Handles the consent check that onBackPressed starts when the network is up. On failure the
 * activity closes at once. On success the activity's stored interstitialAd goes to AperoAd
 * together with an AddNewTaskActivity$2$1 callback, which closes the activity later.
 */
package com.mi.calendar.agenda.activity;

import com.ads.control.ads.AperoAd;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;

class AddNewTaskActivity$2 implements GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
	public final AddNewTaskActivity activity;

	public AddNewTaskActivity$2(AddNewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		activity.hideKeyboardAndFinish();
	}

	@Override
	public final void onSuccess() {
		// interstitialAd may still be null here when the earlier consent check in onCreate failed
		// or ran offline; it is passed on unchanged.
		try {
			AperoAd ad = AperoAd.b();
			AddNewTaskActivity activity = this.activity;
			ad.a(activity, activity.interstitialAd, new AddNewTaskActivity$2$1(this));
		} catch (Exception e) {
		}
	}
}

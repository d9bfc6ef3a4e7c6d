/*
 * Consent callback that onCreate uses to prepare an ad for later. On success it stores the result
 * of AperoAd.b().c(...) for a string resource in activity.interstitialAd, which the back, close
 * and save paths later hand to AperoAd. Failure does nothing, so the field keeps its initial null.
 */
package com.mi.calendar.agenda.activity;

import com.ads.control.ads.AperoAd;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;

class AddNewTaskActivity$4 implements GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
	public final AddNewTaskActivity activity;

	public AddNewTaskActivity$4(AddNewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess() {
		AddNewTaskActivity activity = this.activity;
		activity.interstitialAd = AperoAd.b().c(activity, activity.getString(2131886198));
	}
}

/*
 * Completion callback for consent gathering that dismisses the activity's loadingDialog and sets
 * AppOpenManager.b().k to false; unlike the inline listener in onCreate, it does not check that
 * the dialog exists or is showing.
 */
package com.mi.calendar.agenda.activity;

import com.ads.control.admob.AppOpenManager;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;

class ConsentDismissListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final MonthWiseViewActivity activity;

    public ConsentDismissListener(MonthWiseViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentGatheringComplete() {
        this.activity.loadingDialog.dismiss();
        AppOpenManager.b().k = false;
    }
}

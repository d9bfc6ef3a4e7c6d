/*
 * Runs when ads consent gathering finishes: it marks consent as gathered, reports it to Bravovia
 * and Firebase Analytics, stores flags, then starts the phone permission chain.
 */
package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.utils.AppUtils;

import io.bravovia.Bravovia;

class PrivacyPolicyActivty$3 implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$3(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onConsentGatheringComplete() {
        activity.consentState = 1;
        Bravovia.Consent.set(activity, true);
        Bundle eventData = new Bundle();
        eventData.putString("md_consent", "bravovia consent set true");
        FirebaseAnalytics.getInstance(activity).logEvent("bravovia_consent_true", eventData);
        // Navigation becomes "1" only if the shared consent manager allows ad requests;
        // RepeatActivity and SliderActivity stop hiding the navigation bar once it is no longer
        // "0", unless ISUSA is set.
        if (GMAConstants.consentManager.canRequestAds()) {
            AppUtils.putPreference(activity, "navigation", "1");
        }
        // commit() writes synchronously, so consentPolicy is stored before requestCallPermissions
        // starts.
        activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putBoolean("consentPolicy", true).commit();
        activity.requestCallPermissions();
    }
}

/* Stand-in for the Google User Messaging Platform (UMP) SDK (not served by Maven Central): only what the app calls. The consent info update succeeds with consent not required, no form is shown, and privacy options are not required; callbacks run asynchronously on the main looper. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /**
     * Until an update has succeeded the consent status is unknown, so ads may not be requested yet.
     * A successful update finds consent not required.
     */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    /** Forgets the consent state, back to unknown. */
    void reset();

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}

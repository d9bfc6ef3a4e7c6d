/*
 * Forwards a consent-form dismissal to the completion callback, calling onConsentGatheringComplete
 * whether or not a FormError was passed.
 */
package com.mi.calendar.agenda.consento

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

    class ConsentDismissedListener(val listener :  GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) : ConsentForm.OnConsentFormDismissedListener{
        override fun onConsentFormDismissed(formError: FormError?) {
            listener.onConsentGatheringComplete()
        }

    }

/*
 * Wraps the User Messaging Platform consent information for one context and offers two flows, each
 * starting with a consent info update. gatherConsent then shows the consent form when required and
 * reports completion through OnConsentGatheringCompleteListener. CheckRequestConsentInfoUpdate
 * turns the result into onSuccess or onFailure on ConcentMangaerRequestAd, depending on
 * canRequestAds. The companion keeps one shared instance.
 */
package com.mi.calendar.agenda.consento

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class GoogleMobileAdsConsentManager(context: Context) {

    /**
     * Fetched once at construction; every method reads or updates this same object.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun CheckRequestConsentInfoUpdate(
        activity: Activity?,
        concentMangaerRequestAd: ConcentMangaerRequestAd
    ) {
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .build()
        val params =
            ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
        consentInformation.requestConsentInfoUpdate(
            activity, params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // Ads are granted only when the updated consent allows ad requests.
                if (canRequestAds()) {
                    concentMangaerRequestAd.onSuccess()
                } else {
                    concentMangaerRequestAd.onFailure()
                }
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener {
                // An update error is reported exactly like a result that disallows ads, so the
                // callback cannot tell the two apart.
                concentMangaerRequestAd.onFailure()
            }
        )
    }

    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    /**
     * gatherConsent already requests the consent info update; this reads whether the consent held
     * now allows ad requests.
     */
    fun requestConsentUpdate(): Boolean {
        return canRequestAds()
    }

    /**
     * Any status other than REQUIRED gives false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
 
    @SuppressLint("HardwareIds")
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID);

        val deviceId: String = md5(androidId).uppercase(Locale.getDefault());

        // Create a ConsentRequestParameters object.
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .build()
        val params =
            ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()

        // Requests an update to consent information in the background to determine the
        // consent type of the user. This ensures that the consent information is up-to-date
        // before proceeding. The callback handles successful updates and errors.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // The dismissal listener runs after the form closes, or at once when no form is
                // required, so completion is reported on every success path.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentDismissedListener(onConsentGatheringCompleteListener)
                )
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener {
                // Completion is signalled here without any form, so the listener alone does not
                // show whether consent was gathered.
                onConsentGatheringCompleteListener.onConsentGatheringComplete()
            }
        )
    }

    /**
     * Hashes the UTF-8 bytes of input with MD5 and returns 32 lowercase hex characters, two per
     * digest byte.
     */
    fun md5(input: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val messageDigest = md.digest(input.toByteArray())
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF makes the signed byte unsigned: byte -1 becomes 255, giving
                // "ff" rather than "ffffffff".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                // Left-pads single digits so each byte takes two characters, e.g. byte 10 gives
                // "a" and then "0a".
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            // When MD5 is unavailable, the trace is printed and an empty string is returned
            // instead of throwing.
            e.printStackTrace()
            ""
        }
    }

    interface OnConsentGatheringCompleteListener {
        fun onConsentGatheringComplete()
    }


    companion object {
        @JvmField
        var INSTANCE: GoogleMobileAdsConsentManager? = null

        /**
         * Creates the instance on the first call only; later calls return it and ignore the
         * context they pass.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager? {
            if (INSTANCE == null) INSTANCE = GoogleMobileAdsConsentManager(context)

            return INSTANCE
        }
    }

    /**
     * Result callbacks of CheckRequestConsentInfoUpdate; one of the two is called per update.
     */
    interface ConcentMangaerRequestAd {
        fun onSuccess()
        fun onFailure()
    }
}

/*
 * Holds one shared consent manager reference, null until some code assigns it.
 */
package com.mi.calendar.agenda.consento;

public class GMAConstants {

    public static GoogleMobileAdsConsentManager consentManager = null;
}

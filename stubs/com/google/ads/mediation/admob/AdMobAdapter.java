/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only what the app calls. Every ad request ends with no fill, reported asynchronously on the main looper. */
package com.google.ads.mediation.admob;

/** The AdMob mediation adapter; requests name it as the key of their AdMob network extras. */
public final class AdMobAdapter {
}

/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only what the app calls. Every ad request ends with no fill, reported asynchronously on the main looper. */
package com.google.android.gms.ads;

/** The media (image or video) of a native ad; the stand-in never loads an ad, so none exists. */
public interface MediaContent {
}

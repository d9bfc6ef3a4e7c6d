/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk is not served by the
 * Maven registry reachable here): only what the app calls. Every ad request ends with no fill,
 * reported asynchronously on the main looper. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

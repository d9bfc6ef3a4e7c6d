/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.ads.wrapper;

/** An interstitial that the library was asked to load. With no fill it never becomes ready. */
public class ApInterstitialAd {
    private final String adUnitId;

    public ApInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return false;
    }
}

/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only what the app calls. Every ad request ends with no fill, reported asynchronously on the main looper. */
package com.google.android.gms.ads;

/** The ad source (mediation network) of one adapter response. */
public final class AdapterResponseInfo {
    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}

/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only what the app calls. Every ad request ends with no fill, reported asynchronously on the main looper. */
package com.google.android.gms.ads;

/** The ad source (mediation network) of one adapter response. */
public final class AdapterResponseInfo {
    /** The stand-in mediates no network: no ad source answers. */
    public String getAdSourceName() {
        return null;
    }

    /** The stand-in mediates no network: no adapter class answers. */
    public String getAdapterClassName() {
        return null;
    }

    /** The stand-in mediates no network: no adapter reports an error of its own. */
    public AdError getAdError() {
        return null;
    }
}

/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only what the app calls. Every ad request ends with no fill, reported asynchronously on the main looper. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class ResponseInfo {
    /** The mediation adapter that filled the request: none, as the stand-in never fills one. */
    public String getMediationAdapterClassName() {
        return null;
    }

    /** The adapters the mediation asked: none, as the stand-in mediates no network. */
    public List<AdapterResponseInfo> getAdapterResponses() {
        return new ArrayList<>();
    }

    /** The adapter that filled the request; null, as the stand-in never fills one. */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}

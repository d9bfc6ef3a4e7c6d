/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only what the app calls. Every ad request ends with no fill, reported asynchronously on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** No test device is ever registered with the stand-in. */
    public boolean isTestDevice(Context context) {
        return false;
    }

    /** No request is ever sent, so keywords and network extras are not kept. */
    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

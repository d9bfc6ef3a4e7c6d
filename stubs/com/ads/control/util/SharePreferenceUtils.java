/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.util;

import android.content.Context;

public final class SharePreferenceUtils {
    private SharePreferenceUtils() {
    }

    /** The library's bookkeeping when a full-screen ad shows; no ad ever shows here, so it keeps nothing. */
    public static void b(Context context) {
    }
}

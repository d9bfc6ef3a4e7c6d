/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.funtion;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Callback of the library's AdMob calls: a = clicked, c = failed to load, e = impression, i = native ad loaded. */
public class AdCallback {
    public AdCallback() {
    }

    public void a() {
    }

    public void c(LoadAdError error) {
    }

    public void e() {
    }

    public void i(NativeAd nativeAd) {
    }
}

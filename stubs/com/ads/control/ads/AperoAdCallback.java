/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;

/** Callback of the library's ad calls: a = failed to load, b = failed to show, e = next action. */
public class AperoAdCallback {
    public AperoAdCallback() {
    }

    public void a(ApAdError error) {
    }

    public void b(ApAdError error) {
    }

    public void e() {
    }
}

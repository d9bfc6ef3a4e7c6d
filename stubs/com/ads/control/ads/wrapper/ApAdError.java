/* Stand-in for the Apero ad library com.ads.control (a private, minified AAR, not served by Maven Central): only what the app calls, under the minified names it calls. Ads never load; callbacks run asynchronously on the main looper. */
package com.ads.control.ads.wrapper;

public class ApAdError {
    private final String message;

    public ApAdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String a() {
        return message;
    }
}

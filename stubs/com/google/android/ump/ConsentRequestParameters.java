/* Stand-in for the Google User Messaging Platform (UMP) SDK (not served by Maven Central): only what the app calls. The consent info update succeeds with consent not required, no form is shown, and privacy options are not required; callbacks run asynchronously on the main looper. */
package com.google.android.ump;

/** The debug settings are accepted and not kept: every update answers the same way. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

/* Stand-in for Firebase Remote Config (not served by Maven Central): only what the app calls. */
package com.google.firebase.remoteconfig;

/** The fetch interval is accepted and not kept: the stand-in never fetches. */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

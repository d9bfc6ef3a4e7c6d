/*
 * Fetches Firebase Remote Config and keeps the ad_variant value for the rest of the app.
 * fetchRemoteConfig sets in-app defaults and a minimum fetch interval, then calls
 * fetchAndActivate. It registers a failure listener and a completion listener, and both write
 * their results into this object's public fields.
 */
package com.mi.calendar.agenda.firebaseconfig;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mi.calendar.agenda.R;

public class FirebaseRemoteConfigUtils {
    public static FirebaseRemoteConfigUtils instance;
    public FirebaseRemoteConfig remoteConfig;
    public final String tag = getClass().getSimpleName();
    public RemoteConfigLoadListener loadListener;
    /**
     * Stays 0 until a fetch completes successfully.
     */
    public int adVariant;


    public FirebaseRemoteConfigUtils() {
        adVariant = 0;
    }
    public final void fetchRemoteConfig(final RemoteConfigLoadListener listener) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // 60 * 720 is 43200 seconds; fetches made within that interval are answered from the
        // cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60 * 720) //chk remote config after every 12 hours from remote
                .build();
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config);
        remoteConfig.setConfigSettingsAsync(configSettings);
        Log.e("FirebaseRemote","---------fetch remote config call-------------");
        remoteConfig.fetchAndActivate()
                .addOnFailureListener(new FirebaseRemoteConfigUtils$2(this, listener))
                .addOnCompleteListener(new FirebaseRemoteConfigUtils$1(this, listener));
    }

}

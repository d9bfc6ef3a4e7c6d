/*
 * Completion callback for the remote config fetch. On success it reads ad_variant into the shared
 * utils instance. In either case it stores the given listener on that instance and notifies it.
 */
package com.mi.calendar.agenda.firebaseconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

    class FirebaseRemoteConfigUtils$1 implements OnCompleteListener<Boolean> {

        public final FirebaseRemoteConfigUtils utils;
        public final RemoteConfigLoadListener listener;

        public FirebaseRemoteConfigUtils$1(FirebaseRemoteConfigUtils firebaseRemoteConfigUtils, RemoteConfigLoadListener remoteConfigLoadListener) {
            this.utils =  firebaseRemoteConfigUtils;
            this.listener = remoteConfigLoadListener;
        }

        @Override
        public final void onComplete(Task task) {

            if (task.isSuccessful()) {
                boolean updated = (Boolean) task.getResult();
                Log.e(utils.tag, "-----------Fetch success------- ");
                // The cast to int keeps only the low 32 bits of the configured long value.
                utils.adVariant = (int)utils.remoteConfig.getLong("ad_variant");
                // With a null listener, only adVariant changes and nothing is notified.
                if (listener != null) {
                    utils.loadListener = listener;
                    utils.loadListener.onConfigLoaded();
                }
            } else {
                // A failed fetch also reaches the failure listener, so a listener can get
                // onConfigFailed from both callbacks.
                Log.e(utils.tag, "----------Fetch failed-------------- ");
                if (listener != null) {
                    utils.loadListener = listener;
                    utils.loadListener.onConfigFailed();
                }
            }

        }
    }

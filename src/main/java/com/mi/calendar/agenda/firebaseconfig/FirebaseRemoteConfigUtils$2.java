/*
 * Failure callback for the remote config fetch: it logs and prints the exception, then stores the
 * given listener on the utils instance and calls onConfigFailed.
 */
package com.mi.calendar.agenda.firebaseconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

    class FirebaseRemoteConfigUtils$2 implements OnFailureListener {
        public final FirebaseRemoteConfigUtils utils;
        public final RemoteConfigLoadListener listener;

        public FirebaseRemoteConfigUtils$2(FirebaseRemoteConfigUtils firebaseRemoteConfigUtils, RemoteConfigLoadListener remoteConfigLoadListener) {
            this.utils = firebaseRemoteConfigUtils;
            this.listener = remoteConfigLoadListener;
        }

        @Override
        public final void onFailure(Exception exception) {
            Log.e(utils.tag, "----------------Remote config onFailure-----------");
            exception.printStackTrace();
            // A null listener leaves loadListener unchanged and nothing is notified. The
            // completion listener also runs for this same failure.
            if (listener != null) {
                utils.loadListener = listener;
                utils.loadListener.onConfigFailed();

            }
        }
    }

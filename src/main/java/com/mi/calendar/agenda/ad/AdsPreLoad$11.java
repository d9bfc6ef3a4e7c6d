/*
 * Receives video lifecycle events from a Google Mobile Ads video controller and reacts when
 * playback ends.
 */
package com.mi.calendar.agenda.ad;

import com.google.android.gms.ads.VideoController;

class AdsPreLoad$11 extends VideoController.VideoLifecycleCallbacks {
    AdsPreLoad$11() {
    }

    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
        throw null;
    }
};

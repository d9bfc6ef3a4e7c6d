/*
 * Implements AdEventListener to react when a native ad load succeeds or fails.
 */
package com.mi.calendar.agenda.ad;

class AdsPreLoad$9 implements AdsPreLoad.AdEventListener {
    AdsPreLoad$9() {
    }

    @Override
    public void onAdLoaded() {
        throw null;
    }

    @Override
    public void onFailed() {
        throw null;
    }
};

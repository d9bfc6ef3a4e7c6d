/*
 * Implements AdEventListener so a caller can react to a native ad loading or failing.
 */
package com.mi.calendar.agenda.ad;

class AdsPreLoad$10 implements AdsPreLoad.AdEventListener {
    AdsPreLoad$10() {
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

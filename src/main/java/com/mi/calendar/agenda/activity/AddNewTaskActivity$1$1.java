/*
 * Implements AdsPreLoad.AdEventListener; its load-failure callback and its load-success callback
 * each start by calling AdsPreLoad.getInstance().
 */
package com.mi.calendar.agenda.activity;

import com.mi.calendar.agenda.ad.AdsPreLoad;

class AddNewTaskActivity$1$1 implements AdsPreLoad.AdEventListener {
	@Override
	public final void onFailed() {
		AdsPreLoad.getInstance();
		throw null;
	}

	@Override
	public final void onAdLoaded() {
		AdsPreLoad.getInstance();
		throw null;
	}
}

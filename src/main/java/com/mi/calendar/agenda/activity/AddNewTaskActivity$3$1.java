/*
 * Ad callback created by AddNewTaskActivity$3.onSuccess for the close-icon path. When its e()
 * override runs, it closes the owning activity through hideKeyboardAndFinish, matching the consent
 * failure path.
 */
package com.mi.calendar.agenda.activity;

import com.ads.control.ads.AperoAdCallback;

class AddNewTaskActivity$3$1 extends AperoAdCallback {
	public final AddNewTaskActivity$3 consentCallback;

	public AddNewTaskActivity$3$1(AddNewTaskActivity$3 consentCallback) {
		super();
		this.consentCallback = consentCallback;
	}

	@Override
	public final void e() {
		AddNewTaskActivity activity = this.consentCallback.activity;
		activity.hideKeyboardAndFinish();
	}
}

/*
 * Ad callback created by AddNewTaskActivity$2.onSuccess for the back-button path. When its e()
 * override runs, it closes the owning activity through hideKeyboardAndFinish, the same exit the
 * consent failure path takes.
 */
package com.mi.calendar.agenda.activity;

import com.ads.control.ads.AperoAdCallback;

class AddNewTaskActivity$2$1 extends AperoAdCallback {
	public final AddNewTaskActivity$2 consentCallback;

	public AddNewTaskActivity$2$1(AddNewTaskActivity$2 consentCallback) {
		super();
		this.consentCallback = consentCallback;
	}

	@Override
	public final void e() {
		AddNewTaskActivity activity = this.consentCallback.activity;
		activity.hideKeyboardAndFinish();
	}
}

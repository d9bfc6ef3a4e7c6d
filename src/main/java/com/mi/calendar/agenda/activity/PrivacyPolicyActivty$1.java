/*
 * Clickable span for the policy words in the consent sentence; a tap opens the privacy policy
 * through AppUtils with the activity it holds.
 */
package com.mi.calendar.agenda.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.mi.calendar.agenda.utils.AppUtils;

class PrivacyPolicyActivty$1 extends ClickableSpan {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$1(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openPrivacyPolicy(activity);
    }
}

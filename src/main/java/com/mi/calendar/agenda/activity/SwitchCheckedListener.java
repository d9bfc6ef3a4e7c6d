package com.mi.calendar.agenda.activity;

import android.widget.CompoundButton;

/**
 * The policy checkbox of PrivacyPolicyActivty: "Get started" goes on only while it is checked
 * (contentReady), and the button is dimmed while it is not.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyPolicyActivty activity;

    /** type is the caller's listener kind (3); the policy checkbox is the only kind there is. */
    public SwitchCheckedListener(PrivacyPolicyActivty activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.contentReady = isChecked;
        activity.binding.btnGetStarted.setAlpha(isChecked ? 1f : 0.5f);
    }
}

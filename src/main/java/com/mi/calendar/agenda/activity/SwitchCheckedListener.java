package com.mi.calendar.agenda.activity;

import android.widget.CompoundButton;

/**
 * The policy checkbox of PrivacyPolicyActivty: "Get started" goes on only while it is checked
 * (contentReady), and the button is dimmed while it is not.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyPolicyActivty activity;
    public final int type;

    public SwitchCheckedListener(PrivacyPolicyActivty activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.contentReady = isChecked;
        activity.binding.btnGetStarted.setAlpha(isChecked ? 1f : 0.5f);
    }
}

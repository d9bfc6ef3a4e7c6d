/*
 * Runnable bound to a PrivacyPolicyActivty; when run it reads that activity's consentState, which
 * PrivacyPolicyActivty$3 sets to 1.
 */
package com.mi.calendar.agenda.activity;

class PrivacyPolicyActivty$2 implements Runnable {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$2(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void run() {
        int state = activity.consentState;
    }
}

/*
 * Posted by onBackPressed; clearing exitPending after 2000 ms makes the next back press warn again
 * rather than exit.
 */
package com.mi.calendar.agenda.activity;

class PrivacyPolicyActivty$7 implements Runnable {
    public final PrivacyPolicyActivty activity;

    public PrivacyPolicyActivty$7(PrivacyPolicyActivty receiver) {
        this.activity = receiver;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}

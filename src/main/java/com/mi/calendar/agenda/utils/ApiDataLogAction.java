/*
 * An RxJava Action that logs one of two fixed messages when run: mode 0 logs the completion
 * message, and any other mode logs the termination message.
 */
package com.mi.calendar.agenda.utils;

import io.reactivex.rxjava3.functions.Action;

public final class ApiDataLogAction implements Action {
    public final int mode;

    public ApiDataLogAction(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Utils.logInfo("getAPIData: doOnComplete");
                return;
            default:
                Utils.logInfo("getAPIData: doOnTerminate");
                return;
        }
    }
}

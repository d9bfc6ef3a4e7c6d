/* Stand-in for the Calldorado SDK (not served by any Maven registry): cleans third-party data: runs the
 * cleaner the host app set (if any) and tells the listener. */
package com.calldorado.util.third_party;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

public class CalldoradoThirdPartyAsync {
    private final Context context;
    private final boolean clean;
    private final ThirdPartyListener listener;

    public CalldoradoThirdPartyAsync(Context context, boolean clean, ThirdPartyListener listener) {
        this.context = context;
        this.clean = clean;
        this.listener = listener;
    }

    public void execute() {
        CalldoradoThirdPartyCleaner cleaner = CalldoradoApplication.getInstance(context).thirdPartyCleaner;
        if (clean && cleaner != null) {
            cleaner.clean();
        }
        if (listener != null) {
            listener.onThirdPartyCleaned();
        }
    }
}

/*
 * Turns system-dialog-close broadcasts into home-key and recent-apps callbacks. The constructor
 * builds an intent filter for ACTION_CLOSE_SYSTEM_DIALOGS. setListener stores the listener and
 * creates the inner receiver, whose onReceive reads the broadcast's "reason" extra and calls the
 * matching listener method.
 */
package com.mi.calendar.agenda.homeclick;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class HomeWatcher {

    public final Context context;
    public final IntentFilter filter;
    public OnHomePressedListener listener;
    public InnerReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public final void setListener(OnHomePressedListener listener) {
        this.listener = listener;
        // Each call creates a fresh receiver. Receivers read the outer listener field when a
        // broadcast arrives, so a later setListener also changes which listener an earlier
        // receiver calls.
        receiver = new InnerReceiver();
    }

    public class InnerReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) return;
            String reason = intent.getStringExtra("reason");
            if (reason != null) {
                Log.e("HomeWatcher", "action:" + action + ",reason:" + reason);
                if (listener != null) {
                    if (reason.equals("homekey")) {
                        listener.onHomePressed();
                    } else if (reason.equals("recentapps")) {
                        listener.onRecentAppsPressed();
                    }
                }
            }
        }
    }
}

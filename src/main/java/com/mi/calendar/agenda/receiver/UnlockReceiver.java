package com.mi.calendar.agenda.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;

/**
 * Registered by the home screen for ACTION_USER_PRESENT. Coming back from the lock screen is
 * treated like coming back from the home key (Utils.registerHomeWatcher): the app-resume ad is
 * not shown for it.
 */
public class UnlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            Log.e("UnlockReceiver", "device unlocked");
            AppOpenManager.b().k = true;
        }
    }
}

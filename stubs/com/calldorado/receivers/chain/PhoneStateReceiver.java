/* Stand-in for the Calldorado SDK (not served by any Maven registry): the receiver of phone-state
 * broadcasts; the stand-in tracks no calls, so a broadcast is only logged. */
package com.calldorado.receivers.chain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("PhoneStateReceiver", "received " + intent.getAction());
    }
}

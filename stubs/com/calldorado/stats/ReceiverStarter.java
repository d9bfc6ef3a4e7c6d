/* Stand-in for the Calldorado SDK (not served by any Maven registry): (re)starts one of the SDK's
 * receivers by name. The stand-in's stats need no receiver, so the start is only logged. */
package com.calldorado.stats;

import android.content.Context;
import android.util.Log;

public final class ReceiverStarter {
    private ReceiverStarter() {
    }

    public static void startReceiver(Context context, String name) {
        Log.d("ReceiverStarter", "start " + name);
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): intents. sendExternalBroadcast
 * (also called as f) is an external (e.g. Firebase, Crashlytics) event broadcast; the stand-in only
 * logs it. h(..) is the name the tree calls to open a web page. */
package com.calldorado.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class IntentUtil {
    public enum EXTERNAL_BROADCAST_TYPE {
        firebase, crashlytics
    }

    private IntentUtil() {
    }

    public static void f(Context context, String name, EXTERNAL_BROADCAST_TYPE type, String value, Bundle params) {
        sendExternalBroadcast(context, name, type, value, params);
    }

    public static void sendExternalBroadcast(Context context, String name, EXTERNAL_BROADCAST_TYPE type, String value, Bundle params) {
        Log.d("IntentUtil", type + " event " + name + " " + params);
    }

    public static void h(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("IntentUtil", "No browser for " + url);
        }
    }

    public static void openGoogleAdSettings(Activity activity) {
        try {
            activity.startActivity(new Intent("com.google.android.gms.settings.ADS_PRIVACY"));
        } catch (ActivityNotFoundException e) {
            Log.w("IntentUtil", "No Google ad settings screen on this device");
        }
    }
}

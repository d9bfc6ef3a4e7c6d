/* Stand-in for the ObraZo SDK's telephony listener holder (not served by any registry): only what
 * its files call, read and clear. Its listeners are registered by SDK code that is not here. */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

public class TelephonyHelper {
    private static final TelephonyHelper INSTANCE = new TelephonyHelper();

    public TelephonyManager telephonyManager;
    public TelephonyCallback signalStrengthsCallback;
    public TelephonyCallback cellInfoCallback;
    public TelephonyCallback serviceStateCallback;
    public TelephonyCallback displayInfoCallback;
    public PhoneStateListener phoneStateListener;

    public static TelephonyHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        telephonyManager = context.getSystemService(TelephonyManager.class);
    }
}

/* Stand-in for the ObraZo SDK's phone-state receiver (not served by any registry): only the call
 * state that its tasks read (a TelephonyManager.CALL_STATE_* value). The receiver that sets it is
 * not here. */
package com.obrazo.sdk.utils;

public class PhoneStateReceiver {
    public static int callState;
}

/* Stand-in for the ObraZo SDK's voice-call upload worker (not served by any registry): its server is
 * not here, so the saved voice-call metrics stay in Storage, and it logs how many wait. */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.util.Log;

import com.obrazo.sdk.networking.beans.request.VoiceCallMetric;
import com.obrazo.sdk.utils.Storage;

public class SendVoiceCallWorker {
    public void execute(Context context) {
        Log.d("ObraZoSDK", "voice call metrics waiting: " + Storage.getInstance().getMetrics().stream().filter(VoiceCallMetric.class::isInstance).count());
    }
}

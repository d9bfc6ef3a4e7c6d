/* Stand-in for the ObraZo SDK's voice-call worker (not served by any registry): the call times that
 * its voice call task sets, in milliseconds. */
package com.obrazo.sdk.workers;

public class CollectVoiceCallWorker extends BaseMetricsWorker {
    public long callStartTime;
    public long callEndTime;
}

/* Stand-in for the ObraZo SDK's voice-call metric (not served by any registry): only what its voice
 * call task sets. Times are in milliseconds. */
package com.obrazo.sdk.networking.beans.request;

public class VoiceCallMetric extends BaseMetric {
    public long callStartTime;
    public long callEndTime;
}

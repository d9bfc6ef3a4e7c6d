/* Stand-in for the ObraZo SDK's coverage metric (not served by any registry): the network and
 * signal that its coverage worker reads, under the run's sequence id. */
package com.obrazo.sdk.networking.beans.request;

import android.telephony.SignalStrength;

public class CoverageMetric extends BaseMetric {
    public String measurementSequenceId;
    public String networkOperator;
    public SignalStrength signalStrength;
}

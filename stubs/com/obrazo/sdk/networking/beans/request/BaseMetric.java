/* Stand-in for the base of the ObraZo SDK's metrics (not served by any registry): the run's flags
 * and device state that its workers and helpers fill in. */
package com.obrazo.sdk.networking.beans.request;

public class BaseMetric {
    public int metricId;
    public boolean isBackground;
    public boolean isScheduled;
    public boolean isTriggered;
    public boolean isIncoming;
    public boolean isOutgoing;
    public int extraState;
    public boolean isPowerSaveMode;
    public boolean isInteractive;
    /** 0, or why the metric could not be measured (500: no location permission, 501: location off). */
    public int stateDuringMeasurement;

    public void stateDuringMeasurement(int state) {
        stateDuringMeasurement = state;
    }
}

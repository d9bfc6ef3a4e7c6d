/* Stand-in for the ObraZo SDK's timestamps row (not served by any registry): the fields its MetaHelp
 * reads and writes, each the last time in milliseconds that a step or worker ran; 0 = never. */
package com.obrazo.sdk.database;

public class Timestamps {
    public long lastPageLoadTime;
    public long lastGameTime;
    public long lastLoadedLatencyTime;
    public long lastFileTransferTime;
    public long lastVideoTime;
    public long lastTrafficProfileTime;
    public long lastCoverageTime;
    public long lastConnectionTime;
    public long lastCellInfoTime;
    public long scheduleCheckTime;
    public long intervalCheckTime;
    public long dueLCheckTime;
    public long dueXCheckTime;
    public long dueICheckTime;
    public long dueUCheckTime;
    public long dueYCheckTime;
    public long dueHCheckTime;
    public long dueKCheckTime;
    public long dueTCheckTime;
    public long dueDCheckTime;
    public long coverageWorkerTime;
    public long gameWorkerTime;
    public long trafficProfileWorkerTime;
    public long ttiWorkerTime;
    public long traceWorkerTime;
    public long updatePWorkerTime;
    public long taggedWorkerBTime;
    public long taggedWorkerCTime;
    public long taggedWorkerDTime;
    public long taggedWorkerETime;
}

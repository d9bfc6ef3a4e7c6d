/* Stand-in for the ObraZo SDK's measurement settings, which its server sends (not served by any
 * registry): only what its tasks read. Periodicities are in minutes. */
package com.obrazo.sdk.networking.beans.response;

public class Settings {
    private final boolean coverageMeasurement;
    private final int coverageForegroundPeriodicity;
    private final int wifiCoverageForegroundPeriodicity;

    public Settings(boolean coverageMeasurement, int coverageForegroundPeriodicity, int wifiCoverageForegroundPeriodicity) {
        this.coverageMeasurement = coverageMeasurement;
        this.coverageForegroundPeriodicity = coverageForegroundPeriodicity;
        this.wifiCoverageForegroundPeriodicity = wifiCoverageForegroundPeriodicity;
    }

    public boolean coverageMeasurement() {
        return coverageMeasurement;
    }

    public int coverageForegroundPeriodicity() {
        return coverageForegroundPeriodicity;
    }

    public int wifiCoverageForegroundPeriodicity() {
        return wifiCoverageForegroundPeriodicity;
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): the after-call config: the
 * SDK's setup, activation and per-day ad-click state that the call-tracking service reads and
 * writes, each stored under its field's name, and whether the US-legislation privacy-policy line is
 * shown (the user has not opted out). x() is the clid and h(..) sets whether a manual search
 * bypasses the call checks (the R8 names the search and pacemaker code call). */
package com.calldorado.configs;

import android.content.Context;

public class AftercallConfig extends ConfigBase {
    public boolean sdkInitialized;
    public boolean conditionsAccepted;
    public boolean setupDone;
    public long inactiveTimestamp;
    public long adjustTimestamp;
    public String handshakeReport;
    public boolean handshake;
    public boolean shouldSendFirstCallAfterUpgradeStat;
    public int lastAftercallDayNumber;
    public boolean isAdClickLimitReached;
    public int adClicksToday;
    /** Whether stats go to the asynchronous worker (StatsEventScheduler). */
    public boolean asyncStats;
    private boolean brokenUser;

    public AftercallConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_aftercall", Context.MODE_PRIVATE);
        sdkInitialized = sharedPreferences.getBoolean("sdkInitialized", false);
        conditionsAccepted = sharedPreferences.getBoolean("conditionsAccepted", false);
        setupDone = sharedPreferences.getBoolean("setupDone", false);
        inactiveTimestamp = sharedPreferences.getLong("inactiveTimestamp", 0);
        adjustTimestamp = sharedPreferences.getLong("adjustTimestamp", 0);
        handshakeReport = sharedPreferences.getString("handshakeReport", "");
        handshake = sharedPreferences.getBoolean("handshake", false);
        shouldSendFirstCallAfterUpgradeStat = sharedPreferences.getBoolean("shouldSendFirstCallAfterUpgradeStat", false);
        lastAftercallDayNumber = sharedPreferences.getInt("lastAftercallDayNumber", 0);
        isAdClickLimitReached = sharedPreferences.getBoolean("isAdClickLimitReached", false);
        adClicksToday = sharedPreferences.getInt("adClicksToday", 0);
        asyncStats = sharedPreferences.getBoolean("asyncStats", false);
        brokenUser = sharedPreferences.getBoolean("brokenUser", false);
    }

    /** The SDK counts as activated for calls once the conditions are accepted. */
    public boolean isCdoActivated() {
        return conditionsAccepted;
    }

    public boolean isBrokenUser() {
        return brokenUser;
    }

    public void setBrokenUser(boolean brokenUser) {
        this.brokenUser = brokenUser;
        save("brokenUser", brokenUser, true, false);
    }

    public void setConditionsAccepted(boolean conditionsAccepted) {
        this.conditionsAccepted = conditionsAccepted;
        save("conditionsAccepted", conditionsAccepted, true, false);
    }

    public void setSetupDone(boolean setupDone) {
        this.setupDone = setupDone;
        save("setupDone", setupDone, true, false);
    }

    public void setSdkInitialized(boolean sdkInitialized) {
        this.sdkInitialized = sdkInitialized;
        save("sdkInitialized", sdkInitialized, true, false);
    }

    /** The campaign id the server hands out at the handshake; null before one. */
    public String getClid() {
        return sharedPreferences.getString("clid", null);
    }

    public String x() {
        return getClid();
    }

    public void h(boolean searchBypass) {
        save("searchBypass", searchBypass, true, false);
    }

    public boolean isLegislationPpVisible() {
        return sharedPreferences.getBoolean("legislationPpVisible", true);
    }

    public void setLegislationPpVisible(boolean visible) {
        save("legislationPpVisible", visible, true, false);
    }
}

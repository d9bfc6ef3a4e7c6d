/* Stand-in for the Calldorado SDK (not served by any Maven registry): the per-process SDK state. It
 * keeps what the host app hands it (the configs and the registered after-call view) and the call
 * state that the call-tracking service keeps. No network is used. getInstance() is also called as
 * r() and from(), and configs as a and getConfig(): one thing each under several names, all called.
 * getDatabase() is the SDK's database of stored ad reports. */
package com.calldorado;

import android.content.Context;

import com.calldorado.ad.AdZoneStore;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;
import com.calldorado.network.db.CalldoradoDatabase;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.util.third_party.CalldoradoThirdPartyCleaner;

import unnamed.CallDetails;
import unnamed.ScreenPrioStore;
import unnamed.TargetingStore;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;

    public final Context context;
    public final Configs configs;
    /** configs, under the R8 name the ad code reads. */
    public final Configs a;
    public CalldoradoCustomView aftercallCustomView;
    public CalldoradoCustomView wicActionCustomView;
    public CalldoradoFeatureView featureView;
    public boolean doNotSellMyData;
    public boolean userConsented;
    /** No ad manager in the stand-in: ads are never loaded. */
    public AdManager adManager;
    public CalldoradoThirdPartyCleaner thirdPartyCleaner;
    public boolean started;
    private ColorCustomization colorCustomization;
    private final EventLogger eventLogger = new EventLogger();
    private final Calldorado.USALegislationDialogResult legislationDialogConfig = new Calldorado.USALegislationDialogResult();
    private final TargetingStore targetingStore = new TargetingStore();
    private final AdZoneStore adZones = new AdZoneStore();
    /** The screen the SDK shows next; the call-tracking service sets it at each call start. */
    public ScreenState currentScreen;
    private CallDetails phoneStateData;
    private WICController wicController;
    private CalldoradoDatabase database;
    private ScreenPrioStore screenPrioStore;

    private CalldoradoApplication(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configs = new Configs(this.context);
        this.a = configs;
    }

    /** One instance per application; a new application (e.g. a fresh test run) gets a new one. */
    public static synchronized CalldoradoApplication getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new CalldoradoApplication(context);
        }
        return instance;
    }

    /** The US-legislation screen's outcome, kept for the process. */
    public Calldorado.USALegislationDialogResult getLegislationDialogConfig() {
        return legislationDialogConfig;
    }

    /** getInstance, under the R8 name the ad code calls. */
    public static CalldoradoApplication r(Context context) {
        return getInstance(context);
    }

    /** isEEAMode, under the R8 name the ad code calls. */
    public boolean i() {
        return isEEAMode();
    }

    /** Who the ads are targeted at (the caller of the current call). */
    public TargetingStore k() {
        return targetingStore;
    }

    public AdZoneStore v() {
        return adZones;
    }

    /** The stand-in has no context wrapper of its own: the application context is the SDK's. */
    public Context getCalldoradoContext(Context context) {
        return this.context;
    }

    /** The call state of this process, reloaded from its preferences on first use. */
    public synchronized CallDetails getPhoneStateData() {
        if (phoneStateData == null) {
            phoneStateData = new CallDetails(context);
        }
        return phoneStateData;
    }

    public synchronized WICController getWicController() {
        if (wicController == null) {
            wicController = new WICController();
        }
        return wicController;
    }

    /** The screen priority (the package group that the pacemaker broadcasts), under the R8 name the tree calls. */
    public synchronized ScreenPrioStore C() {
        if (screenPrioStore == null) {
            screenPrioStore = new ScreenPrioStore(context);
        }
        return screenPrioStore;
    }

    public TargetingStore getTargetingStore() {
        return targetingStore;
    }

    /** Configs are read from their preferences when made, so there is nothing to reload. */
    public void update() {
    }

    /** The stand-in keeps no per-call state beyond the phone state and the configs. */
    public void resetState(String from, boolean full) {
    }

    /** No ad manager in the stand-in: ads are never loaded. */
    public void startAdLoading() {
    }

    public synchronized CalldoradoDatabase getDatabase() {
        if (database == null) {
            database = new CalldoradoDatabase(context);
        }
        return database;
    }

    public EventLogger eventLogger() {
        return eventLogger;
    }

    public String getVersionWithBuildNumber() {
        return "stand-in";
    }

    public boolean isEEAMode() {
        return false;
    }

    /** The stand-in keeps no call statistics. */
    public void onCallBlocked() {
    }

    public void setColorCustomization(ColorCustomization colorCustomization) {
        this.colorCustomization = colorCustomization;
    }

    public ColorCustomization getColorCustomization() {
        if (colorCustomization == null) {
            colorCustomization = new ColorCustomization(configs);
        }
        return colorCustomization;
    }

    /** The after-call screen that is showing. */
    public enum ScreenState {
        AFTERCALL_SCREEN, NEWS_SCREEN_EXPANDED, NEWS_SCREEN_DETAILED, WEATHER_SCREEN
    }

    public static CalldoradoApplication from(Context context) {
        return getInstance(context);
    }

    public Configs getConfig() {
        return configs;
    }

    public interface AdManager {
        void setDoNotSellMyData(boolean doNotSell);

        void setUserConsented(boolean consented);

        void showApplovinMediationDebugger();

        void showApplovinCreativeDebugger();
    }

    /** The stand-in sends no statistics: logged events are dropped. */
    public static class EventLogger {
        public void logEvent(String name) {
        }
    }
}

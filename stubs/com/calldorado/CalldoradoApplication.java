/* Stand-in for the Calldorado SDK (not served by any Maven registry): the per-process SDK state. It
 * keeps what the host app hands it: the configs and the registered after-call view. No calls are
 * tracked and no network is used. */
package com.calldorado;

import android.content.Context;

import com.calldorado.configs.Configs;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.util.third_party.CalldoradoThirdPartyCleaner;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;

    public final Context context;
    public final Configs configs;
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

    private CalldoradoApplication(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configs = new Configs(this.context);
    }

    /** One instance per application; a new application (e.g. a fresh test run) gets a new one. */
    public static synchronized CalldoradoApplication getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new CalldoradoApplication(context);
        }
        return instance;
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

    /** from() and getInstance(), config and configs: one thing each under two names, both called. */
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

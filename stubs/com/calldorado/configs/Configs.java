/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's config holder. Each
 * config is a SharedPreferences-backed object made on first use. featureConfig() and
 * getFeatureConfig() are the same config (both names are called), as are clientConfig() and
 * getClientConfig(). */
package com.calldorado.configs;

import android.content.Context;

public class Configs {
    public final Object lock = new Object();
    public final Context context;
    private FeatureConfig featureConfig;
    private ConsentConfig consentConfig;
    private SettingsConfig settingsConfig;
    private CallConfig callConfig;
    private ClientConfig clientConfig;
    private AdConfig adsConfig;
    private SystemConfig systemConfig;
    private SessionConfig sessionConfig;
    private LaunchConfig launchConfig;
    private AftercallConfig aftercallConfig;
    private h78 favouriteConfig;

    public Configs(Context context) {
        this.context = context;
    }

    public FeatureConfig featureConfig() {
        synchronized (lock) {
            if (featureConfig == null) featureConfig = new FeatureConfig(context);
            return featureConfig;
        }
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig();
    }

    public BlockConfig getBlockConfig() {
        return new BlockConfig(featureConfig().whitelistActiveProfile);
    }

    public ConsentConfig consentConfig() {
        synchronized (lock) {
            if (consentConfig == null) consentConfig = new ConsentConfig(context);
            return consentConfig;
        }
    }

    public SettingsConfig settingsConfig() {
        synchronized (lock) {
            if (settingsConfig == null) settingsConfig = new SettingsConfig(context);
            return settingsConfig;
        }
    }

    public CallConfig callConfig() {
        synchronized (lock) {
            if (callConfig == null) callConfig = new CallConfig(context);
            return callConfig;
        }
    }

    public ClientConfig clientConfig() {
        synchronized (lock) {
            if (clientConfig == null) clientConfig = new ClientConfig(context);
            return clientConfig;
        }
    }

    public AdConfig adsConfig() {
        synchronized (lock) {
            if (adsConfig == null) adsConfig = new AdConfig(context);
            return adsConfig;
        }
    }

    public SystemConfig systemConfig() {
        synchronized (lock) {
            if (systemConfig == null) systemConfig = new SystemConfig(context);
            return systemConfig;
        }
    }

    public ClientConfig getClientConfig() {
        return clientConfig();
    }

    public SessionConfig getSessionConfig() {
        synchronized (lock) {
            if (sessionConfig == null) sessionConfig = new SessionConfig(context);
            return sessionConfig;
        }
    }

    public LaunchConfig getLaunchConfig() {
        synchronized (lock) {
            if (launchConfig == null) launchConfig = new LaunchConfig(context);
            return launchConfig;
        }
    }

    /** The after-call config (the name the tree calls). */
    public AftercallConfig d() {
        synchronized (lock) {
            if (aftercallConfig == null) aftercallConfig = new AftercallConfig(context);
            return aftercallConfig;
        }
    }

    /** The favourite-caller config (the name the tree calls). */
    public h78 e() {
        synchronized (lock) {
            if (favouriteConfig == null) favouriteConfig = new h78(context);
            return favouriteConfig;
        }
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's config holder. Each
 * config is a SharedPreferences-backed object made on first use. featureConfig() and
 * getFeatureConfig() are the same config (both names are called). */
package com.calldorado.configs;

import android.content.Context;

public class Configs {
    public final Object lock = new Object();
    public final Context context;
    private final ConfigDefaults configDefaults = new ConfigDefaults();
    private ConfigSettings configSettings;
    private FeatureConfig featureConfig;
    private ConsentConfig consentConfig;
    private SettingsConfig settingsConfig;
    private CallConfig callConfig;
    private ClientConfig clientConfig;
    private AdsConfig adsConfig;
    private SystemConfig systemConfig;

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

    public AdsConfig adsConfig() {
        synchronized (lock) {
            if (adsConfig == null) adsConfig = new AdsConfig(context);
            return adsConfig;
        }
    }

    public SystemConfig systemConfig() {
        synchronized (lock) {
            if (systemConfig == null) systemConfig = new SystemConfig(context);
            return systemConfig;
        }
    }

    /** The ads SDK's debug settings. */
    public ConfigSettings getSettings() {
        synchronized (lock) {
            if (configSettings == null) configSettings = new ConfigSettings(context);
            return configSettings;
        }
    }

    public ConfigDefaults getDefaults() {
        return configDefaults;
    }
}

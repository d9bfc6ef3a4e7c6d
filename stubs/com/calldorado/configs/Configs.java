/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's config holder. Each
 * config is a SharedPreferences-backed object made on first use. featureConfig() and
 * getFeatureConfig() are the same config (both names are called), as are adsConfig(), g() and
 * getAdConfig(), consentConfig() and d(), clientConfig() and getClientConfig(), settingsConfig() and i(),
 * and getAftercallConfig() and j(); f() is the in-call window's config. */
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
    private AdConfig adsConfig;
    private SystemConfig systemConfig;
    private LegislationConfig legislationConfig;
    private WPf statsConfig;
    private DebugConfig debugConfig;
    private OverlayConfig overlayConfig;
    private AftercallTimeConfig aftercallTimeConfig;
    private BlockListConfig blockListConfig;
    private CallTimingConfig callTimingConfig;
    private SmsWaitConfig smsWaitConfig;
    private SearchConfig searchConfig;
    private SessionConfig sessionConfig;
    private LaunchConfig launchConfig;
    private AftercallConfig aftercallConfig;
    private h78 favouriteConfig;
    private WicConfig wicConfig;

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

    /** Blocking as the feature config holds it; blockMode is the server's block control. */
    public BlockConfig getBlockConfig() {
        BlockConfig blockConfig = new BlockConfig(featureConfig().whitelistActiveProfile);
        blockConfig.blockActivated = featureConfig().blockingActivated;
        blockConfig.blockMode = featureConfig().serverBlockControl;
        return blockConfig;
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

    public SettingsConfig i() {
        return settingsConfig();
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

    public ClientConfig getClientConfig() {
        return clientConfig();
    }

    public AftercallConfig getAftercallConfig() {
        synchronized (lock) {
            if (aftercallConfig == null) aftercallConfig = new AftercallConfig(context);
            return aftercallConfig;
        }
    }

    public AftercallConfig j() {
        return getAftercallConfig();
    }

    public WicConfig f() {
        synchronized (lock) {
            if (wicConfig == null) wicConfig = new WicConfig(context);
            return wicConfig;
        }
    }

    public LegislationConfig getLegislationConfig() {
        synchronized (lock) {
            if (legislationConfig == null) legislationConfig = new LegislationConfig(context);
            return legislationConfig;
        }
    }

    public AdConfig adsConfig() {
        synchronized (lock) {
            if (adsConfig == null) adsConfig = new AdConfig(context);
            return adsConfig;
        }
    }

    public AdConfig g() {
        return adsConfig();
    }

    public AdConfig getAdConfig() {
        return adsConfig();
    }

    public ConsentConfig d() {
        return consentConfig();
    }

    public WPf c() {
        synchronized (lock) {
            if (statsConfig == null) statsConfig = new WPf(context);
            return statsConfig;
        }
    }

    public DebugConfig getDebugConfig() {
        synchronized (lock) {
            if (debugConfig == null) debugConfig = new DebugConfig(context);
            return debugConfig;
        }
    }

    public OverlayConfig getOverlayConfig() {
        synchronized (lock) {
            if (overlayConfig == null) overlayConfig = new OverlayConfig(context);
            return overlayConfig;
        }
    }

    public SystemConfig systemConfig() {
        synchronized (lock) {
            if (systemConfig == null) systemConfig = new SystemConfig(context);
            return systemConfig;
        }
    }

    public AftercallTimeConfig getAftercallTimeConfig() {
        synchronized (lock) {
            if (aftercallTimeConfig == null) aftercallTimeConfig = new AftercallTimeConfig(context);
            return aftercallTimeConfig;
        }
    }

    public BlockListConfig getBlockListConfig() {
        synchronized (lock) {
            if (blockListConfig == null) blockListConfig = new BlockListConfig(context);
            return blockListConfig;
        }
    }

    public CallTimingConfig getCallTimingConfig() {
        synchronized (lock) {
            if (callTimingConfig == null) callTimingConfig = new CallTimingConfig(context);
            return callTimingConfig;
        }
    }

    public SmsWaitConfig getSmsWaitConfig() {
        synchronized (lock) {
            if (smsWaitConfig == null) smsWaitConfig = new SmsWaitConfig(context);
            return smsWaitConfig;
        }
    }

    public SearchConfig getSearchConfig() {
        synchronized (lock) {
            if (searchConfig == null) searchConfig = new SearchConfig(context);
            return searchConfig;
        }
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

    /** The favourite-caller config (the name the tree calls). */
    public h78 e() {
        synchronized (lock) {
            if (favouriteConfig == null) favouriteConfig = new h78(context);
            return favouriteConfig;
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

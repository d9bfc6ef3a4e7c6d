/*
 * Loads the SDK's feature settings for call blocking, weather, news, facts and pager layout from
 * the private "cdo_config_features" preferences into public fields, then starts a
 * ConfigLoaderThread on this instance. Callers read the fields directly. Setters change a field
 * and write the same value back through saveValue, so memory and storage stay in step.
 * isFeatureActive reads storage on each call instead of caching. toString dumps most fields as
 * "key = value" lines for logging.
 */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

public class FeatureConfig extends ConfigBase {

    public boolean blockingActivated = false;
    public String hostAppBlockActivity = null;
    public int ringerVolume = 0;
    /**
     * No initializer, so it is only meaningful after the constructor, where a missing key makes it
     * 1.
     */
    public int serverBlockControl;
    public boolean blockIsMuteEnabled;

    public boolean commonSpammersBlocked = false;
    public boolean hiddenNumbersBlocked = false;
    public boolean internationalNumbersBlocked = false;
    public boolean blockTypeHangup = true;

    public boolean callScreeningBlockingActivated = false;

    public boolean whiteBlacklistBlockingActivated = false;

    public boolean blockAllButWhitelistActivated;
    public int whitelistActiveProfile = 0;
    public boolean blockAllButContactsAndWhitelistActivated;
    /**
     * Comma-separated list of page identifiers. The constructor's default holds six entries each
     * for this field and aftercallPagerItems.
     */
    public String wicPagerItems;
    public String aftercallPagerItems;
    public String defaultTab;

    /**
     * Not assigned in this class, so getFeatureArray returns null until other code sets it.
     */
    public JSONArray jsonConfig;

    public String ownCountryPrefix = null;
    /** 3 keeps the call-tracking service from preloading ads. */
    public int runMode;

    /**
     * Takes no action, so a preferences swap leaves the fields at the values the constructor read.
     */
    @Override
    public final void onPreferencesChanged(SharedPreferences oldPreferences, SharedPreferences newPreferences) {

    }
    public FeatureConfig(Context ctx) {
        super(ctx);
        // Must run before any read below, since every field load goes through this preferences
        // object.
        sharedPreferences = ctx.getSharedPreferences("cdo_config_features", Context.MODE_PRIVATE);
        weatherUnit = sharedPreferences.getString("weatherUnit", "C");
        weatherCache = sharedPreferences.getString("weatherCache", "");
        weatherCacheLast = sharedPreferences.getLong("weatherCacheLast", 0);
        weatherCacheTime = sharedPreferences.getLong("weatherCacheTime", 0);
        newsTimestamp = sharedPreferences.getLong("newsTimestamp", 0);
        newsPointer = sharedPreferences.getInt("newsPointer", 0);
        // Several stored keys differ from the field names (here "isBlockingActivated", below the
        // "callBlocker…" keys). Renaming a key orphans values already saved under the old one.
        blockingActivated = sharedPreferences.getBoolean("isBlockingActivated", false);
        callScreeningBlockingActivated = sharedPreferences.getBoolean("isCallScreeningBlockingActivated", false);
        hostAppBlockActivity = sharedPreferences.getString("hostAppBlockActivity", null);
        // Passing the field itself as the default keeps its initializer value (0 here) when the
        // key is missing. The same pattern is used for the call-blocker flags, ownCountryPrefix
        // and whitelistActiveProfile.
        ringerVolume = sharedPreferences.getInt("ringerVolume", ringerVolume);
        serverBlockControl = sharedPreferences.getInt("serverBlockControl", 1);
        blockIsMuteEnabled = sharedPreferences.getBoolean("blockIsMuteEnabled", true);
        weatherLocation = sharedPreferences.getString("weatherLocation", "");
        factsCache = sharedPreferences.getString("factsCache", "");
        howToBlock = sharedPreferences.getString("howToBlock", "HangUp");
        willBlockHidden = sharedPreferences.getBoolean("willBlockHidden", false);
        willBlockInternationals = sharedPreferences.getBoolean("willBlockInternationals", false);
        // The key has a lowercase "f" unlike the field. Keep it as is to read existing data.
        countryListForHistoryFact = sharedPreferences.getString("countryListforHistoryFact", "");
        commonSpammersBlocked = sharedPreferences.getBoolean("callBlockerCommonSpammers", commonSpammersBlocked);
        hiddenNumbersBlocked = sharedPreferences.getBoolean("callBlockerHiddenNumbers", hiddenNumbersBlocked);
        internationalNumbersBlocked = sharedPreferences.getBoolean("callBlockerInternationalNumbers",
                internationalNumbersBlocked);
        blockTypeHangup = sharedPreferences.getBoolean("blockTypeHangup", blockTypeHangup);
        ownCountryPrefix = sharedPreferences.getString("ownCountryPrefix", ownCountryPrefix);
        whiteBlacklistBlockingActivated =
                sharedPreferences.getBoolean("whiteBlacklistBlockingActivated", whiteBlacklistBlockingActivated);
        whitelistActiveProfile = sharedPreferences.getInt("whitelistActiveProfile", whitelistActiveProfile);
        blockAllButWhitelistActivated = sharedPreferences.getBoolean("blockAllButWhitelistActivated", false);
        blockAllButContactsAndWhitelistActivated = sharedPreferences.getBoolean("blockAllButContactsAndWhitelistActivated", false);

        showHeaderView = sharedPreferences.getBoolean("showHeaderView", true);
        showActionBar = sharedPreferences.getBoolean("showActionBar", false);
        showNoResult = sharedPreferences.getBoolean("showNoResult",false);
        // 0 when never stored.
        runMode = sharedPreferences.getInt("runMode", 0);


        // For example, with no stored value the after-call pager gets native, cards, sms, native,
        // reminder, more in that order, with "native" twice.
        aftercallPagerItems = sharedPreferences.getString("aftercallPagerItems", "native,cards,sms,native,reminder,more");
        wicPagerItems = sharedPreferences.getString("wicPagerItems", "calendarlauncher,sms,native,reminder,mutemic,muteringtone");
        defaultTab = sharedPreferences.getString("defaultTab", "");
        // Started last so the thread sees every field already loaded. It receives this before the
        // constructor returns.
        ConfigLoaderThread configLoader = new ConfigLoaderThread(this);
        configLoader.start();

    }

    /** Whether ads are preloaded when a call starts. */
    public final boolean isFeatureActive() {
        // Read from storage on every call, so a later write to "wpfFeatureActive" shows up without
        // rebuilding the object. A missing key gives false.
        return sharedPreferences.getBoolean("wpfFeatureActive", false);
    }

    public final String getWeatherLocation() {
        return weatherLocation;
    }

    public final void setWeatherCacheTime(long weatherCacheTime) {
        this.weatherCacheTime = weatherCacheTime;
        // The field is updated before the write, so readers in this process see the new value even
        // before it reaches storage.
        saveValue("weatherCacheTime", weatherCacheTime, true, false);
    }

    public  final JSONArray getFeatureArray(){
        return jsonConfig;
    }
    public final void saveValue(String prefName, Object value, boolean safe, boolean useLong) {
        // All setters in this class persist through here into the same "cdo_config_features"
        // preferences.
        savePreference(prefName, value, true, sharedPreferences);
    }

    public final void setWeatherUnit(String weatherUnit) {
        this.weatherUnit = weatherUnit;
        saveValue("weatherUnit", weatherUnit, true, false);
    }

    public String weatherUnit;
    public String weatherCache;
    public long weatherCacheLast;
    public long weatherCacheTime;
    public String weatherLocation;

    /**
     * These initializers run before the constructor body even though they are declared after it,
     * so the stored values the constructor reads replace them. For example, newsPointer starts at
     * 0 and then takes the stored "newsPointer".
     */
    public long newsTimestamp = 0;
    public int newsPointer = 0;

    public boolean showHeaderView = true;
    public boolean showActionBar = false;
    public boolean showNoResult = false;


    public String factsCache;
    public String howToBlock;
    public boolean willBlockHidden;
    public boolean willBlockInternationals;
    public String countryListForHistoryFact;


    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        // Labels use the storage key names where they differ from fields, except "newsTimeStamp",
        // whose case differs from the key. runMode, callScreeningBlockingActivated and jsonConfig
        // are not printed.
        b.append("isBlockingActivated = " + blockingActivated).append("\n")
                .append("hostAppBlockActivity = " + hostAppBlockActivity).append("\n")
                .append("ringerVolume = " + ringerVolume).append("\n")
                .append("serverBlockControl = " + serverBlockControl).append("\n")
                .append("blockIsMuteEnabled = " + blockIsMuteEnabled).append("\n")
                .append("weatherLocation = " +  weatherLocation).append("\n")
                .append("factsCache = " + factsCache).append("\n")
                .append("howToBlock = " + howToBlock).append("\n")
                .append("willBlockHidden = " + willBlockHidden).append("\n")
                .append("willBlockInternationals = " + willBlockInternationals).append("\n")
                .append("countryListforHistoryFact = " + countryListForHistoryFact).append("\n")
                .append("callBlockerCommonSpammers = " + commonSpammersBlocked).append("\n")
                .append("callBlockerHiddenNumbers = " + hiddenNumbersBlocked).append("\n")
                .append("callBlockerInternationalNumbers = " + internationalNumbersBlocked).append
                        ("\n")
                .append("blockTypeHangup = " + blockTypeHangup).append("\n")
                .append("ownCountryPrefix = " + ownCountryPrefix).append("\n")
                .append("whiteBlacklistBlockingActivated = " + whiteBlacklistBlockingActivated)
                .append("\n")
                .append("whitelistActiveProfile = " + whitelistActiveProfile).append("\n")
                .append("blockAllButWhitelistActivated = " + blockAllButWhitelistActivated)
                .append("\n")
                        .append("blockAllButContactsAndWhitelistActivated = " + blockAllButContactsAndWhitelistActivated)
                        .append("\n")
                        .append("showHeaderView = " + showHeaderView)
                        .append("\n")
                        .append("showActionBar = " + showActionBar)
                        .append("\n")
                        .append("showNoResult = " + showNoResult)
                        .append("\n")
                        .append("aftercallPagerItems = " + aftercallPagerItems)
                        .append("\n")
                        .append("wicPagerItems = " + wicPagerItems)
                        .append("\n")
                        .append("defaultTab = " + defaultTab)
                        .append("\n")
                .append("weatherUnit = " + weatherUnit).append("\n")
                .append("weatherCache = " + weatherCache).append("\n")
                .append("weatherCacheLast = " + weatherCacheLast).append("\n")
                .append("weatherCacheTime = " + weatherCacheTime).append("\n")
                .append("newsTimeStamp = " + newsTimestamp).append("\n")
                .append("newsPointer = " + newsPointer).append("\n");

        return b.toString();
    }

    /**
     * The constructor falls back to "HangUp" when this key has never been saved.
     */
    public final void setHowToBlock(String howToBlock) {
        this.howToBlock = howToBlock;
        saveValue("howToBlock", howToBlock, true, false);
    }
}

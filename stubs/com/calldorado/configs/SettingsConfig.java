/* Stand-in for the Calldorado SDK (not served by any Maven registry): the settings config: the host app
 * data and PI item (none until the server would send some), caller-id flag and the current user settings. */
package com.calldorado.configs;

import android.content.Context;

import com.calldorado.configs.in_app.HostAppDataConfig;
import com.calldorado.ui.settings.data_models.Setting;
import com.calldorado.ui.settings.data_models.SettingFlag;

import unnamed.PiItem;

public class SettingsConfig extends ConfigBase {
    public HostAppDataConfig hostAppDataConfig;
    public HostAppDataConfig tempHostAppDataConfig;
    public boolean callerIdEnabled;

    public SettingsConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_settings", Context.MODE_PRIVATE);
        hostAppDataConfig = HostAppDataConfig.fromJsonString(sharedPreferences.getString("HostAppDataList", null));
        tempHostAppDataConfig = HostAppDataConfig.fromJsonString(sharedPreferences.getString("TempHostAppDataList", null));
        callerIdEnabled = sharedPreferences.getBoolean("callerIdEnabled", true);
    }

    public Setting currentSetting() {
        return Setting.fromString(sharedPreferences.getString("currentSetting", null));
    }

    /** The PI item the server would send with the settings (the R8 name the pacemaker calls): none without one. */
    public PiItem e() {
        return null;
    }

    /** flag names the changed setting; the stand-in stores the whole setting and has no use for it. */
    public void saveSetting(Setting setting, SettingFlag flag) {
        save("currentSetting", setting.toStorageString(), true, false);
    }
}

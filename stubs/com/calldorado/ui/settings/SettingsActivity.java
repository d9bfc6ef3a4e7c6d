/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's settings screen. It shows
 * the caller-id switch of the settings config. */
package com.calldorado.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.SettingsConfig;

public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SettingsConfig config = CalldoradoApplication.getInstance(this).configs.settingsConfig();
        Switch callerId = new Switch(this);
        callerId.setText("Caller ID");
        callerId.setChecked(config.callerIdEnabled);
        callerId.setOnCheckedChangeListener((button, checked) -> {
            config.callerIdEnabled = checked;
            config.save("callerIdEnabled", checked, true, false);
        });
        setContentView(callerId);
    }
}

/*
 * Serializable holder for a Setting with a priority, an enabled flag and a string value that
 * default to 0, true and empty.
 */
package unnamed;

import com.calldorado.ui.settings.data_models.Setting;

import java.io.Serializable;

public class SettingEntry implements Serializable {
    public Setting setting;
    public int priority = 0;
    public boolean enabled = true;
    public String value = "";
}

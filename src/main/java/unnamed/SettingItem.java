/*
 * Serializable settings entry pairing a SettingType with a state flag, a SettingFlagList and an
 * enabled flag. It can be built directly or from JSON. In fromJson each field is read in its own
 * try, so a missing key only leaves that field at its default, and a missing typeObj or type gives
 * a null type. setFlags applies flags in order and then derives enabled from the selected flag.
 */
package unnamed;

import com.calldorado.ui.settings.data_models.SettingFlag;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingItem implements Serializable {

    public SettingType type;
    public boolean state;
    public SettingFlagList flags;
    public boolean enabled;

    public SettingItem() {
        this.flags = new SettingFlagList();
    }

    public SettingItem(SettingType type, boolean state, SettingFlag selectedFlag, boolean firstActionEntryToggleState) {
        this.flags = new SettingFlagList();
        this.type = type;
        this.state = state;

        flags.setFlag(selectedFlag);

        // Here enabled comes straight from the argument, whereas setFlags recomputes it from the
        // selected flag.
        this.enabled = firstActionEntryToggleState;
    }

    public static SettingItem fromJson(JSONObject json) {
        SettingItem item = new SettingItem();

        try {
            JSONObject typeObj = json.getJSONObject("typeObj");
            String type = null;
            try {
                type = typeObj.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            item.type = type != null ? new SettingType(type) : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            item.state = json.getBoolean("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing flagList keeps the empty list created by the no-argument constructor.
            item.flags = SettingFlagList.fromJson(json.getJSONArray("flagList"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            item.enabled = json.getBoolean("enabled");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger2.debug("pA3", item.toString());

        return item;
    }

    public final SettingFlag getSelectedFlag() {
        return flags.getSelectedFlag();
    }

    public final void setFlags(SettingFlag... settingFlags) {
        flags.getClass();
        for (SettingFlag settingFlag : settingFlags) {
            flags.setFlag(settingFlag);
        }

        // After every given flag has been applied, enabled becomes true only when the selected
        // flag's b field equals -1.
        enabled = flags.getSelectedFlag().b == -1;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SettingModel{");

        // type is left out of the text when it is null; state, flags and enabled are always
        // written.
        if (type != null) {
            sb.append("type=");
            sb.append(type.toString());
            sb.append(", ");
        }

        sb.append("state=");
        sb.append(state);
        sb.append(", ");

        sb.append(flags.toString());

        sb.append(", enabled=");
        sb.append(enabled);

        sb.append("}");

        return sb.toString();
    }
}

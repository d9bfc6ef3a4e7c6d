/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the flags of one setting; the last flag set is the selected one (-1, "no
 * flag", when none). */
package unnamed;

import com.calldorado.ui.settings.data_models.SettingFlag;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingFlagList implements Serializable {
    public final ArrayList<SettingFlag> flags = new ArrayList<>();

    public void setFlag(SettingFlag flag) {
        flags.clear();
        if (flag != null) {
            flags.add(flag);
        }
    }

    public void addFlag(SettingFlag flag) {
        if (flag != null && !flags.contains(flag)) {
            flags.add(flag);
        }
    }

    public SettingFlag getSelectedFlag() {
        return flags.isEmpty() ? new SettingFlag(-1) : flags.get(flags.size() - 1);
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (SettingFlag flag : flags) {
            array.put(flag.b);
        }
        return array;
    }

    public static SettingFlagList fromJson(JSONArray array) {
        SettingFlagList list = new SettingFlagList();
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                list.flags.add(new SettingFlag(array.getInt(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "flags=" + flags;
    }
}

/*
 * An ArrayList of SettingItem that adds a lookup by type string, ignoring case, and a multi-line
 * toString for logging.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingsList extends ArrayList<SettingItem> implements Serializable {



    /**
     * Constant 0, read by SettingsHandler.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }



    /**
     * Linear scan that returns the first item whose type matches type.type, ignoring case, or null
     * when none matches. If types are duplicated, the earliest one wins.
     */
    public final SettingItem findByType(SettingType type) {
        for (SettingItem item : this) {
            if (item.type.type.equalsIgnoreCase(type.type)) {
                return item;
            }
        }
        return null;
    }


    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SettingsList { \n");
        for (SettingItem item : this) {
            // Each item goes on its own indented line between the braces.
            stringBuilder.append("     ").append(item.toString()).append("\n");
        }
        stringBuilder.append(" }");

        return stringBuilder.toString();
    }

}

/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the PI item that the SDK's server sends and the pacemaker broadcasts. With
 * no server none is received, so it holds no values. */
package unnamed;

import org.json.JSONObject;

public class PiItem {
    /** null for no item, as SettingsPackageGroup.toJson does. */
    public static JSONObject toJson(PiItem item) {
        return item == null ? null : new JSONObject();
    }
}

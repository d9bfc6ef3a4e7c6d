/*
 * Builds an ActionGroup from JSON, made of a name and a list of ActionItem entries, and maps
 * numeric codes to group names. Each field is read in its own try block. A missing or mistyped key
 * leaves that field at its default instead of stopping the parse.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionGroup implements Serializable {
    /**
     * Kept when the JSON has no usable "name" key; it equals typeToName(1).
     */
    public String name = "search";
    public ArrayList actions = new ArrayList();

    public static ActionGroup fromJson(JSONObject json) {
        ActionGroup agroup = new ActionGroup();
        try {
            agroup.name = json.getString("name");
        } catch (JSONException e) {

        }
        // The parsed list replaces actions only after the loop ends. If any element is not an
        // object, getJSONObject throws and the outer catch runs, so actions stays the initial
        // empty list rather than a partial one.
        try {
            JSONArray jsonactions = json.getJSONArray("actions");
            ArrayList actions = new ArrayList();
            for (int j = 0; j < jsonactions.length(); j++) {
                JSONObject jsonaction = jsonactions.getJSONObject(j);
                ActionItem action = new ActionItem();
                // JSON keys differ from field names: "type" fills action, "name" fills entry and
                // "topic-id" fills value. Any missing key leaves that field untouched by this
                // method.
                try {
                    action.action = jsonaction.getString("type");
                } catch (JSONException e) {
                }
                try {
                    action.entry = jsonaction.getString("name");
                } catch (JSONException e) {
                }
                try {
                    action.value = jsonaction.getString("topic-id");
                } catch (JSONException e) {
                }
                actions.add(action);
            }
            agroup.actions = actions;
        } catch (JSONException e) {
        }
        return agroup;
    }


    /**
     * Codes 1 to 8 map to fixed names, so 3 gives "missed". Any other value, including 0 and
     * negatives, gives "default".
     */
    public static String typeToName(int tpb) {
        switch (tpb) {
            case 1:
                return "search";
            case 2:
                return "completed";
            case 3:
                return "missed";
            case 4:
                return "redial";
            case 5:
                return "autosuggest";
            case 6:
                return "unknown";
            case 7:
                return "alternatives";
            case 8:
                return "spam";
            default:
                return "default";
        }
    }

    public final ArrayList getActions() {
        return actions;
    }
}

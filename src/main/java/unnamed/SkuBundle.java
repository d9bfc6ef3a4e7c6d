/*
 * Reads a user id from the suid key and SKU strings from the sku key of a JSON object; a missing
 * key leaves uid null or the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuBundle implements Serializable {
    public String uid = null;
    public final ArrayList<String> skus = new ArrayList<>();

    public static SkuBundle fromJson(JSONObject json) {
        SkuBundle skuBundle = new SkuBundle();
        try {
            skuBundle.uid = json.getString("suid");
        } catch (JSONException ignored) {
        }
        try {
            JSONArray jsonArray = json.getJSONArray("sku");
            int i = 0;
            // Stops at the first null element or at the array's end.
            while (!jsonArray.isNull(i)) {
                skuBundle.skus.add(jsonArray.getString(i));
                i++;
            }
        } catch (JSONException ignored) {
        }
        return skuBundle;
    }
}

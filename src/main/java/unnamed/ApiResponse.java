/*
 * Holds a result code, a message and a list of address strings, and converts them to and from JSON
 * under the keys ret, said and addresses. Each key is read in its own try, so a missing or
 * mistyped key leaves only that field at its default.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse implements Serializable {
    public final ArrayList<String> addresses;
    public String message = null;
    public String result = null;

    public ApiResponse() {
        this.addresses = new ArrayList<>();
    }

    /**
     * Sets result and message to "0" and keeps the given list itself, not a copy.
     */
    public ApiResponse(ArrayList list) {
        this.result = "0";
        this.addresses = list;
        this.message = "0";
    }

    public static ApiResponse fromJson(JSONObject json) {
        ApiResponse apiResponse = new ApiResponse();
        try {
            apiResponse.result = json.getString("ret");
        } catch (JSONException ignored) {
        }
        try {
            apiResponse.message = json.getString("said");
        } catch (JSONException ignored) {
        }
        try {
            JSONArray jsonArray = json.getJSONArray("addresses");
            int i = 0;
            // Stops at the first null element or at the end, since isNull is true past the last
            // index; any elements after a null are dropped.
            while (!jsonArray.isNull(i)) {
                apiResponse.addresses.add(jsonArray.getString(i));
                i++;
            }
        } catch (JSONException ignored) {
        }
        return apiResponse;
    }

    public static JSONObject toJson(ApiResponse apiResponse) {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key, so a null result or message is absent from the
            // output.
            json.put("ret", apiResponse.result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("said", apiResponse.message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        Iterator<String> it = apiResponse.addresses.iterator();
        while (it.hasNext()) {
            jsonArray.put(it.next());
        }
        try {
            json.put("addresses", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

/*
 * Holds the strings of a JSON object's noshowlist array, in order. If the key is missing or any
 * read fails, parsing stops and the entries gathered up to then are kept.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoShowList implements Serializable {

    public final ArrayList noShowEntries = new ArrayList();

    public static NoShowList fromJson(JSONObject json) {
        NoShowList result = new NoShowList();
        try {
            JSONArray noshowlist = json.getJSONArray("noshowlist");
            for (int i = 0; i < noshowlist.length(); i++)
                result.noShowEntries.add(noshowlist.getString(i));
        } catch (JSONException ignored) {
        }
        return result;
    }

}

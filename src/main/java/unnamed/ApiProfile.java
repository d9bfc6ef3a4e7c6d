/*
 * Holds one API profile read from JSON; the keys "clid" and "apid" fill clientId and appId.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiProfile implements Serializable {
    public String name;
    public String clientId;
    public String appId;
    public boolean pacemaker = false;
    public long createdAt = 0L;

    /**
     * Unlike ActionGroup.fromJson, a missing or mistyped key throws JSONException out of this
     * method. createdAt is stamped with the parse time, not read from the JSON.
     */
    public static ApiProfile fromJson(JSONObject json) throws JSONException {
        ApiProfile profile = new ApiProfile();
        profile.name = json.getString("name");
        profile.clientId = json.getString("clid");
        profile.appId = json.getString("apid");
        profile.pacemaker = json.getBoolean("pacemaker");
        profile.createdAt = System.currentTimeMillis();
        return profile;
    }

}

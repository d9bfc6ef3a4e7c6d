/* Stand-in for the Calldorado SDK (not served by any Maven registry): the host-app data list (field b).
 * Empty until the server would send data; the stand-in has no server. */
package com.calldorado.configs.in_app;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class HostAppDataConfig {
    public final ArrayList<HostAppData> b = new ArrayList<>();

    public static JSONObject toJson(HostAppDataConfig config) {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (HostAppData data : config.b) {
                array.put(new JSONObject().put("key", data.b).put("value", data.c));
            }
            json.put("list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static HostAppDataConfig fromJsonString(String text) {
        HostAppDataConfig config = new HostAppDataConfig();
        if (text == null || text.isEmpty()) {
            return config;
        }
        try {
            JSONArray array = new JSONObject(text).optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                config.b.add(new HostAppData(o.optString("key", null), o.optString("value", null)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HostAppDataConfig && b.equals(((HostAppDataConfig) o).b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }
}

package com.quavidor.io.tracker.helper;

import com.quavidor.io.tracker.Logger;
import com.quavidor.io.tracker.TrackerResponse;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of TrackerResponse that reads the response as a JSON array
 * and logs it if it cannot be parsed.
 */
public class TrackerResponsePrinter implements TrackerResponse {
    @Override
    public final void handleResponse(int code, String s) {
        try {
            // Any parse failure, such as a non-array body or a non-object entry, ends in the catch
            // and is logged. The status code is not used.
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<?> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    jsonObject.getString(key);
                }
            }
        } catch (Exception e) {
            Logger.e("TrackerResponsePrinter", e.getMessage());
        }
    }
}

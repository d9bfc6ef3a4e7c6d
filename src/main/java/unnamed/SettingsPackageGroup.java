/*
 * Holds a settings package group with its spid, its created text and one PackageSettings per
 * package, and converts it to and from org.json objects. fromJson and toJson use the keys spid,
 * created and packages, each package uses package and settings, and Setting converts its own part.
 * getCreatedDate parses created with a colon-separated pattern.
 */
package unnamed;

import com.calldorado.ui.settings.data_models.Setting;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsPackageGroup implements Serializable {
    public String spid = "0";
    public String created = "0";
    public final ArrayList<PackageSettings> packages = new ArrayList<>();

    /**
     * Each key is read separately, so a missing spid or created keeps "0" and a missing packages
     * array leaves the list empty. Inside a package, a missing name or settings array is skipped
     * silently. An element that is not an object ends the loop, and the packages already added are
     * kept.
     */
    public static SettingsPackageGroup fromJson(JSONObject json) {
        SettingsPackageGroup obj = new SettingsPackageGroup();
        try { obj.spid = json.getString("spid"); } catch (JSONException e) { e.printStackTrace(); }
        try { obj.created = json.getString("created"); } catch (JSONException e) { e.printStackTrace(); }
        try {
            JSONArray arr = json.getJSONArray("packages");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject packageJson = arr.getJSONObject(i);
                PackageSettings ps = new PackageSettings();
                try { ps.packageName = packageJson.getString("package"); } catch (JSONException e) { }
                try { ps.setting = Setting.fromJson(packageJson.getJSONArray("settings")); } catch (JSONException e) { }
                obj.packages.add(ps);
            }
        } catch (JSONException e) { e.printStackTrace(); }
        return obj;
    }

    /**
     * Returns null for a null group. Null packages stay in the array as null entries, and a null
     * name or setting leaves its key out.
     */
    public static JSONObject toJson(SettingsPackageGroup spg) {
        if (spg == null) return null;
        JSONObject json = new JSONObject();
        try { json.put("spid", spg.spid); } catch (JSONException e) { e.printStackTrace(); }
        try { json.put("created", spg.created); } catch (JSONException e) { e.printStackTrace(); }
        JSONArray packageList = new JSONArray();
        for (PackageSettings ps : spg.packages) {
            JSONObject packageJson;
            if (ps == null) {
                packageJson = null;
            } else {
                packageJson = new JSONObject();
                try { if (ps.packageName != null) packageJson.put("package", ps.packageName); } catch (JSONException e) { e.printStackTrace(); }
                try { if (ps.setting != null) packageJson.put("settings", Setting.toJson(ps.setting)); } catch (JSONException e) { e.printStackTrace(); }
            }
            packageList.put(packageJson);
        }
        try { json.put("packages", packageList); } catch (JSONException e) { e.printStackTrace(); }
        return json;
    }

    /**
     * Expects text in the form yyyy:MM:dd:HH:mm:ss, read in the default time zone. The default "0"
     * or any other text that fails to parse returns null after printing the error.
     */
    public final Date getCreatedDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(created);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}

/*
 * Keeps a SettingsPackageGroup in memory and persists it as JSON under key "screenPrio" in a
 * private shared-preferences file. A write updates memory and storage together. A read loads from
 * storage lazily when the memory copy is null. Both hold the same lock, so a read never sees a
 * half-finished write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenPrioStore {

    public final Object lock = new Object();
    public final Context context;
    public SettingsPackageGroup cachedPrio;
    public ScreenPrioStore(Context context) {
        this.cachedPrio = null;
        this.context = context;
    }

    public void setCachedPrio(SettingsPackageGroup screenPrio) {
        synchronized (lock) {
            cachedPrio = screenPrio;
            SharedPreferences.Editor editor = context.getSharedPreferences("calldorado.screenPrio", 0).edit();
            if (cachedPrio != null) {
                editor.putString("screenPrio", String.valueOf(SettingsPackageGroup.toJson(screenPrio)));
            } else {
                // Null is saved as an empty string, which getCachedPrio treats as nothing stored.
                editor.putString("screenPrio", "");
            }
            // commit writes synchronously while the lock is still held, so a read on another
            // thread sees the new value.
            editor.commit();
        }
    }


    public SettingsPackageGroup getCachedPrio() {
        synchronized (lock) {
            // While the cache is null, every call re-reads storage; unparsable JSON leaves it null
            // and the method returns null.
            if (cachedPrio == null) {
                try {
                    String packageGroup = context.getSharedPreferences("calldorado.screenPrio", 0)
                            .getString("screenPrio", "");
                    if (packageGroup != null && !packageGroup.isEmpty()) {
                        cachedPrio = SettingsPackageGroup.fromJson(new JSONObject(packageGroup));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cachedPrio = null;
                }
            }
            return cachedPrio;
        }
    }
}

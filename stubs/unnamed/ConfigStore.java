/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the SDK's texts: the delete-data dialog and the call notification. */
package unnamed;

import android.content.Context;

public class ConfigStore {
    private static ConfigStore instance;

    public String deleteDataTitle = "Delete data";
    public String deleteDataMessage = "All data of this app will be deleted and the app will close.";
    public String deleteDataConfirm = "Delete";
    public String deleteDataCancel = "Cancel";
    public String notificationTitle = "Caller ID";
    public String unknownCallerName = "Unknown caller";
    public String privateNumberName = "Private number";

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }
}

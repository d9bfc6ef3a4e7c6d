/*
 * Keeps the user's settings as a SettingsList in memory and mirrors it as a JSON array under
 * user_settings_key in the cdo_user_settings_pref preferences. The constructor loads and parses
 * that array. On first run it seeds nine defaults, and when a stored list lacks DarkMode it
 * appends one; both cases save at once. Getters find items by type string through findByType, and
 * setters change an item's state and then rewrite the whole array. refreshPermissions rebuilds the
 * flags of the call, contact and location items from current runtime permissions. getInstance
 * hands out one shared handler, so every caller sees the same list.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.calldorado.ui.settings.data_models.SettingFlag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsHandler {
    public static SettingsHandler instance;
    public Context context;

    public SettingsList settingsList;

    /**
     * A null context returns early and leaves both context and settingsList null.
     */
    public SettingsHandler(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        int initialState = SettingsList.INITIAL_STATE;
        SharedPreferences sharedPreferences = context.getSharedPreferences("cdo_user_settings_pref", 0);
        JSONArray array;
        try {
            // A parse failure leaves array null. A null or empty array leads to the default list
            // below.
            array = new JSONArray(sharedPreferences.getString("user_settings_key", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            array = null;
        }
        SettingsList list = new SettingsList();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    // A malformed element is logged and skipped, and the remaining elements still
                    // load.
                    list.add(SettingItem.fromJson(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        settingsList = list;

        // This check uses case-sensitive equals, while findByType ignores case.
        if (!settingsList.isEmpty()) {
            boolean darkMode = false;
            for (SettingItem item : settingsList) {
                if (item.type.type.equals("DarkMode")) {
                    darkMode = true;
                    break;
                }

            }

            if (!darkMode) {
                // The appended DarkMode item takes false values, unlike most defaults, and the
                // list is saved so the next load finds it.
                settingsList.add(new SettingItem(new SettingType("DarkMode"), false, new SettingFlag(-1), false));
                saveListAsJson();
            }
        } else {

            // First run: eight types start with true values and DarkMode with false, all with
            // SettingFlag(-1). Saving right away means the next start takes the load branch.
            settingsList.add(new SettingItem(new SettingType("MissedCalls"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("CompletedCalls"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("DismissedCalls"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("UnknownCalls"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("Contacts"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("YourLocation"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("ShowReminder"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("tutorials"), true, new SettingFlag(-1), true));
            settingsList.add(new SettingItem(new SettingType("DarkMode"), false, new SettingFlag(-1), false));
            saveListAsJson();

        }

    }

    /**
     * null is returned only while no instance exists. Once one is created, any context, even null,
     * gets it back.
     */
    public static SettingsHandler getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                return null;
            }

            synchronized (SettingsHandler.class) {
                if (instance == null) {
                    instance = new SettingsHandler(context);
                }
            }
        }

        return instance;
    }

    //==============================================================================================
    //======================================== Getters/setters =====================================
    //==============================================================================================

    public final SettingFlag getMissedCallsFlag() {
        // Assumes the item exists, because findByType returns null for a missing type and the call
        // on it would then throw.
        return settingsList.findByType(new SettingType("MissedCalls")).getSelectedFlag();
    }

    public final boolean isMissedCallsEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("MissedCalls"));
        // A missing item counts as enabled.
        return item == null || item.state;
    }

    public final void setMissedCalls(boolean c) {
        SettingType s = new SettingType("MissedCalls");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = c;
        }
        // Saves even when the item was not found, which rewrites the unchanged list.
        saveListAsJson();
    }

    public final SettingFlag getCompletedCallsFlag() {
        return settingsList.findByType(new SettingType("CompletedCalls")).getSelectedFlag();
    }

    public final boolean isCompletedCallsEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("CompletedCalls"));
        return item == null || item.state;
    }

    public final void setCompletedCalls(boolean c) {
        SettingType s = new SettingType("CompletedCalls");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = c;
        }
        saveListAsJson();
    }

    public final SettingFlag getDismissedCallsFlag() {
        return settingsList.findByType(new SettingType("DismissedCalls")).getSelectedFlag();
    }

    public final boolean isDismissedCallsEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("DismissedCalls"));
        return item == null || item.state;
    }

    public final void setDismissedCalls(boolean c) {
        SettingType s = new SettingType("DismissedCalls");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = c;
        }
        saveListAsJson();
    }

    public final SettingFlag getUnknownCallsFlag() {
        return settingsList.findByType(new SettingType("UnknownCalls")).getSelectedFlag();
    }

    public final boolean isUnknownCallsEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("UnknownCalls"));
        return item == null || item.state;
    }

    public final void setUnknownCalls(boolean unknownCalls) {
        SettingType s = new SettingType("UnknownCalls");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = unknownCalls;
        }
        saveListAsJson();
    }

    public final SettingFlag getContactsFlag() {
        return settingsList.findByType(new SettingType("Contacts")).getSelectedFlag();
    }

    public final boolean isContactsEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("Contacts"));
        return item == null || item.state;
    }

    public final void setContacts(boolean contacts) {
        SettingType s = new SettingType("Contacts");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = contacts;
        }
        saveListAsJson();
    }

    public final SettingFlag getYourLocationFlag() {
        return settingsList.findByType(new SettingType("YourLocation")).getSelectedFlag();
    }

    public final boolean isYourLocationEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("YourLocation"));
        return item == null || item.state;
    }

    public final void setYourLocation(boolean yourLocation) {
        SettingType s = new SettingType("YourLocation");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = yourLocation;
        }
        saveListAsJson();
    }


    public final boolean isShowReminderEnabled() {
        SettingItem item = settingsList.findByType(new SettingType("ShowReminder"));
        return item == null || item.state;
    }

    public final void setShowReminder(boolean enable) {
        SettingType s = new SettingType("ShowReminder");
        SettingItem item = settingsList.findByType(s);
        if (item != null) {
            item.state = enable;
        }
        saveListAsJson();

    }


    //==============================================================================================
    //======================================== Flag functions ======================================
    //==============================================================================================

    public final void refreshPermissions() {

        Context context = this.context;
        // With READ_PHONE_STATE granted, each of the four call types first gets SettingFlag(1)
        // through addFlag and then has setFlags called with SettingFlag(-1). Without the
        // permission, setFlags gets SettingFlag(1). All four items must exist, or these calls
        // throw.
        if (PermissionUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            addFlag(new SettingType("MissedCalls"), new SettingFlag(1));
            addFlag(new SettingType("CompletedCalls"), new SettingFlag(1));
            addFlag(new SettingType("DismissedCalls"), new SettingFlag(1));
            addFlag(new SettingType("UnknownCalls"), new SettingFlag(1));

            SettingItem SettingsItem = settingsList.findByType(new SettingType("MissedCalls"));
            SettingsItem.setFlags(new SettingFlag(-1));
            SettingsItem = settingsList.findByType(new SettingType("CompletedCalls"));
            SettingsItem.setFlags(new SettingFlag(-1));
            SettingsItem = settingsList.findByType(new SettingType("DismissedCalls"));
            SettingsItem.setFlags(new SettingFlag(-1));
            SettingsItem = settingsList.findByType(new SettingType("UnknownCalls"));
            SettingsItem.setFlags(new SettingFlag(-1));

        } else {
            settingsList.findByType(new SettingType("MissedCalls")).setFlags(new SettingFlag(1));
            settingsList.findByType(new SettingType("CompletedCalls")).setFlags(new SettingFlag(1));
            settingsList.findByType(new SettingType("DismissedCalls")).setFlags(new SettingFlag(1));
            settingsList.findByType(new SettingType("UnknownCalls")).setFlags(new SettingFlag(1));
        }
        // The Contacts item depends on WRITE_CONTACTS, not on any read permission.
        if (PermissionUtil.hasPermission(context, Manifest.permission.WRITE_CONTACTS)) {
            addFlag(new SettingType("Contacts"), new SettingFlag(1));
            SettingItem SettingsItem = settingsList.findByType(new SettingType("Contacts"));
            SettingsItem.setFlags(new SettingFlag(-1));
        } else {
            settingsList.findByType(new SettingType("Contacts")).setFlags(new SettingFlag(1));
        }

        int permissionCheckCOARSE_LOCTION = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCheckFINE_LOCTION = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location counts as granted when either coarse or fine is granted. Only when both are
        // denied does the item get SettingFlag(1).
        if (permissionCheckCOARSE_LOCTION != PackageManager.PERMISSION_GRANTED && permissionCheckFINE_LOCTION != PackageManager.PERMISSION_GRANTED) {
            settingsList.findByType(new SettingType("YourLocation")).setFlags(new SettingFlag(1));

        } else {
            addFlag(new SettingType("YourLocation"), new SettingFlag(1));
            SettingItem SettingsItem = settingsList.findByType(new SettingType("YourLocation"));
            SettingsItem.setFlags(new SettingFlag(-1));
        }
        // One save after all flag changes, rather than one save per item.
        saveListAsJson();

    }

    //==============================================================================================
    //======================================== Converters and info functions =======================
    //==============================================================================================

    @Override
    public final String toString() {
        return "\nSettingsHandler {\n  " +
                settingsList.toString() +
                "\n}";
    }


    //==============================================================================================
    //======================================== Helper methods ======================================
    //==============================================================================================

    public final void saveListAsJson() {
        int initialState = SettingsList.INITIAL_STATE;
        // Mode 0 is MODE_PRIVATE, and this is the same file and key the constructor reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cdo_user_settings_pref", 0);
        JSONArray array = new JSONArray();
        // Each item is written as an object with typeObj (holding type), state, flagList and
        // enabled. Each field has its own try, so a failure drops only that field.
        for (SettingItem item : settingsList) {
            JSONObject object = new JSONObject();
            try {
                SettingType type = item.type;
                JSONObject typeObject = new JSONObject();
                try {
                    typeObject.put("type", type.type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                object.put("typeObj", typeObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                object.put("state", item.state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                object.put("flagList", item.flags.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                object.put("enabled", item.enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger2.i("pA3", object.toString());
            array.put(object);
        }
        // apply() commits to disk asynchronously. The in-memory list is already current.
        sharedPreferences.edit().putString("user_settings_key", array.toString()).apply();
        Logger2.i("toL", "saveListAsJson: " + array.toString());
    }

    /**
     * The type must exist in the list, because a null lookup result throws here.
     */
    public final void addFlag(SettingType type, SettingFlag flag) {
        SettingItem SettingsItem = settingsList.findByType(type);
        SettingsItem.flags.addFlag(flag);
    }

    /**
     * Passes the varargs array straight to the item's setFlags. The type must exist.
     */
    public final void setFlags(SettingType type, SettingFlag... flags) {
        settingsList.findByType(type).setFlags(flags);
    }

    /**
     * True only when all five items report disabled. Because missing items count as enabled, a
     * missing type makes this false. ShowReminder, location and DarkMode are not checked.
     */
    public final boolean noneEnabled() {
        return !isMissedCallsEnabled() &&
                !isCompletedCallsEnabled() &&
                !isDismissedCallsEnabled() &&
                !isUnknownCallsEnabled() &&
                !isContactsEnabled();
    }


    /**
     * Returns true when the selected flag's b differs from -1. The MissedCalls item must exist.
     */
    public final boolean hasMissedCallsPermission() {
        boolean hasPremission = false;
        SettingsList list = settingsList;
        SettingItem item = list.findByType(new SettingType("MissedCalls"));
        SettingFlag flag = item.getSelectedFlag();
        if (flag.b != -1) {
            hasPremission = true;
        } else {
            hasPremission = false;
        }
        return hasPremission;
    }

    /**
     * If the selected flags of all four call types have b equal to 4, the result is false no
     * matter what their states are. For example, with b values 4,4,4,1 the method falls through
     * and returns true if any of the four is enabled. The non-short-circuit | runs all four
     * lookups.
     */
    public final boolean isAnyCallTypeEnabled() {
        if (getMissedCallsFlag().b == 4 &&
                getCompletedCallsFlag().b == 4 &&
                getDismissedCallsFlag().b == 4 &&
                getUnknownCallsFlag().b == 4) {
            return false;

        } else {
            return isMissedCallsEnabled() |
                    isCompletedCallsEnabled() |
                    isDismissedCallsEnabled() |
                    isUnknownCallsEnabled();
        }
    }

    public final boolean isDarkModeEnabled() {
        SettingType type = new SettingType("DarkMode");
        SettingItem item = settingsList.findByType(type);
        // A missing item reads as enabled, although the stored DarkMode default is false.
        return item == null || item.state;
    }

    public final boolean isTutorialsEnabled() {
        SettingType type = new SettingType("tutorials");
        SettingItem item = settingsList.findByType(type);
        // Same rule: a missing tutorials item counts as enabled.
        return item == null || item.state;
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): the user's caller-id settings, ten
 * flags in the constructor's order. Stored as a comma-separated string of the ten flags, or sent
 * as a JSON array of them. */
package com.calldorado.ui.settings.data_models;

import org.json.JSONArray;

public class Setting {
    public boolean redialEnabled;
    public boolean redialInContacts;
    public boolean missedCallEnabled;
    public boolean missedCallInContacts;
    public boolean completedCallEnabled;
    private boolean completedCallInContacts;
    public boolean unknownCallerEnabled;
    public boolean locationEnabled;
    public boolean tutorialsEnabled;
    public boolean notificationsEnabled;

    public Setting(boolean redialEnabled, boolean redialInContacts, boolean missedCallEnabled,
                   boolean missedCallInContacts, boolean completedCallEnabled,
                   boolean completedCallInContacts, boolean unknownCallerEnabled,
                   boolean locationEnabled, boolean tutorialsEnabled, boolean notificationsEnabled) {
        this.redialEnabled = redialEnabled;
        this.redialInContacts = redialInContacts;
        this.missedCallEnabled = missedCallEnabled;
        this.missedCallInContacts = missedCallInContacts;
        this.completedCallEnabled = completedCallEnabled;
        this.completedCallInContacts = completedCallInContacts;
        this.unknownCallerEnabled = unknownCallerEnabled;
        this.locationEnabled = locationEnabled;
        this.tutorialsEnabled = tutorialsEnabled;
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean isCompletedCallInContacts() {
        return completedCallInContacts;
    }

    public String toStorageString() {
        return redialEnabled + "," + redialInContacts + "," + missedCallEnabled + ","
                + missedCallInContacts + "," + completedCallEnabled + "," + completedCallInContacts
                + "," + unknownCallerEnabled + "," + locationEnabled + "," + tutorialsEnabled + ","
                + notificationsEnabled;
    }

    /** Parses toStorageString(); null or malformed text gives every flag on. */
    public static Setting fromString(String text) {
        boolean[] f = new boolean[10];
        java.util.Arrays.fill(f, true);
        if (text != null) {
            String[] parts = text.split(",");
            if (parts.length == 10) {
                for (int i = 0; i < 10; i++) f[i] = Boolean.parseBoolean(parts[i]);
            }
        }
        return new Setting(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9]);
    }

    public static JSONArray toJson(Setting setting) {
        JSONArray array = new JSONArray();
        for (String flag : setting.toStorageString().split(",")) {
            array.put(Boolean.parseBoolean(flag));
        }
        return array;
    }

    /** Reads toJson()'s array; a missing flag reads as on. */
    public static Setting fromJson(JSONArray array) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            text.append(i > 0 ? "," : "").append(array.optBoolean(i, true));
        }
        return fromString(text.toString());
    }

    @Override
    public String toString() {
        return "Setting{" + toStorageString() + "}";
    }
}

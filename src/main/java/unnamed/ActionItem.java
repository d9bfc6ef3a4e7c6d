/*
 * Holds three serializable string fields, action, entry and value; the no-argument constructor
 * leaves all three empty, and the int constructor presets action and entry.
 */
package unnamed;

import java.io.Serializable;

public class ActionItem implements Serializable {

    public String action;
    public String entry;
    public String value;

    public ActionItem() {
        this.action = "";
        this.entry = "";
        this.value = "";
    }

    /**
     * The id argument is not read, so every instance built this way gets the same action and entry
     * text.
     */
    public ActionItem(int id) {
        this.action = "action";
        this.entry = "abentry";
        this.value = "";
    }

    public final String getValue() {
        return this.value;
    }

    public final String getEntry() {
        return this.entry;
    }
}

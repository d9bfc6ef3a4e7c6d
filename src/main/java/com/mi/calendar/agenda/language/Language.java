/*
 * One language row: display name, code, flag drawable, and a mutable checked flag shared by the
 * adapter and activity.
 */
package com.mi.calendar.agenda.language;

public class Language {
    public final String name;
    public final String code;
    public final int flagResId;
    public boolean selected;

    public Language(String name, String code, int flagResId) {
        this.name = name;
        this.code = code;
        this.flagResId = flagResId;
        this.selected = false;
    }
}

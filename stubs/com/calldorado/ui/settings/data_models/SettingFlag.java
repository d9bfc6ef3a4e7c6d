/* Stand-in for the Calldorado SDK (not served by any Maven registry): a setting's flag value (b; -1 is
 * the plain "no flag" value). */
package com.calldorado.ui.settings.data_models;

import java.io.Serializable;

public class SettingFlag implements Serializable {
    public final int b;

    public SettingFlag(int b) {
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SettingFlag && ((SettingFlag) o).b == b;
    }

    @Override
    public int hashCode() {
        return b;
    }

    @Override
    public String toString() {
        return "SettingFlag{" + b + "}";
    }
}

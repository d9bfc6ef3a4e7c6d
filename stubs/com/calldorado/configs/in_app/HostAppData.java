/* Stand-in for the Calldorado SDK (not served by any Maven registry): one host-app data entry as the
 * server would send it: b is its key (e.g. "campaign-name"), c its value. */
package com.calldorado.configs.in_app;

import java.util.Objects;

public class HostAppData {
    public String b;
    public String c;

    public HostAppData(String key, String value) {
        this.b = key;
        this.c = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HostAppData)) return false;
        HostAppData other = (HostAppData) o;
        return Objects.equals(b, other.b) && Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, c);
    }
}

/* Stand-in for the Calldorado SDK (not served by any Maven registry): one blocked number or prefix rule
 * (type 4 exact number, type 3 prefix). Equal when type, prefix and number match. */
package com.calldorado.blocking.data_models;

import java.util.Objects;

public class BlockObject {
    public final int type;
    public final String prefix;
    public final String number;
    public final String name;

    public BlockObject(int type, String prefix, String number, String name) {
        this.type = type;
        this.prefix = prefix;
        this.number = number;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockObject)) return false;
        BlockObject other = (BlockObject) o;
        return type == other.type && Objects.equals(prefix, other.prefix) && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, prefix, number);
    }
}

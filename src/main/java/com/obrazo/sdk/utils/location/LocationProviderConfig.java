package com.obrazo.sdk.utils.location;

import java.util.Objects;

// All settings are fixed values, so equality and hash derive from those values alone
public class LocationProviderConfig {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares only constants, so any two instances of this exact class are equal; a subclass
        // never equals the base because getClass must match.
        return Float.compare(100.0F, 100.0F) == 0 && Float.compare(25.0F, 25.0F) == 0
                && Float.compare(100.0F, 100.0F) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same constant values every time, so all instances share one hash, consistent
        // with equals.
        return Objects.hash(Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, 10000L, 100.0F, 10000L, 25.0F, 300L, 10000L,
                100.0F);
    }
}

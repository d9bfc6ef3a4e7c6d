/* Stand-in for the Calldorado SDK (not served by any Maven registry): a country, by its ISO code and
 * English name. */
package com.calldorado.data;

public class Country {
    public final String iso;
    public final String name;

    public Country(String iso, String name) {
        this.iso = iso;
        this.name = name;
    }
}

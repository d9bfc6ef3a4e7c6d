/* Stand-in for the Calldorado SDK (not served by any Maven registry): a phone number to search. */
package com.calldorado.search.manual_search;

public class CDOPhoneNumber {
    public final String number;

    public CDOPhoneNumber(String number) {
        this.number = number;
    }
}

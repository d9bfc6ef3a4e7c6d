/* Stand-in for the Calldorado SDK (not served by any Maven registry): a caller search result (the
 * callers found, each with its numbers) and the listeners told when a search is ready. A contact
 * search is made from the phone's contacts; there is no caller-id server. */
package com.calldorado.search;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.search.contact.ContactApi;

import java.util.ArrayList;

import unnamed.ConfigStore;

public class Search {
    public static final ArrayList<SearchListener> listeners = new ArrayList<>();
    public final ArrayList<Item> items = new ArrayList<>();
    public boolean isContact;
    /** The server's answer code; 0 for a result made on the phone. */
    public Integer resultCode = 0;

    public static boolean hasItems(Search search) {
        return search != null && !search.items.isEmpty();
    }

    /** The first number of the first caller, or null. */
    public static String getPhoneNumber(Search search) {
        if (!hasItems(search) || search.items.get(0).phones.isEmpty()) {
            return null;
        }
        return search.items.get(0).phones.get(0).number;
    }

    public static Search emptySearch() {
        return new Search();
    }

    /** One caller with the given number and name (null when unknown). */
    public static Search forNumber(String number, String name) {
        Search search = new Search();
        Item item = new Item();
        item.name = name;
        Phone phone = new Phone();
        phone.number = number;
        item.phones.add(phone);
        search.items.add(item);
        return search;
    }

    /** The contact saved under number, if any; rawNumber and isManual only describe the call. */
    public static Search fromContact(Context context, String number, String rawNumber, boolean isManual) {
        ContactApi.Contact contact = ContactApi.getInstance().getContact(context, number);
        Search search = forNumber(number, contact == null ? null : contact.name);
        search.isContact = contact != null;
        return search;
    }

    /** Tells every listener the search stored for the current call. */
    public static void notifySearchReady(Context context) {
        Search search = CalldoradoApplication.getInstance(context).configs.getSearchConfig().getSearch();
        for (SearchListener listener : new ArrayList<>(listeners)) {
            listener.onSearchReady(search);
        }
    }

    public boolean isUnknownCaller() {
        return !hasItems(this) || TextUtils.isEmpty(items.get(0).name);
    }

    public String getName(Context context) {
        return isUnknownCaller() ? ConfigStore.getInstance(context).unknownCallerName : items.get(0).name;
    }

    @Override
    public String toString() {
        return "Search{items=" + items + ", isContact=" + isContact + ", resultCode=" + resultCode + "}";
    }

    public interface SearchListener {
        void onSearchReady(Search search);
    }

    public static class Item {
        public String name;
        public final ArrayList<Phone> phones = new ArrayList<>();

        @Override
        public String toString() {
            return name + " " + phones;
        }
    }

    public static class Phone {
        public String number;

        @Override
        public String toString() {
            return number;
        }
    }
}

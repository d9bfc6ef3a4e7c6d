/* Stand-in for the Calldorado SDK (not served by any Maven registry): looks numbers up in the
 * phone's contacts (needs READ_CONTACTS) and keeps the contact of the current call. */
package com.calldorado.search.contact;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import unnamed.PermissionUtil;

public class ContactApi {
    private static ContactApi instance;
    public boolean hasContactBeenSet;
    public Contact contact;

    public static synchronized ContactApi getInstance() {
        if (instance == null) {
            instance = new ContactApi();
        }
        return instance;
    }

    /** fromSearch and from only describe where the contact came from. */
    public void setContact(Contact contact, boolean fromSearch, String from) {
        this.contact = contact;
        hasContactBeenSet = contact != null;
    }

    /** The contact saved under number, or null (also without the permission). */
    public Contact getContact(Context context, String number) {
        if (TextUtils.isEmpty(number) || !PermissionUtil.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new Contact(cursor.getString(0), number);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public static class Contact {
        public final String name;
        public final String number;

        public Contact(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }
}

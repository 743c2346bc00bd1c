// Stand-in for the device's contacts provider (authority com.android.contacts): an in-memory
// SQLite database that answers the Contacts, Phone (and its filter URI), Data and Groups queries
// the app makes, with the rows a test or the start inserts. Register it under Robolectric with
// Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY).
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

public class ContactsProviderStandIn extends ContentProvider {
    private static final int CONTACTS = 1, DATA = 2, PHONES = 3, PHONES_FILTER = 4, GROUPS = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/phones/filter/*", PHONES_FILTER);
        MATCHER.addURI(a, "groups", GROUPS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null name keeps the database in memory, so it lives as long as this provider.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                String phone = "'" + Phone.CONTENT_ITEM_TYPE + "'";
                db.execSQL("CREATE TABLE contact_rows (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " display_name TEXT, photo_uri TEXT)");
                // Data rows carry contact_id directly here, while the platform's data rows belong
                // to raw contacts through raw_contact_id.
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " contact_id INTEGER, mimetype TEXT, data1 TEXT)");
                db.execSQL("CREATE TABLE group_rows (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " title TEXT, auto_add INTEGER DEFAULT 0, favorites INTEGER DEFAULT 0)");
                db.execSQL("CREATE VIEW contacts_view AS SELECT c._id AS _id, c.display_name AS display_name,"
                        + " c.photo_uri AS photo_uri, EXISTS (SELECT 1 FROM data d WHERE d.contact_id = c._id"
                        + " AND d.mimetype = " + phone + ") AS has_phone_number FROM contact_rows c");
                db.execSQL("CREATE VIEW phones_view AS SELECT d._id AS _id, d.contact_id AS contact_id,"
                        + " c.display_name AS display_name, c.photo_uri AS photo_uri, d.mimetype AS mimetype,"
                        + " d.data1 AS data1 FROM data d JOIN contact_rows c ON c._id = d.contact_id"
                        + " WHERE d.mimetype = " + phone);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table or view behind a URI; only the three tables take writes. */
    private static String source(Uri uri, boolean write) {
        switch (MATCHER.match(uri)) {
            // Inserts here go straight into a contact row, whereas the platform provider rejects
            // inserts on the Contacts URI because it builds contacts from raw contacts.
            case CONTACTS: return write ? "contact_rows" : "contacts_view";
            case DATA: return "data";
            case GROUPS: return "group_rows";
            case PHONES:
            case PHONES_FILTER:
                if (!write) return "phones_view";
                break; // phones are written as data rows
        }
        throw new IllegalArgumentException("Unsupported URI: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        if (MATCHER.match(uri) != PHONES_FILTER)
            return db.query(source(uri, false), projection, selection, selectionArgs, null, null, sortOrder);
        // A phone row matches when its digits contain the filter's digits, or when
        // PhoneNumberUtils takes both for the same number.
        String filter = uri.getLastPathSegment();
        String digits = filter.replaceAll("\\D", "");
        Cursor c = db.query("phones_view", null, selection, selectionArgs, null, null, sortOrder);
        String[] columns = projection != null ? projection : c.getColumnNames();
        MatrixCursor result = new MatrixCursor(columns);
        while (c.moveToNext()) {
            String number = c.getString(c.getColumnIndexOrThrow(Phone.NUMBER));
            if (number == null) continue;
            // Only numbers are matched here, while the platform's Phone filter URI matches display
            // names too.
            boolean digitsMatch = !digits.isEmpty() && number.replaceAll("\\D", "").contains(digits);
            if (digitsMatch || PhoneNumberUtils.compare(number, filter)) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++)
                    row[i] = c.getString(c.getColumnIndexOrThrow(columns[i]));
                result.addRow(row);
            }
        }
        c.close();
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(source(uri, true), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(source(uri, true), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(source(uri, true), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // This gives null for every URI, whereas the platform provider returns the MIME type of
        // the contacts, data or groups directory or item.
        return null;
    }
}

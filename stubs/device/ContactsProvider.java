package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the device's contacts provider (ContactsContract.AUTHORITY), which Robolectric does
 * not have. Register it with Robolectric.setupContentProvider(ContactsProvider.class,
 * ContactsContract.AUTHORITY) and insert contacts into it: Contacts.CONTENT_URI takes a
 * DISPLAY_NAME, CommonDataKinds.Phone.CONTENT_URI a CONTACT_ID, a NUMBER (DATA1) and a TYPE (DATA2).
 * The Uri that a contact's insert returns is the one the contact picker hands back. It answers
 * queries on that Uri and on the phone rows from the rows inserted, kept in SQLite in memory.
 */
public class ContactsProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table contacts (_id integer primary key, display_name text)");
        db.execSQL("create table data (_id integer primary key, contact_id integer, data1 text, data2 integer)");
        return true;
    }

    /**
     * "contacts" for Contacts.CONTENT_URI and a contact's Uri, "data" for the phone rows.
     */
    private String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (table(uri).equals("contacts")) {
            selection = "_id = ?";
            selectionArgs = new String[]{uri.getLastPathSegment()};
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

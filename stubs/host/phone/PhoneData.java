package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/**
 * Stand-in for two of the phone's own content providers, which Robolectric lacks: the SMS store
 * (content://sms, content://sms/inbox; columns address, person, body, date in ms, type 1 = received,
 * read) and the contacts' phone lookup (content://com.android.contacts/data/phones/filter/NUMBER;
 * columns display_name, data1 = number, matched exactly). Rows live in an in-memory database that
 * takes the callers' selections and orders as the real providers do. A new row notifies observers
 * of content://sms, as a message arriving does.
 */
public class PhoneData extends ContentProvider {
    public static final Uri SMS = Uri.parse("content://sms");
    public static final Uri INBOX = Uri.parse("content://sms/inbox");
    private static final String CONTACTS = "com.android.contacts";

    private SQLiteDatabase db;

    /** Serves both providers on the running app's content resolver. */
    public static PhoneData install() {
        PhoneData data = Robolectric.setupContentProvider(PhoneData.class, SMS.getAuthority());
        ShadowContentResolver.registerProviderInternal(CONTACTS, data);
        return data;
    }

    /** A contact with one phone number. */
    public void addContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        values.put("data1", number);
        db.insert("phones", null, values);
    }

    /** A message arrives from the number: unread in the inbox, dated now. */
    public Uri receiveSms(String address, String body) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", System.currentTimeMillis());
        values.put("read", 0);
        return getContext().getContentResolver().insert(INBOX, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, person INTEGER, body TEXT,"
                + " date INTEGER, type INTEGER DEFAULT 1, read INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (CONTACTS.equals(uri.getAuthority())) {
            List<String> path = uri.getPathSegments();
            return db.query("phones", projection, "data1 = ?", new String[]{path.get(path.size() - 1)},
                    null, null, sortOrder);
        }
        if ("inbox".equals(uri.getLastPathSegment())) {
            selection = TextUtils.isEmpty(selection) ? "type = 1" : "type = 1 AND (" + selection + ")";
        }
        return db.query("sms", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if ("inbox".equals(uri.getLastPathSegment())) {
            values.put("type", 1);
        }
        Uri row = ContentUris.withAppendedId(uri, db.insert("sms", null, values));
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("sms", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("sms", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

/*
 * Keeps the chat's data in four SQLite tables in chat.db. These are one account row, topics keyed
 * by a unique name with their seq counters and JSON data, users keyed by uid, and messages tied to
 * a topic row and indexed by topic and seq. getInstance builds one helper on the application
 * context, and that helper builds its SqlStore, which reads and writes these same tables. setUid
 * and logout each run in a single transaction, so their deletes and insert take effect together or
 * not at all.
 */
package ua.telviro.data.chat.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ua.telviro.MainApplication;

/**
 * The chat's local database: the signed-in chat account, the topics the client knows and the
 * messages kept on the device (drafts, unsent ones and those received). One instance per process, opened on
 * the application context; its store is what the chat client reads and writes through.
 */
public class ChatDb extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "chat.db";
    /**
     * Any change to this number runs onUpgrade, which drops and recreates every table, so all
     * stored chat data is lost.
     */
    static final int DATABASE_VERSION = 1;

    static final String TABLE_ACCOUNT = "account";
    static final String TABLE_TOPICS = "topics";
    static final String TABLE_USERS = "users";
    static final String TABLE_MESSAGES = "messages";

    private static ChatDb sInstance;

    /**
     * Built in the constructor around this helper, so every store call works on the tables this
     * class creates.
     */
    private final SqlStore mStore;

    public ChatDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mStore = new SqlStore(this);
    }

    /**
     * The process-wide database, opened on first use on the application's context.
     */
    public static synchronized ChatDb getInstance() {
        // The method is synchronized, so two threads arriving together on first use still share
        // one helper.
        if (sInstance == null) {
            sInstance = new ChatDb(MainApplication.getInstance());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ACCOUNT + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "uid TEXT UNIQUE)");
        // min_local_seq and max_local_seq hold the range of seq ids kept on the device. SqlStore
        // treats a min_local_seq of 0 as nothing kept yet; for example, receiving seq 7 and then
        // seq 3 leaves min 3 and max 7.
        db.execSQL("CREATE TABLE " + TABLE_TOPICS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT UNIQUE NOT NULL, "
                + "updated INTEGER, "
                + "touched INTEGER, "
                + "seq INTEGER DEFAULT 0, "
                + "read INTEGER DEFAULT 0, "
                + "recv INTEGER DEFAULT 0, "
                + "clear INTEGER DEFAULT 0, "
                + "min_local_seq INTEGER DEFAULT 0, "
                + "max_local_seq INTEGER DEFAULT 0, "
                + "pub_type TEXT, "
                + "pub TEXT, "
                + "priv TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_USERS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "uid TEXT UNIQUE NOT NULL, "
                + "updated INTEGER, "
                + "pub_type TEXT, "
                + "pub TEXT)");
        // status holds the StoredMessage STATUS values, and seq stays 0 for drafts until the
        // server assigns one.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "topic_id INTEGER REFERENCES " + TABLE_TOPICS + "(_id), "
                + "sender TEXT, "
                + "ts INTEGER, "
                + "seq INTEGER, "
                + "status INTEGER, "
                + "content TEXT)");
        // Serves lookups by topic and seq, such as the check in SqlStore.msgReceived that keeps a
        // received message from being stored twice.
        db.execSQL("CREATE INDEX messages_topic_seq ON " + TABLE_MESSAGES + " (topic_id, seq)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables go in the reverse order of their creation, messages first because they point at
        // topics, and then onCreate rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOPICS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCOUNT);
        onCreate(db);
    }

    public SqlStore getStore() {
        return mStore;
    }

    /**
     * Id of the signed-in chat user, or null when nobody is signed in to the chat.
     */
    public String getUid() {
        // Takes the row with the highest _id, limited to one; since setUid leaves at most one row,
        // this is the current account.
        Cursor c = getReadableDatabase().query(TABLE_ACCOUNT, new String[]{"uid"},
                null, null, null, null, "_id DESC", "1");
        try {
            // An empty table means nobody is signed in, so null is returned.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    void setUid(String uid) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Clearing first keeps at most one account row; a null uid leaves the table empty, so
            // getUid and isReady then report no user.
            db.delete(TABLE_ACCOUNT, null, null);
            if (uid != null) {
                ContentValues values = new ContentValues();
                values.put("uid", uid);
                db.insert(TABLE_ACCOUNT, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Signs the chat account out: the account, its topics, users and messages are removed.
     */
    public void logout() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // All four tables are cleared in one transaction, so a failure partway through rolls
            // back and leaves everything as it was.
            db.delete(TABLE_MESSAGES, null, null);
            db.delete(TABLE_USERS, null, null);
            db.delete(TABLE_TOPICS, null, null);
            db.delete(TABLE_ACCOUNT, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

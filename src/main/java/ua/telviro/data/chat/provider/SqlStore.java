package ua.telviro.data.chat.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import co.tinode.tinodesdk.ComTopic;
import co.tinode.tinodesdk.Storage;
import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.Topic;
import co.tinode.tinodesdk.User;
import co.tinode.tinodesdk.model.Description;
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.PrivateType;

/**
 * The chat client's store on top of {@link ChatDb}: the signed-in uid, topics with their public
 * and private data, known users, and messages (drafts, unsent ones and those the server sent). Public
 * and private data are kept as JSON together with the class they are read back into.
 */
public class SqlStore implements Storage {
    private static final String TAG = "SqlStore";

    private final ChatDb mDb;
    private final ObjectMapper mMapper;
    private long mTimeAdjustment = 0;

    SqlStore(ChatDb db) {
        mDb = db;
        mMapper = new ObjectMapper();
        mMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public String getMyUid() {
        return mDb.getUid();
    }

    @Override
    public void setMyUid(String uid) {
        mDb.setUid(uid);
    }

    @Override
    public void setTimeAdjustment(long adjustment) {
        mTimeAdjustment = adjustment;
    }

    @Override
    public boolean isReady() {
        return !TextUtils.isEmpty(mDb.getUid());
    }

    /**
     * Saves the topic's description (sequence numbers, times, public and private data); a topic
     * not stored yet is added.
     */
    public boolean topicUpdate(Topic topic) {
        if (topic == null || topic.getName() == null) {
            return false;
        }
        Description desc = topic.getDesc();
        ContentValues values = new ContentValues();
        values.put("name", topic.getName());
        values.put("updated", desc.updated != null ? desc.updated.getTime() : null);
        values.put("touched", desc.touched != null ? desc.touched.getTime() : null);
        values.put("seq", desc.seq);
        values.put("read", desc.read);
        values.put("recv", desc.recv);
        values.put("clear", desc.clear);
        values.put("pub_type", desc.pub != null ? desc.pub.getClass().getName() : null);
        values.put("pub", toJson(desc.pub));
        values.put("priv", toJson(desc.priv));

        SQLiteDatabase db = mDb.getWritableDatabase();
        if (db.update(ChatDb.TABLE_TOPICS, values, "name = ?", new String[]{topic.getName()}) > 0) {
            return true;
        }
        return db.insert(ChatDb.TABLE_TOPICS, null, values) != -1;
    }

    /**
     * Reads a stored topic back, or null when the topic is not stored. The tinode may be null
     * when the topic is only read, not used for requests.
     */
    @SuppressWarnings("unchecked")
    public Topic topicGet(Tinode tinode, String name) {
        if (name == null) {
            return null;
        }
        Cursor c = mDb.getReadableDatabase().query(ChatDb.TABLE_TOPICS,
                new String[]{"updated", "touched", "seq", "read", "recv", "clear", "pub_type", "pub", "priv"},
                "name = ?", new String[]{name}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            ComTopic<Object> topic = new ComTopic<>(tinode, name, null);
            Description desc = topic.getDesc();
            desc.updated = c.isNull(0) ? null : new Date(c.getLong(0));
            desc.touched = c.isNull(1) ? null : new Date(c.getLong(1));
            desc.seq = c.getInt(2);
            desc.read = c.getInt(3);
            desc.recv = c.getInt(4);
            desc.clear = c.getInt(5);
            desc.pub = fromJson(c.getString(7), c.getString(6));
            desc.priv = fromJson(c.getString(8), PrivateType.class.getName());
            return topic;
        } finally {
            c.close();
        }
    }

    /**
     * Reads a stored user back, or null when the user is not stored.
     */
    public User<Object> userGet(String uid) {
        if (uid == null) {
            return null;
        }
        Cursor c = mDb.getReadableDatabase().query(ChatDb.TABLE_USERS,
                new String[]{"updated", "pub_type", "pub"},
                "uid = ?", new String[]{uid}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            User<Object> user = new User<>(uid);
            user.updated = c.isNull(0) ? null : new Date(c.getLong(0));
            user.pub = fromJson(c.getString(2), c.getString(1));
            return user;
        } finally {
            c.close();
        }
    }

    /**
     * Saves a draft message in the topic, stamped with the server-adjusted time. Returns the new
     * message's local id, or -1 when it could not be saved.
     */
    public long msgDraft(Topic topic, Drafty data) {
        long topicId = topicId(topic, true);
        if (topicId < 0) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("topic_id", topicId);
        values.put("sender", getMyUid());
        values.put("ts", new Date().getTime() + mTimeAdjustment);
        values.put("seq", 0);
        values.put("status", StoredMessage.STATUS_DRAFT);
        values.put("content", toJson(data));
        return mDb.getWritableDatabase().insert(ChatDb.TABLE_MESSAGES, null, values);
    }

    /**
     * Replaces the content of a draft that is still a draft. Returns true when it was updated.
     */
    public boolean msgDraftUpdate(Topic topic, long msgId, Drafty data) {
        return msgSetContent(topic, msgId, data, StoredMessage.STATUS_DRAFT);
    }

    /**
     * Sets the final content of a draft and queues it for sending. Returns true when it was
     * updated.
     */
    public boolean msgReady(Topic topic, long msgId, Drafty data) {
        return msgSetContent(topic, msgId, data, StoredMessage.STATUS_QUEUED);
    }

    private boolean msgSetContent(Topic topic, long msgId, Drafty data, int status) {
        long topicId = topicId(topic, false);
        if (topicId < 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("content", toJson(data));
        values.put("status", status);
        return mDb.getWritableDatabase().update(ChatDb.TABLE_MESSAGES, values,
                "_id = ? AND topic_id = ? AND status = ?",
                new String[]{String.valueOf(msgId), String.valueOf(topicId),
                        String.valueOf(StoredMessage.STATUS_DRAFT)}) > 0;
    }

    /**
     * Keeps a message the server sent to the topic (a new one, or one of the topic's history) as
     * synced, and widens the topic's range of locally held seq ids. A message already kept is not
     * added again. Returns the message's local id, or -1 when it could not be saved.
     */
    @Override
    public long msgReceived(Topic topic, MsgServerData data) {
        long topicId = topicId(topic, true);
        if (topicId < 0 || data == null) {
            return -1;
        }
        SQLiteDatabase db = mDb.getWritableDatabase();
        String[] args = {String.valueOf(topicId), String.valueOf(data.seq)};
        Cursor c = db.query(ChatDb.TABLE_MESSAGES, new String[]{"_id"}, "topic_id = ? AND seq = ?", args,
                null, null, null);
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("topic_id", topicId);
        values.put("sender", data.from);
        values.put("ts", data.ts != null ? data.ts.getTime() : null);
        values.put("seq", data.seq);
        values.put("status", StoredMessage.STATUS_SYNCED);
        values.put("content", toJson(data.content));
        long id = db.insert(ChatDb.TABLE_MESSAGES, null, values);
        if (id > 0) {
            db.execSQL("UPDATE " + ChatDb.TABLE_TOPICS + " SET seq = MAX(seq, ?),"
                            + " min_local_seq = CASE WHEN min_local_seq = 0 OR min_local_seq > ? THEN ? ELSE min_local_seq END,"
                            + " max_local_seq = MAX(max_local_seq, ?) WHERE _id = ?",
                    new Object[]{data.seq, data.seq, data.seq, data.seq, topicId});
        }
        return id;
    }

    /**
     * Removes a message kept only on the device (a draft or an unsent message). Returns true when
     * a message was removed.
     */
    public boolean msgDiscard(Topic topic, long msgId) {
        long topicId = topicId(topic, false);
        if (topicId < 0) {
            return false;
        }
        return mDb.getWritableDatabase().delete(ChatDb.TABLE_MESSAGES,
                "_id = ? AND topic_id = ? AND status <= ?",
                new String[]{String.valueOf(msgId), String.valueOf(topicId),
                        String.valueOf(StoredMessage.STATUS_QUEUED)}) > 0;
    }

    /**
     * Reads a stored message back by its local id, or null when there is none.
     */
    public StoredMessage getMessageById(long msgId) {
        Cursor c = mDb.getReadableDatabase().rawQuery(
                "SELECT m._id, t.name, m.sender, m.ts, m.seq, m.status, m.content FROM "
                        + ChatDb.TABLE_MESSAGES + " m JOIN " + ChatDb.TABLE_TOPICS + " t ON m.topic_id = t._id"
                        + " WHERE m._id = ?", new String[]{String.valueOf(msgId)});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            StoredMessage msg = new StoredMessage(c.getLong(0), c.getInt(5));
            msg.topic = c.getString(1);
            msg.from = c.getString(2);
            msg.ts = c.isNull(3) ? null : new Date(c.getLong(3));
            msg.seq = c.getInt(4);
            msg.content = (Drafty) fromJson(c.getString(6), Drafty.class.getName());
            return msg;
        } finally {
            c.close();
        }
    }

    /**
     * Unread messages over all stored topics.
     */
    public int getUnreadMessagesCount() {
        Cursor c = mDb.getReadableDatabase().rawQuery(
                "SELECT SUM(seq - read) FROM " + ChatDb.TABLE_TOPICS + " WHERE seq > read", null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    StoredTopic topicLocal(String name) {
        Cursor c = mDb.getReadableDatabase().query(ChatDb.TABLE_TOPICS,
                new String[]{"_id", "min_local_seq", "max_local_seq"},
                "name = ?", new String[]{name}, null, null, null);
        try {
            return c.moveToFirst() ? new StoredTopic(c.getLong(0), c.getInt(1), c.getInt(2)) : null;
        } finally {
            c.close();
        }
    }

    private long topicId(Topic topic, boolean add) {
        if (topic == null || topic.getName() == null) {
            return -1;
        }
        StoredTopic local = topicLocal(topic.getName());
        if (local == null && add && topicUpdate(topic)) {
            local = topicLocal(topic.getName());
        }
        return local != null ? local.id : -1;
    }

    private String toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return mMapper.writeValueAsString(value);
        } catch (Exception e) {
            Log.w(TAG, "Failed to serialize " + value.getClass().getName(), e);
            return null;
        }
    }

    private Object fromJson(String json, String className) {
        if (json == null || className == null) {
            return null;
        }
        try {
            return mMapper.readValue(json, Class.forName(className));
        } catch (Exception e) {
            Log.w(TAG, "Failed to read " + className, e);
            return null;
        }
    }
}

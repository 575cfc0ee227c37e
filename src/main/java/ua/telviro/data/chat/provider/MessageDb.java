package ua.telviro.data.chat.provider;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the messages the device keeps for a topic.
 */
public final class MessageDb {

    private MessageDb() {
    }

    /**
     * The topic's newest messages first, at most limit of them; empty when the topic is not
     * stored.
     */
    public static List<StoredMessage> query(String topicName, int limit) {
        ChatDb db = ChatDb.getInstance();
        List<StoredMessage> messages = new ArrayList<>();
        Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT m._id FROM " + ChatDb.TABLE_MESSAGES + " m JOIN " + ChatDb.TABLE_TOPICS
                        + " t ON m.topic_id = t._id WHERE t.name = ? ORDER BY m.ts DESC, m._id DESC LIMIT ?",
                new String[]{topicName, String.valueOf(limit)});
        try {
            while (c.moveToNext()) {
                StoredMessage message = db.getStore().getMessageById(c.getLong(0));
                if (message != null) {
                    messages.add(message);
                }
            }
        } finally {
            c.close();
        }
        return messages;
    }
}

package ua.telviro.data.chat.provider;

import co.tinode.tinodesdk.Topic;

/**
 * What the device keeps about a topic besides its description: the row id and the range of
 * message seq ids stored locally.
 */
public class StoredTopic {
    final long id;
    final int minLocalSeq;
    final int maxLocalSeq;

    StoredTopic(long id, int minLocalSeq, int maxLocalSeq) {
        this.id = id;
        this.minLocalSeq = minLocalSeq;
        this.maxLocalSeq = maxLocalSeq;
    }

    /**
     * True when there is nothing earlier to fetch for the topic: it has no messages, or the
     * device already holds its messages back to the first one.
     */
    public static boolean isAllDataLoaded(Topic topic) {
        if (topic == null) {
            return false;
        }
        if (topic.getSeq() == 0) {
            return true;
        }
        StoredTopic local = ChatDb.getInstance().getStore().topicLocal(topic.getName());
        return local != null && local.minLocalSeq == 1;
    }
}

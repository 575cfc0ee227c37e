/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the local store of topics and messages a chat client may keep. Every member has a do-nothing
 * default, so a client without a store works too.
 */
package co.tinode.tinodesdk;

import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MsgServerData;

public interface Storage {
    default String getMyUid() {
        return null;
    }

    default void setMyUid(String uid) {
    }

    default void setTimeAdjustment(long adjustment) {
    }

    default boolean isReady() {
        return true;
    }

    /** Saves the topic's description; false when nothing was stored. */
    default boolean topicUpdate(Topic topic) {
        return false;
    }

    /** Saves a draft message in the topic; its local id, or -1 when nothing was stored. */
    default long msgDraft(Topic topic, Drafty data) {
        return -1;
    }

    /** Replaces the content of a stored draft; false when nothing was stored. */
    default boolean msgDraftUpdate(Topic topic, long msgId, Drafty data) {
        return false;
    }

    /** Sets the final content of a stored draft and queues it; false when nothing was stored. */
    default boolean msgReady(Topic topic, long msgId, Drafty data) {
        return false;
    }

    /** Keeps a message the server sent to the topic; its local id, or -1 when nothing was stored. */
    default long msgReceived(Topic topic, MsgServerData data) {
        return -1;
    }

    /** Removes a message kept only in the store; false when there was none. */
    default boolean msgDiscard(Topic topic, long msgId) {
        return false;
    }
}

/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the local store of topics and messages a chat client may keep. Every member has a do-nothing
 * default, so a client without a store works too.
 */
package co.tinode.tinodesdk;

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
}

/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: a
 * conversation topic (group or person to person), whose private data is a PrivateType.
 */
package co.tinode.tinodesdk;

import co.tinode.tinodesdk.model.PrivateType;
import co.tinode.tinodesdk.model.Subscription;

public class ComTopic<DP> extends Topic<DP, PrivateType, DP, PrivateType> {

    /** Told of what happens in the conversation. */
    public static class ComListener<DP> extends Topic.Listener<DP, PrivateType, DP, PrivateType> {
    }

    public ComTopic(Tinode tinode, String name, Topic.Listener<DP, PrivateType, DP, PrivateType> listener) {
        super(tinode, name, listener);
    }

    /** In a person-to-person topic, the other person's subscription. */
    public Subscription<DP, PrivateType> getPeer() {
        String me = mTinode.getMyId();
        if (isP2PType()) {
            Subscription<DP, PrivateType> byName = mSubs.get(mName);
            if (byName != null) {
                return byName;
            }
        }
        for (Subscription<DP, PrivateType> sub : mSubs.values()) {
            if (sub.user != null && !sub.user.equals(me)) {
                return sub;
            }
        }
        return null;
    }
}

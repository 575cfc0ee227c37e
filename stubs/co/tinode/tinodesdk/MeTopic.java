/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: the 'me'
 * topic, whose subscriptions are the topics the user is in; presence in it tells of changes in
 * those topics.
 */
package co.tinode.tinodesdk;

import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;
import co.tinode.tinodesdk.model.PrivateType;
import co.tinode.tinodesdk.model.Subscription;

public class MeTopic<DP> extends Topic<DP, PrivateType, DP, PrivateType> {

    public MeTopic(Tinode tinode, Topic.Listener<DP, PrivateType, DP, PrivateType> listener) {
        super(tinode, Tinode.TOPIC_ME, listener);
    }

    /** The listener of the 'me' topic: a Topic.Listener with the 'me' topic's types. */
    public static class MeListener<DP> extends Topic.Listener<DP, PrivateType, DP, PrivateType> {
    }

    /** As the SDK's MeTopic does: each subscription of 'me' is one of the user's topics, made or updated here. */
    @Override
    @SuppressWarnings("unchecked")
    protected void routeMeta(MsgServerMeta<DP, PrivateType, DP, PrivateType> meta) {
        if (meta.sub != null) {
            for (Subscription<DP, PrivateType> sub : meta.sub) {
                if (sub.topic == null) continue;
                Topic topic = mTinode.getTopic(sub.topic);
                if (sub.deleted != null) {
                    if (topic != null) mTinode.unregisterTopic(sub.topic);
                    continue;
                }
                if (topic == null) topic = mTinode.newTopic(sub.topic, null);
                if (sub.updated != null) topic.mDesc.updated = sub.updated;
                if (sub.touched != null) topic.mDesc.touched = sub.touched;
                if (sub.acs != null) topic.mDesc.acs = sub.acs;
                if (sub.pub != null) topic.mDesc.pub = sub.pub;
                if (sub.priv != null) topic.mDesc.priv = sub.priv;
                topic.mDesc.seq = Math.max(topic.mDesc.seq, sub.seq);
                topic.mDesc.read = Math.max(topic.mDesc.read, sub.read);
                topic.mDesc.recv = Math.max(topic.mDesc.recv, sub.recv);
                topic.mDesc.clear = Math.max(topic.mDesc.clear, sub.clear);
                if (sub.online != null) topic.mOnline = sub.online;
            }
        }
        super.routeMeta(meta);
    }

    @Override
    protected void routePres(MsgServerPres pres) {
        Subscription<DP, PrivateType> sub = pres.src != null ? mSubs.get(pres.src) : null;
        Topic topic = pres.src != null ? mTinode.getTopic(pres.src) : null;
        if (sub != null && pres.what != null) {
            switch (pres.what) {
                case "on":
                case "off":
                    sub.online = pres.what.equals("on");
                    if (topic != null) {
                        topic.mOnline = sub.online;
                    }
                    break;
                case "msg":
                    if (pres.seq != null && pres.seq > sub.seq) {
                        sub.seq = pres.seq;
                    }
                    if (topic != null && pres.seq != null && pres.seq > topic.mDesc.seq) {
                        topic.mDesc.seq = pres.seq;
                    }
                    break;
                case "read":
                    if (pres.seq != null) sub.read = Math.max(sub.read, pres.seq);
                    break;
                case "recv":
                    if (pres.seq != null) sub.recv = Math.max(sub.recv, pres.seq);
                    break;
                case "acs":
                    if (pres.dacs != null) sub.updateAccessMode(pres.dacs);
                    break;
                case "gone":
                    mSubs.remove(pres.src);
                    break;
                // Other kinds of presence, such as "upd" or "ua", fall through here with no
                // change. The SDK's 'me' topic acts on them.
                default:
                    break;
            }
            if (mListener != null) {
                mListener.onContUpdate(sub);
            }
        }
        super.routePres(pres);
    }
}

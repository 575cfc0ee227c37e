/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: one chat
 * topic as the client sees it. It subscribes, publishes, asks for and sets metadata, leaves and
 * deletes through its Tinode client, and keeps the description and subscribers that the server
 * sends, telling its listener of each change.
 */
package co.tinode.tinodesdk;

import co.tinode.tinodesdk.model.AccessChange;
import co.tinode.tinodesdk.model.Acs;
import co.tinode.tinodesdk.model.Description;
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MetaSetDesc;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgGetMeta;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgServerInfo;
import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.PrivateType;
import co.tinode.tinodesdk.model.ServerMessage;
import co.tinode.tinodesdk.model.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps one topic's state and requests for the Tinode client. Request methods call the shared
 * Tinode client and return its PromisedReply. Their success handlers update the local description,
 * access mode, tags or attached flag. subscribe must succeed before publish, which otherwise
 * rejects with NotSubscribedException. A topic that is still new is registered with the client
 * only after the server's ctrl reply supplies its real name. The protected route methods take
 * incoming data, meta, pres and info packets and fold them into the description, the subscriber
 * map keyed by each subscription's unique key, the online flag and the lowest and highest seq
 * seen, which withEarlierData and withLaterData use to page. They then pass each change to the
 * listener, if one is set.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Topic<DP, DR, SP, SR> {

    /** Told of what happens in the topic; each method does nothing unless overridden. */
    public static class Listener<DP, DR, SP, SR> {
        public void onSubscribe(int code, String text) {
        }

        public void onLeave(boolean unsub, int code, String text) {
        }

        public void onData(MsgServerData data) {
        }

        public void onAllMessagesReceived(Integer count) {
        }

        public void onInfo(MsgServerInfo info) {
        }

        public void onMeta(MsgServerMeta<DP, DR, SP, SR> meta) {
        }

        public void onMetaSub(Subscription<SP, SR> sub) {
        }

        public void onMetaDesc(Description<DP, DR> desc) {
        }

        public void onMetaTags(String[] tags) {
        }

        public void onSubsUpdated() {
        }

        public void onPres(MsgServerPres pres) {
        }

        public void onOnline(boolean online) {
        }

        public void onContUpdate(Subscription<SP, SR> sub) {
        }

        /** The current user was removed from the topic (its access taken away, or the topic gone). */
        public void onUserDeletedFromTopic() {
        }
    }

    /** Builds the query of a get-meta request. */
    public class MetaGetBuilder {
        private final MsgGetMeta meta = new MsgGetMeta();

        public MetaGetBuilder withDesc() {
            return withDesc(mDesc.updated);
        }

        public MetaGetBuilder withDesc(Date ims) {
            meta.setDesc(ims);
            return this;
        }

        public MetaGetBuilder withSub() {
            return withSub(null, null);
        }

        public MetaGetBuilder withSub(Date ims, Integer limit) {
            meta.setSub(ims, limit);
            return this;
        }

        public MetaGetBuilder withData(Integer since, Integer before, Integer limit) {
            meta.setData(since, before, limit);
            return this;
        }

        /** Messages newer than the newest one received. */
        public MetaGetBuilder withLaterData(Integer limit) {
            return withData(mMaxSeq > 0 ? mMaxSeq + 1 : null, null, limit);
        }

        /** Messages older than the oldest one received. */
        public MetaGetBuilder withEarlierData(Integer limit) {
            return withData(null, mMinSeq > 0 ? mMinSeq : null, limit);
        }

        public MetaGetBuilder withDel() {
            meta.setDel(null, null);
            return this;
        }

        public MetaGetBuilder withTags() {
            meta.setTags();
            return this;
        }

        public MsgGetMeta build() {
            return meta;
        }
    }

    protected final Tinode mTinode;
    protected String mName;
    protected Description<DP, DR> mDesc = new Description<>();
    protected final Map<String, Subscription<SP, SR>> mSubs = new ConcurrentHashMap<>();
    protected Listener<DP, DR, SP, SR> mListener;
    protected boolean mAttached;
    protected boolean mOnline;
    protected String[] mTags;
    protected int mMinSeq;
    protected int mMaxSeq;
    private long mLastKeyPress;

    protected Topic(Tinode tinode, String name, Listener<DP, DR, SP, SR> listener) {
        mTinode = tinode;
        mName = name;
        mListener = listener;
    }

    public String getName() {
        return mName;
    }

    public boolean isNew() {
        return mName == null || mName.startsWith(Tinode.TOPIC_NEW);
    }

    public boolean isGrpType() {
        return mName != null && (mName.startsWith(Tinode.TOPIC_GRP_PREFIX) || mName.startsWith(Tinode.TOPIC_NEW));
    }

    public boolean isP2PType() {
        return mName != null && mName.startsWith(Tinode.TOPIC_USR_PREFIX);
    }

    public boolean isMeType() {
        return Tinode.TOPIC_ME.equals(mName);
    }

    public void setListener(Listener<DP, DR, SP, SR> listener) {
        mListener = listener;
    }

    public MetaGetBuilder getMetaGetBuilder() {
        return new MetaGetBuilder();
    }

    // ---- state ----

    public Description<DP, DR> getDesc() {
        return mDesc;
    }

    public DP getPub() {
        return mDesc.pub;
    }

    public DR getPriv() {
        return mDesc.priv;
    }

    public int getSeq() {
        return mDesc.seq;
    }

    public int getRead() {
        return mDesc.read;
    }

    public int getRecv() {
        return mDesc.recv;
    }

    public int getUnreadCount() {
        return Math.max(0, mDesc.seq - mDesc.read);
    }

    public int getUnreadCount(int fromSeq) {
        return Math.max(0, mDesc.seq - fromSeq);
    }

    public Date getTouched() {
        return mDesc.touched != null ? mDesc.touched : mDesc.updated;
    }

    public Date getUpdated() {
        return mDesc.updated;
    }

    public Acs getAccessMode() {
        return mDesc.acs;
    }

    public boolean isJoiner() {
        return mDesc.acs != null && mDesc.acs.isJoiner();
    }

    public boolean isReader() {
        return mDesc.acs != null && mDesc.acs.isReader();
    }

    public boolean isWriter() {
        return mDesc.acs != null && mDesc.acs.isWriter();
    }

    public boolean isOwner() {
        return mDesc.acs != null && mDesc.acs.isOwner();
    }

    public boolean isMuted() {
        return mDesc.acs != null && mDesc.acs.isMuted();
    }

    public boolean isArchived() {
        return mDesc.priv instanceof PrivateType && Boolean.TRUE.equals(((PrivateType) mDesc.priv).isArchived());
    }

    public String getComment() {
        return mDesc.priv instanceof PrivateType ? ((PrivateType) mDesc.priv).getComment() : null;
    }

    public boolean isAttached() {
        return mAttached;
    }

    public boolean getOnline() {
        return mOnline;
    }

    /** Whether the subscriber with this id is online in the topic. */
    public boolean getOnlineByUserId(String uid) {
        Subscription<SP, SR> sub = uid != null ? mSubs.get(uid) : null;
        return sub != null && Boolean.TRUE.equals(sub.online);
    }

    /**
     * For a customer's support chat: whether someone who serves the customer is online, that is
     * any subscriber other than the customer (the agents are the other subscribers), or else the
     * topic's own online flag.
     */
    public boolean getOnlineForCustomer(String customerId, List<?> agents) {
        if (agents != null && !agents.isEmpty()) {
            for (Subscription<SP, SR> sub : mSubs.values()) {
                if (sub.user != null && !sub.user.equals(customerId) && Boolean.TRUE.equals(sub.online)) {
                    return true;
                }
            }
        }
        return mOnline;
    }

    public String[] getTags() {
        return mTags;
    }

    public Collection<Subscription<SP, SR>> getSubscriptions() {
        return new ArrayList<>(mSubs.values());
    }

    public Subscription<SP, SR> getSubscription(String key) {
        return key != null ? mSubs.get(key) : null;
    }

    /** How many other subscribers have read (or received) the message with this seq. */
    public int msgReadCount(int seq) {
        return countOthers(seq, true);
    }

    public int msgRecvCount(int seq) {
        return countOthers(seq, false);
    }

    private int countOthers(int seq, boolean read) {
        int count = 0;
        String me = mTinode.getMyId();
        for (Subscription<SP, SR> sub : mSubs.values()) {
            if (sub.user != null && !sub.user.equals(me) && (read ? sub.read : Math.max(sub.recv, sub.read)) >= seq) {
                count++;
            }
        }
        return count;
    }

    /** Sends the new public and private parts; the promise settles with the server's answer. */
    public PromisedReply<ServerMessage> setDescription(DP pub, DR priv) {
        return setMeta(new MsgSetMeta<>(new MetaSetDesc<>(pub, priv)));
    }

    /** True when the current user may manage the topic: it approves members or owns the topic. */
    public boolean isManager() {
        return mDesc.acs != null && mDesc.acs.isManager();
    }

    // ---- requests ----

    public PromisedReply<ServerMessage> subscribe() {
        return subscribe(null, getMetaGetBuilder().withDesc().withSub().withLaterData(24).build());
    }

    public PromisedReply<ServerMessage> subscribe(MsgSetMeta set, MsgGetMeta get) {
        if (mAttached) {
            return new PromisedReply<>((ServerMessage) null);
        }
        final boolean wasNew = isNew();
        if (!wasNew) {
            mTinode.registerTopic(this);
        }
        return mTinode.subscribe(mName, set, get).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                MsgServerCtrl ctrl = result != null ? result.ctrl : null;
                if (ctrl != null) {
                    if (wasNew && ctrl.topic != null) {
                        mName = ctrl.topic;
                        mTinode.registerTopic(Topic.this);
                    }
                    Object acs = ctrl.params != null ? ctrl.params.get("acs") : null;
                    if (acs instanceof Map) {
                        Map m = (Map) acs;
                        Acs a = new Acs((String) m.get("given"), (String) m.get("want"));
                        if (mDesc.acs == null) mDesc.acs = a; else mDesc.acs.merge(a);
                    }
                    mAttached = true;
                    if (mListener != null) mListener.onSubscribe(ctrl.code, ctrl.text);
                }
                return null;
            }
        });
    }

    public PromisedReply<ServerMessage> leave() {
        return leave(false);
    }

    public PromisedReply<ServerMessage> leave(final boolean unsub) {
        if (!mAttached && !unsub) {
            return new PromisedReply<>((ServerMessage) null);
        }
        return mTinode.leave(mName, unsub).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                MsgServerCtrl ctrl = result != null ? result.ctrl : null;
                topicLeft(unsub, ctrl != null ? ctrl.code : 200, ctrl != null ? ctrl.text : "ok");
                if (unsub) {
                    mTinode.unregisterTopic(mName);
                }
                return null;
            }
        });
    }

    public PromisedReply<ServerMessage> publish(Drafty content) {
        if (!mAttached) {
            return new PromisedReply<>(new NotSubscribedException());
        }
        return mTinode.publish(mName, content).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                if (result != null && result.ctrl != null) {
                    Integer seq = result.ctrl.getIntParam("seq", 0);
                    if (seq != null && seq > 0) {
                        seqReceived(seq);
                        mDesc.read = Math.max(mDesc.read, seq);
                        mDesc.recv = Math.max(mDesc.recv, seq);
                    }
                }
                return null;
            }
        });
    }

    public PromisedReply<ServerMessage> publish(String text) {
        return publish(Drafty.parse(text));
    }

    public PromisedReply<ServerMessage> getMeta(MsgGetMeta query) {
        return mTinode.getMeta(mName, query);
    }

    public PromisedReply<ServerMessage> setMeta(final MsgSetMeta meta) {
        return mTinode.setMeta(mName, meta).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                if (meta.desc != null) {
                    mDesc.merge(meta.desc);
                    if (mListener != null) mListener.onMetaDesc(mDesc);
                }
                if (meta.sub != null && result != null && result.ctrl != null) {
                    Object acs = result.ctrl.params != null ? result.ctrl.params.get("acs") : null;
                    if (acs instanceof Map && (meta.sub.user == null || meta.sub.user.equals(mTinode.getMyId()))) {
                        Map m = (Map) acs;
                        Acs a = new Acs((String) m.get("given"), (String) m.get("want"));
                        if (mDesc.acs == null) mDesc.acs = a; else mDesc.acs.merge(a);
                        if (mListener != null) mListener.onMetaDesc(mDesc);
                    }
                }
                if (meta.tags != null) {
                    mTags = meta.tags;
                }
                return null;
            }
        });
    }

    /** Changes the access mode: "+X" adds, "-X" removes letters from the wanted (own) or given mode. */
    public PromisedReply<ServerMessage> updateMode(String uid, String update) {
        boolean self = uid == null || uid.equals(mTinode.getMyId());
        String current;
        if (self) {
            current = mDesc.acs != null && mDesc.acs.want != null ? mDesc.acs.want : (mDesc.acs != null ? mDesc.acs.mode : "N");
        } else {
            Subscription<SP, SR> sub = mSubs.get(uid);
            current = sub != null && sub.acs != null && sub.acs.given != null ? sub.acs.given : "N";
        }
        String mode = applyModeChange(current, update);
        return setMeta(new MsgSetMeta(new MetaSetSub(self ? null : uid, mode)));
    }

    static String applyModeChange(String current, String update) {
        StringBuilder letters = new StringBuilder(current == null || current.equals("N") ? "" : current);
        char op = '+';
        for (char c : update.toCharArray()) {
            if (c == '+' || c == '-') {
                op = c;
                continue;
            }
            int at = letters.indexOf(String.valueOf(c));
            if (op == '+' && at < 0) {
                letters.append(c);
            } else if (op == '-' && at >= 0) {
                letters.deleteCharAt(at);
            }
        }
        return letters.length() == 0 ? "N" : letters.toString();
    }

    public PromisedReply<ServerMessage> updateMuted(boolean muted) {
        return updateMode(null, muted ? "-P" : "+P");
    }

    public PromisedReply<ServerMessage> updateArchived(boolean archived) {
        PrivateType priv = new PrivateType();
        priv.setArchived(archived);
        return setMeta(new MsgSetMeta<>(new MetaSetDesc<>(null, priv)));
    }

    public PromisedReply<ServerMessage> delMessages(List<Integer> list, boolean hard) {
        return mTinode.delMessage(mName, list, hard);
    }

    public PromisedReply<ServerMessage> delete() {
        return mTinode.delTopic(mName).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                topicLeft(true, 200, "deleted");
                mTinode.unregisterTopic(mName);
                return null;
            }
        });
    }

    /** Messages are sent at once, so there is nothing queued to send again. */
    public PromisedReply<ServerMessage> syncOne(long msgDatabaseId) {
        return new PromisedReply<>((ServerMessage) null);
    }

    public PromisedReply<ServerMessage> syncAll() {
        return new PromisedReply<>((ServerMessage) null);
    }

    public void noteRead() {
        if (mDesc.seq > mDesc.read) {
            mDesc.read = mDesc.seq;
            mTinode.note(mName, "read", mDesc.seq);
        }
    }

    public void noteRecv() {
        if (mDesc.seq > mDesc.recv) {
            mDesc.recv = mDesc.seq;
            mTinode.note(mName, "recv", mDesc.seq);
        }
    }

    /** A typing notice, at most one each three seconds. */
    public void noteKeyPress() {
        long now = System.currentTimeMillis();
        if (now - mLastKeyPress > 3000) {
            mLastKeyPress = now;
            mTinode.note(mName, "kp", 0);
        }
    }

    // ---- routing of incoming packets ----

    private void seqReceived(int seq) {
        if (seq > mDesc.seq) mDesc.seq = seq;
        if (seq > mMaxSeq) mMaxSeq = seq;
        if (mMinSeq == 0 || seq < mMinSeq) mMinSeq = seq;
    }

    protected void routeData(MsgServerData data) {
        seqReceived(data.seq);
        if (data.from != null && data.from.equals(mTinode.getMyId())) {
            mDesc.read = Math.max(mDesc.read, data.seq);
            mDesc.recv = Math.max(mDesc.recv, data.seq);
        }
        // the app shows a topic's messages from the store, reloading it when told of new data
        if (mTinode.mTinodeStore != null) mTinode.mTinodeStore.msgReceived(this, data);
        if (mListener != null) mListener.onData(data);
    }

    protected void routeMeta(MsgServerMeta<DP, DR, SP, SR> meta) {
        if (meta.desc != null) {
            mDesc.merge(meta.desc);
            if (meta.desc.online != null) mOnline = meta.desc.online;
            if (mListener != null) mListener.onMetaDesc(mDesc);
        }
        if (meta.sub != null) {
            for (Subscription<SP, SR> sub : meta.sub) {
                String key = sub.getUnique();
                if (key == null) continue;
                Subscription<SP, SR> known = mSubs.get(key);
                if (sub.deleted != null) {
                    mSubs.remove(key);
                } else if (known == null) {
                    mSubs.put(key, sub);
                    known = sub;
                } else {
                    known.merge(sub);
                }
                if (sub.user != null) mTinode.updateUser(sub);
                if (mListener != null && known != null) mListener.onMetaSub(known);
            }
            if (mListener != null) mListener.onSubsUpdated();
        }
        if (meta.tags != null) {
            mTags = meta.tags;
            if (mListener != null) mListener.onMetaTags(meta.tags);
        }
        if (mListener != null) mListener.onMeta(meta);
    }

    protected void routePres(MsgServerPres pres) {
        String what = pres.what != null ? pres.what : "";
        Subscription<SP, SR> sub = pres.src != null ? mSubs.get(pres.src) : null;
        switch (what) {
            case "on":
            case "off":
                boolean on = what.equals("on");
                if (sub != null) {
                    sub.online = on;
                } else if (pres.src == null || isP2PType()) {
                    mOnline = on;
                    if (mListener != null) mListener.onOnline(on);
                }
                break;
            case "acs":
                if (pres.dacs != null) {
                    if (pres.src == null || pres.src.equals(mTinode.getMyId())) {
                        if (mDesc.acs == null) mDesc.acs = new Acs();
                        mDesc.acs.update(pres.dacs);
                        if (mListener != null) mListener.onMetaDesc(mDesc);
                        if (mListener != null && !mDesc.acs.isJoiner(Acs.Side.GIVEN)) {
                            mListener.onUserDeletedFromTopic();
                        }
                    } else if (sub != null) {
                        sub.updateAccessMode(pres.dacs);
                        if (mListener != null) mListener.onMetaSub(sub);
                    }
                }
                break;
            case "read":
            case "recv":
                if (sub != null && pres.seq != null) {
                    if (what.equals("read")) sub.read = Math.max(sub.read, pres.seq);
                    else sub.recv = Math.max(sub.recv, pres.seq);
                }
                break;
            case "msg":
                if (pres.seq != null) seqReceived(pres.seq);
                break;
            case "gone":
                topicLeft(true, 404, "gone");
                mTinode.unregisterTopic(mName);
                if (mListener != null) mListener.onUserDeletedFromTopic();
                break;
            default:
                break;
        }
        if (mListener != null) mListener.onPres(pres);
    }

    protected void routeInfo(MsgServerInfo info) {
        if (!"kp".equals(info.what)) {
            Subscription<SP, SR> sub = info.from != null ? mSubs.get(info.from) : null;
            if (sub != null) {
                if ("read".equals(info.what)) sub.read = Math.max(sub.read, info.seq);
                if ("recv".equals(info.what)) sub.recv = Math.max(sub.recv, info.seq);
            }
        }
        if (mListener != null) mListener.onInfo(info);
    }

    protected void topicLeft(boolean unsub, int code, String reason) {
        if (mAttached) {
            mAttached = false;
            if (mListener != null) mListener.onLeave(unsub, code, reason);
        }
    }

    /** Used when a change of access from outside is applied to this user's subscription. */
    protected boolean updateAccessMode(AccessChange change) {
        if (mDesc.acs == null) mDesc.acs = new Acs();
        return mDesc.acs.update(change);
    }
}

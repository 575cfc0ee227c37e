/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: the chat
 * client. It talks to a Tinode server over a websocket (Connection, on OkHttp) with the JSON
 * packets of the Tinode protocol (hi, login, sub, pub, get, set, leave, del, note), keeps a
 * promise per request id that the server's ctrl/meta reply settles, and routes data, meta,
 * presence and info packets to the topics and to the event listeners.
 */
package co.tinode.tinodesdk;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import co.tinode.tinodesdk.model.Credential;
import co.tinode.tinodesdk.model.Description;
import co.tinode.tinodesdk.model.MsgGetMeta;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgServerInfo;
import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.ServerMessage;
import co.tinode.tinodesdk.model.Subscription;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Tinode {

    public static final String TOPIC_NEW = "new";
    public static final String TOPIC_ME = "me";
    public static final String TOPIC_FND = "fnd";
    public static final String TOPIC_GRP_PREFIX = "grp";
    public static final String TOPIC_USR_PREFIX = "usr";
    protected static final String PROTOVERSION = "0";
    protected static final String LIBRARY = "tindroid-standin/0.1";

    /** Parses and writes the server's timestamps. */
    public static DateFormat sDateFormat = new RFC3339Format();

    /** Told of the connection and of every packet; each method does nothing unless overridden. */
    public static class EventListener {
        public void onConnect(int code, String reason, Map<String, Object> params) {
        }

        public void onDisconnect(boolean byServer, int code, String reason) {
        }

        public void onLogin(int code, String text) {
        }

        public void onMessage(ServerMessage msg) {
        }

        public void onRawMessage(String msg) {
        }

        public void onCtrlMessage(MsgServerCtrl ctrl) {
        }

        public void onDataMessage(MsgServerData data) {
        }

        public void onInfoMessage(MsgServerInfo info) {
        }

        public void onMetaMessage(MsgServerMeta meta) {
        }

        public void onPresMessage(MsgServerPres pres) {
        }
    }

    protected final String mAppName;
    protected final String mApiKey;
    protected final Storage mTinodeStore;
    protected final List<EventListener> mListeners = new CopyOnWriteArrayList<>();
    protected final ObjectMapper mMapper;

    private final Map<String, PromisedReply<ServerMessage>> mFutures = new ConcurrentHashMap<>();
    private final Map<String, Topic> mTopics = new ConcurrentHashMap<>();
    private final Map<String, User> mUsers = new ConcurrentHashMap<>();

    private Connection mOwnConnection;
    private String mHost;
    private boolean mTls;
    private String mMyUid;
    private String mAuthToken;
    private boolean mAuthenticated;
    private int mNextId = 0xFFFF + (int) (Math.random() * 0xFFFF);
    private String mLanguage = Locale.getDefault().toString();
    private String mDeviceToken;

    private Class<?> mDefaultPubClass = Object.class;
    private Class<?> mDefaultPrivClass = Object.class;
    private Class<?> mMePubClass = Object.class;
    private Class<?> mFndPubClass = Object.class;

    public Tinode(String appname, String apikey, Storage store, EventListener listener) {
        mAppName = appname;
        mApiKey = apikey;
        mTinodeStore = store;
        if (listener != null) {
            mListeners.add(listener);
        }
        mMapper = new ObjectMapper();
        mMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mMapper.setDateFormat(sDateFormat);
        if (store != null) {
            mMyUid = store.getMyUid();
        }
    }

    // ---- listeners, settings ----

    public void addListener(EventListener l) {
        if (l != null && !mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public boolean removeListener(EventListener l) {
        return mListeners.remove(l);
    }

    public void setDefaultTypeOfMetaPacket(Class<?> typeOfPublic, Class<?> typeOfPrivate) {
        mDefaultPubClass = typeOfPublic;
        mDefaultPrivClass = typeOfPrivate;
    }

    public void setMeTypeOfMetaPacket(Class<?> typeOfPublic) {
        mMePubClass = typeOfPublic;
    }

    public void setFndTypeOfMetaPacket(Class<?> typeOfPublic) {
        mFndPubClass = typeOfPublic;
    }

    public void setLanguage(String lang) {
        mLanguage = lang;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getMyId() {
        return mMyUid;
    }

    public boolean isMe(String uid) {
        return uid != null && uid.equals(mMyUid);
    }

    public boolean isAuthenticated() {
        return mAuthenticated;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getServerHost() {
        return mHost;
    }

    public String getHttpOrigin() {
        return (mTls ? "https://" : "http://") + mHost;
    }

    public URL getBaseUrl() throws MalformedURLException {
        return new URL(getHttpOrigin() + "/v" + PROTOVERSION + "/");
    }

    public String makeUserAgent() {
        return mAppName + " (Android " + android.os.Build.VERSION.RELEASE + "; " + Locale.getDefault()
                + "); " + LIBRARY;
    }

    public synchronized String getNextId() {
        return String.valueOf(++mNextId);
    }

    public LargeFileHelper getFileUploader() {
        URL url = null;
        try {
            url = new URL(getBaseUrl(), "./file/u/");
        } catch (MalformedURLException ignored) {
            // a malformed host gives an uploader with no url
        }
        return new LargeFileHelper(url, mApiKey, mAuthToken, makeUserAgent());
    }

    // ---- connection ----

    public synchronized PromisedReply<ServerMessage> connect(String host, boolean tls) {
        mHost = host;
        mTls = tls;
        if (isConnected()) {
            return new PromisedReply<>((ServerMessage) null);
        }
        final URI endpoint;
        try {
            endpoint = new URI((tls ? "wss://" : "ws://") + host + "/v" + PROTOVERSION + "/channels");
        } catch (URISyntaxException e) {
            return new PromisedReply<>(e);
        }
        final PromisedReply<ServerMessage> connected = new PromisedReply<>();
        if (mOwnConnection != null) {
            mOwnConnection.disconnect();
        }
        mOwnConnection = new Connection(endpoint, mApiKey, new Connection.WsListener() {
            @Override
            public void onConnect(final Connection conn) {
                hello().thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage msg) throws Exception {
                        conn.backoffReset();
                        if (!connected.isDone()) {
                            connected.resolve(msg);
                        }
                        // Here the hello reply's params go only to the listeners. The SDK also
                        // keeps the server's limits and version from them, and sets its clock
                        // adjustment from the reply's timestamp.
                        MsgServerCtrl ctrl = msg != null ? msg.ctrl : null;
                        for (EventListener l : mListeners) {
                            l.onConnect(ctrl != null ? ctrl.code : 0, ctrl != null ? ctrl.text : null,
                                    ctrl != null ? ctrl.params : null);
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onMessage(Connection conn, String message) {
                try {
                    dispatchPacket(message);
                } catch (Exception ignored) {
                    // one bad packet does not stop the socket
                }
            }

            @Override
            public void onDisconnect(Connection conn, boolean byServer, int code, String reason) {
                handleDisconnect(byServer, -code, reason);
            }

            @Override
            public void onError(Connection conn, Exception err) {
                try {
                    if (!connected.isDone()) {
                        connected.reject(err);
                    }
                } catch (Exception ignored) {
                    // already settled
                }
            }
        });
        mOwnConnection.connect(true);
        return connected;
    }

    public void reconnectNow(boolean interactive, boolean reset) {
        if (mOwnConnection == null) {
            if (mHost != null) {
                connect(mHost, mTls);
            }
            return;
        }
        if (mOwnConnection.isConnected()) {
            if (!reset) {
                return;
            }
            mOwnConnection.disconnect();
        }
        mOwnConnection.connect(true);
    }

    public void disconnect() {
        if (mOwnConnection != null) {
            mOwnConnection.disconnect();
        }
    }

    public boolean isConnected() {
        return mOwnConnection != null && mOwnConnection.isConnected();
    }

    public void networkProbe() {
        send("1");
    }

    /** Sends one packet as it is. */
    public void send(String message) {
        if (mOwnConnection == null || !mOwnConnection.isConnected()) {
            throw new NotConnectedException("No connection");
        }
        mOwnConnection.send(message);
    }

    /** Called when the socket closes: pending requests fail and topics are detached. */
    protected void handleDisconnect(boolean byServer, int code, String reason) {
        mAuthenticated = false;
        ServerResponseException err = new ServerResponseException(503, "disconnected");
        for (Iterator<PromisedReply<ServerMessage>> it = mFutures.values().iterator(); it.hasNext(); ) {
            PromisedReply<ServerMessage> p = it.next();
            it.remove();
            try {
                if (!p.isDone()) p.reject(err);
            } catch (Exception ignored) {
                // already settled
            }
        }
        for (Topic t : mTopics.values()) {
            t.topicLeft(false, 503, "disconnected");
        }
        for (EventListener l : mListeners) {
            l.onDisconnect(byServer, code, reason);
        }
    }

    // ---- requests ----

    private ObjectNode packet(String kind, String id) {
        ObjectNode root = mMapper.createObjectNode();
        ObjectNode body = root.putObject(kind);
        if (id != null) {
            body.put("id", id);
        }
        return root;
    }

    private PromisedReply<ServerMessage> sendWithPromise(ObjectNode msg, String id) {
        PromisedReply<ServerMessage> future = new PromisedReply<>();
        try {
            if (id != null) {
                mFutures.put(id, future);
            }
            send(mMapper.writeValueAsString(msg));
            if (id == null) {
                future.resolve(null);
            }
        } catch (Exception e) {
            if (id != null) {
                mFutures.remove(id);
            }
            try {
                future.reject(e);
            } catch (Exception ignored) {
                // just made, cannot be settled
            }
        }
        return future;
    }

    public PromisedReply<ServerMessage> hello() {
        String id = getNextId();
        ObjectNode msg = packet("hi", id);
        ObjectNode hi = (ObjectNode) msg.get("hi");
        hi.put("ver", PROTOVERSION);
        hi.put("ua", makeUserAgent());
        if (mDeviceToken != null) hi.put("dev", mDeviceToken);
        if (mLanguage != null) hi.put("lang", mLanguage);
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> login(String scheme, String secret, Credential[] cred) {
        String id = getNextId();
        ObjectNode msg = packet("login", id);
        ObjectNode login = (ObjectNode) msg.get("login");
        login.put("scheme", scheme);
        login.put("secret", secret);
        if (cred != null) {
            login.set("cred", mMapper.valueToTree(cred));
        }
        return sendWithPromise(msg, id).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage reply) {
                if (reply != null && reply.ctrl != null) {
                    loginSuccessful(reply.ctrl);
                }
                return null;
            }
        });
    }

    private void loginSuccessful(MsgServerCtrl ctrl) {
        String uid = ctrl.getStringParam("user", null);
        if (uid != null) {
            mMyUid = uid;
            if (mTinodeStore != null) mTinodeStore.setMyUid(uid);
        }
        mAuthToken = ctrl.getStringParam("token", mAuthToken);
        mAuthenticated = ctrl.code < 300;
        for (EventListener l : mListeners) {
            l.onLogin(ctrl.code, ctrl.text);
        }
    }

    public PromisedReply<ServerMessage> setDeviceToken(String token) {
        mDeviceToken = token;
        if (!isConnected()) {
            return new PromisedReply<>((ServerMessage) null);
        }
        String id = getNextId();
        ObjectNode msg = packet("hi", id);
        ((ObjectNode) msg.get("hi")).put("dev", token);
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> subscribe(String topicName, MsgSetMeta set, MsgGetMeta get) {
        String id = getNextId();
        ObjectNode msg = packet("sub", id);
        ObjectNode sub = (ObjectNode) msg.get("sub");
        sub.put("topic", topicName);
        if (set != null) sub.set("set", mMapper.valueToTree(set));
        if (get != null) sub.set("get", getQuery(get));
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> leave(String topicName, boolean unsub) {
        String id = getNextId();
        ObjectNode msg = packet("leave", id);
        ObjectNode leave = (ObjectNode) msg.get("leave");
        leave.put("topic", topicName);
        if (unsub) leave.put("unsub", true);
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> publish(String topicName, Object content) {
        String id = getNextId();
        ObjectNode msg = packet("pub", id);
        ObjectNode pub = (ObjectNode) msg.get("pub");
        pub.put("topic", topicName);
        pub.put("noecho", false);
        pub.set("content", mMapper.valueToTree(content));
        return sendWithPromise(msg, id);
    }

    private JsonNode getQuery(MsgGetMeta query) {
        ObjectNode get = mMapper.valueToTree(query);
        return get;
    }

    public PromisedReply<ServerMessage> getMeta(String topicName, MsgGetMeta query) {
        String id = getNextId();
        ObjectNode msg = packet("get", id);
        ObjectNode get = (ObjectNode) msg.get("get");
        get.put("topic", topicName);
        get.setAll((ObjectNode) getQuery(query));
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> setMeta(String topicName, MsgSetMeta meta) {
        String id = getNextId();
        ObjectNode msg = packet("set", id);
        ObjectNode set = (ObjectNode) msg.get("set");
        set.put("topic", topicName);
        set.setAll((ObjectNode) mMapper.valueToTree(meta));
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> delMessage(String topicName, List<Integer> seqs, boolean hard) {
        String id = getNextId();
        ObjectNode msg = packet("del", id);
        ObjectNode del = (ObjectNode) msg.get("del");
        del.put("topic", topicName);
        del.put("what", "msg");
        List<Map<String, Integer>> ranges = new ArrayList<>();
        for (Integer seq : seqs) {
            Map<String, Integer> r = new HashMap<>();
            r.put("low", seq);
            ranges.add(r);
        }
        del.set("delseq", mMapper.valueToTree(ranges));
        if (hard) del.put("hard", true);
        return sendWithPromise(msg, id);
    }

    public PromisedReply<ServerMessage> delTopic(String topicName) {
        String id = getNextId();
        ObjectNode msg = packet("del", id);
        ObjectNode del = (ObjectNode) msg.get("del");
        del.put("topic", topicName);
        del.put("what", "topic");
        del.put("hard", true);
        return sendWithPromise(msg, id);
    }

    /** Sends a notice: "kp" (typing), "recv" or "read" with a seq. */
    public void note(String topicName, String what, int seq) {
        ObjectNode msg = packet("note", null);
        ObjectNode note = (ObjectNode) msg.get("note");
        note.put("topic", topicName);
        note.put("what", what);
        if (seq > 0) note.put("seq", seq);
        try {
            send(mMapper.writeValueAsString(msg));
        } catch (Exception ignored) {
            // notices are best effort
        }
    }

    // ---- incoming ----

    public ServerMessage parseServerMessageFromJson(String json) {
        try {
            JsonNode root = mMapper.readTree(json);
            ServerMessage msg = new ServerMessage();
            if (root.has("ctrl")) {
                msg.ctrl = mMapper.treeToValue(root.get("ctrl"), MsgServerCtrl.class);
            } else if (root.has("data")) {
                msg.data = mMapper.treeToValue(root.get("data"), MsgServerData.class);
            } else if (root.has("pres")) {
                msg.pres = mMapper.treeToValue(root.get("pres"), MsgServerPres.class);
            } else if (root.has("info")) {
                msg.info = mMapper.treeToValue(root.get("info"), MsgServerInfo.class);
            } else if (root.has("meta")) {
                msg.meta = parseMeta(root.get("meta"));
            }
            return msg.isValid() ? msg : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Class<?> pubClassOf(String topicName, boolean subscriber) {
        if (TOPIC_ME.equals(topicName)) return subscriber ? mDefaultPubClass : mMePubClass;
        if (TOPIC_FND.equals(topicName)) return mFndPubClass;
        return mDefaultPubClass;
    }

    private MsgServerMeta parseMeta(JsonNode node) throws Exception {
        MsgServerMeta meta = new MsgServerMeta();
        meta.id = node.path("id").isMissingNode() ? null : node.path("id").asText(null);
        meta.topic = node.path("topic").asText(null);
        if (node.has("ts")) meta.ts = sDateFormat.parse(node.get("ts").asText());
        if (node.has("desc")) {
            JsonNode d = node.get("desc");
            Description desc = mMapper.treeToValue(stripPayload((ObjectNode) d.deepCopy()), Description.class);
            if (d.has("public")) desc.pub = mMapper.treeToValue(d.get("public"), pubClassOf(meta.topic, false));
            if (d.has("private")) desc.priv = mMapper.treeToValue(d.get("private"), mDefaultPrivClass);
            meta.desc = desc;
        }
        if (node.has("sub")) {
            List<Subscription> subs = new ArrayList<>();
            for (JsonNode s : node.get("sub")) {
                Subscription sub = mMapper.treeToValue(stripPayload((ObjectNode) s.deepCopy()), Subscription.class);
                if (s.has("public")) sub.pub = mMapper.treeToValue(s.get("public"), pubClassOf(meta.topic, true));
                if (s.has("private")) sub.priv = mMapper.treeToValue(s.get("private"), mDefaultPrivClass);
                subs.add(sub);
            }
            meta.sub = subs.toArray(new Subscription[0]);
        }
        if (node.has("tags")) {
            meta.tags = mMapper.treeToValue(node.get("tags"), String[].class);
        }
        return meta;
    }

    /** The typed parts are read apart, with the classes set for the topic. */
    private static ObjectNode stripPayload(ObjectNode node) {
        node.remove("public");
        node.remove("private");
        return node;
    }

    /** Parses one packet from the server and hands it on. */
    protected void dispatchPacket(String message) throws Exception {
        for (EventListener l : mListeners) {
            l.onRawMessage(message);
        }
        if (message == null || message.isEmpty() || message.equals("0")) {
            return;
        }
        ServerMessage pkt = parseServerMessageFromJson(message);
        if (pkt == null) {
            return;
        }
        for (EventListener l : mListeners) {
            l.onMessage(pkt);
        }
        if (pkt.ctrl != null) {
            MsgServerCtrl ctrl = pkt.ctrl;
            for (EventListener l : mListeners) l.onCtrlMessage(ctrl);
            if (ctrl.id != null) {
                PromisedReply<ServerMessage> future = mFutures.remove(ctrl.id);
                if (future != null) {
                    if (ctrl.code >= 300) {
                        future.reject(new ServerResponseException(ctrl.code, ctrl.text, ctrl.getStringParam("what", null)));
                    } else {
                        future.resolve(pkt);
                    }
                }
            }
            Topic topic = ctrl.topic != null ? mTopics.get(ctrl.topic) : null;
            if (topic != null && ctrl.code == 205 && "evicted".equals(ctrl.text)) {
                topic.topicLeft(ctrl.getBoolParam("unsub", false), ctrl.code, ctrl.text);
            }
        } else if (pkt.meta != null) {
            Topic topic = mTopics.get(pkt.meta.topic);
            if (topic != null) topic.routeMeta(pkt.meta);
            for (EventListener l : mListeners) l.onMetaMessage(pkt.meta);
            if (pkt.meta.id != null) {
                PromisedReply<ServerMessage> future = mFutures.remove(pkt.meta.id);
                if (future != null) future.resolve(pkt);
            }
        } else if (pkt.data != null) {
            Topic topic = mTopics.get(pkt.data.topic);
            if (topic != null) topic.routeData(pkt.data);
            for (EventListener l : mListeners) l.onDataMessage(pkt.data);
        } else if (pkt.pres != null) {
            Topic topic = mTopics.get(pkt.pres.topic);
            if (topic != null) topic.routePres(pkt.pres);
            for (EventListener l : mListeners) l.onPresMessage(pkt.pres);
        } else if (pkt.info != null) {
            Topic topic = mTopics.get(pkt.info.topic);
            if (topic != null) topic.routeInfo(pkt.info);
            for (EventListener l : mListeners) l.onInfoMessage(pkt.info);
        }
    }

    // ---- topics and users ----

    public Topic getTopic(String name) {
        return name != null ? mTopics.get(name) : null;
    }

    public Collection<Topic> getTopics() {
        return new ArrayList<>(mTopics.values());
    }

    /** A topic object for the name (a new one on the server if the name is null or "new"). */
    public Topic newTopic(String name, Topic.Listener listener) {
        Topic topic;
        if (TOPIC_ME.equals(name)) {
            topic = new MeTopic(this, listener);
        } else {
            // A "fnd" name also gets a ComTopic here, while the SDK makes an FndTopic for it.
            topic = new ComTopic(this, name == null ? TOPIC_NEW : name, listener);
        }
        if (name != null && !TOPIC_NEW.equals(name)) {
            mTopics.put(name, topic);
        }
        return topic;
    }

    @SuppressWarnings("unchecked")
    public <DP> MeTopic<DP> getOrCreateMeTopic() {
        Topic me = mTopics.get(TOPIC_ME);
        if (me == null) {
            me = newTopic(TOPIC_ME, null);
        }
        return (MeTopic<DP>) me;
    }

    void registerTopic(Topic topic) {
        mTopics.put(topic.getName(), topic);
    }

    void unregisterTopic(String name) {
        mTopics.remove(name);
    }

    public <SP> User<SP> getUser(String uid) {
        return (User<SP>) mUsers.get(uid);
    }

    public <SP> User<SP> addUser(String uid) {
        User<SP> user = new User<>(uid);
        mUsers.put(uid, user);
        return user;
    }

    public void updateUser(Subscription sub) {
        if (sub == null || sub.user == null) {
            return;
        }
        User user = mUsers.get(sub.user);
        if (user == null) {
            user = addUser(sub.user);
        }
        user.merge(sub);
    }

    // Used by topics.
    ObjectMapper mapper() {
        return mMapper;
    }

    Map<String, Object> emptyParams() {
        return new LinkedHashMap<>();
    }
}

/*
 * A Tinode client that keeps its own websocket Connection, host and TLS settings, and session-id
 * login. connect() opens the socket and leaves a promise with ConnectedWsListener. When the socket
 * opens, the listener sends hello, settles every waiting promise, saves the server clock offset
 * and tells mListenerNotifier. The no-argument connect() then logs in with the Base64 session id
 * and reports connection or login failures to the notifier. Outgoing packets go through send(),
 * and getNextId() numbers them from a random start chosen when connect() opens a new socket.
 */
package ua.telviro.data.chat;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import co.tinode.tinodesdk.Connection;
import co.tinode.tinodesdk.NotConnectedException;
import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.RFC3339Format;
import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.User;
import co.tinode.tinodesdk.model.Credential;
import co.tinode.tinodesdk.model.PrivateType;
import co.tinode.tinodesdk.model.ServerMessage;
import co.tinode.tinodesdk.model.Subscription;

import android.util.Base64;
import com.bank.ParcelListReader;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import ua.telviro.data.chat.provider.ChatDb;
import ua.telviro.data.chat.provider.SqlStore;

public class MkChat extends Tinode {
    public static final String TAG = "Tinode";
    /**
     * Registered with the base class as its only listener; listeners passed to the overridden
     * addListener are fanned out through it, and whether it has any decides if disconnect and
     * onDestroy act.
     */
    protected final ChatEventListener mListenerNotifier = new ChatEventListener();

    protected final SqlStore mStore;
    /**
     * Host without its scheme, as produced by setHost; used for the websocket, REST and origin
     * URLs.
     */
    protected String mServerHostAddress;
    /**
     * Base64 of the bytes given to setLoginSessionId, or null when they were null or empty.
     */
    protected String mSessionId;
    protected boolean mIsDestroyed;

    /**
     * Created once on the first connect() and reused afterwards.
     */
    protected Connection mConnection = null;

    protected MkChat.ConnectedWsListener mConnectionListener = null;

    // Difference between server time and local time, in milliseconds.
    protected long mTimeAdjustment = 0;

    // ID of outgoing packets. Each packet must be stamped for tracking, otherwise we don't
    // know which request to resolve when response packet arrives.
    protected int mMsgId = 0;

    /**
     * Starts true in the constructor but is then overwritten by setHost from the host's scheme.
     */
    protected boolean mUseTLS;

    private MkChat(String appName, String host, String apikey, SqlStore store) {
        super(appName, apikey, store, null);
        mUseTLS = true;
        mStore = store;
        setHost(host);
        super.addListener(mListenerNotifier);
        // Replaces the static date format shared by every Tinode instance so that a null or empty
        // timestamp parses to null without reaching the base parser.
        Tinode.sDateFormat = new RFC3339Format() {
            @Override
            public Date parse(String source) throws ParseException {
                if (TextUtils.isEmpty(source)) return null;
                return super.parse(source);
            }
        };
    }

    /**
     * Builds the host from the given host and "/chat", uses the store from ChatDb, and sets VxCard
     * as the public meta type for default, me and fnd topics.
     */
    public static MkChat create(String host, String apiKey) {
        MkChat result = new MkChat("MKAndroid/131303",
                ParcelListReader.concat(host, "/chat"),
                apiKey,
                ChatDb.getInstance().getStore());
        result.setDefaultTypeOfMetaPacket(VxCard.class, PrivateType.class);
        result.setMeTypeOfMetaPacket(VxCard.class);
        result.setFndTypeOfMetaPacket(VxCard.class);

        result.setLanguage(Locale.getDefault().toString());

        return result;
    }

    @Override
    public void addListener(EventListener l) {
        // A null listener is ignored; adding one clears mIsDestroyed, so the instance is usable
        // again after onDestroy.
        if (l != null) {
            mIsDestroyed = false;
            mListenerNotifier.addListener(l);
        }
    }

    @Override
    public <SP> User<SP> addUser(String uid) {
        return super.addUser(uid);
    }

    @Override
    public synchronized PromisedReply<ServerMessage> connect(String host, boolean tls) {
        // Already connected: returns a promise resolved with a null message, and no hello is sent.
        if (mConnection != null && mConnection.isConnected()) {
            return new PromisedReply<>((ServerMessage) null);
        }
        // Stamp the packet so all subsequent packet could be numbered.
        mMsgId = 65535 + (int) (Math.random() * 65535);

        // Connect to the server.
        final URI endpoint;
        try {
            endpoint = new URI((mUseTLS ? "wss://" : "ws://") + host + "/v0/");
        } catch (URISyntaxException e) {
            return new PromisedReply<>(e);
        }

        PromisedReply<ServerMessage> completion = new PromisedReply<>();

        // Promises from repeated connect() calls made before the socket opens build up in this one
        // listener and are all settled together in onConnect or onError.
        if (mConnectionListener == null) {
            mConnectionListener = new ConnectedWsListener();
        }
        mConnectionListener.addPromise(completion);

        // An existing Connection keeps the endpoint it was built with, so a later call with
        // another host reuses it.
        if (mConnection == null) {
            mConnection = new Connection(endpoint, this.getApiKey(),
                    mConnectionListener);
        }

        mConnection.connect(true);

        return completion;
    }

    @Override
    public void disconnect() {
        // Does nothing while any listener is still registered with mListenerNotifier.
        if (!mListenerNotifier.hasListeners()) {
            super.disconnect();
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
    }

    @Override
    public String getAuthToken() {
        return mSessionId;
    }

    @Override
    public URL getBaseUrl() throws MalformedURLException {
        // REST base uses http or https, matching the websocket scheme, with the same host and
        // "/v0/" path.
        java.net.URL url = new URL((mUseTLS ? "https://" : "http://") + mServerHostAddress + "/v0/");
        return url;
    }

    public String getHeaderAuthToken() {
        // Header value is the session scheme name, a space, then the session id.
        return MkChat.LOGIN_SCHEME_SESSION_ID + " " + mSessionId;
    }

    @Override
    public String getHttpOrigin() {
        return (mUseTLS ? "https://" : "http://") + mServerHostAddress;
    }

    @Override
    public synchronized String getNextId() {
        // Pre-increment under the lock, so concurrent callers never get the same id.
        return String.valueOf(++mMsgId);
    }

    @Override
    public String getServerHost() {
        return mServerHostAddress;
    }

    public SqlStore getStore() {
        return mStore;
    }

    @Override
    public <SP> User<SP> getUser(String uid) {
        return super.getUser(uid);
    }

    @Override
    public boolean isConnected() {
        return mConnection != null && mConnection.isConnected();
    }

    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    @Override
    public synchronized PromisedReply<ServerMessage> login(String scheme, String secret, Credential[] cred) {
        return super.login(scheme, secret, cred);
    }

    @Override
    public void networkProbe() {
        if (mConnection != null) {
            // A one-character frame sent only to exercise the socket; skipped when no Connection
            // exists.
            mConnection.send("1");
        }
    }

    public void onDestroy() {
        if (!mListenerNotifier.hasListeners()) {
            // Destroyed is marked only when no listener remains, matching the condition under
            // which disconnect() acts.
            mIsDestroyed = true;
        }
        disconnect();
    }

    @Override
    public ServerMessage parseServerMessageFromJson(String post) {
        return super.parseServerMessageFromJson(post);
    }

    @Override
    public void reconnectNow(boolean reset, boolean force) {
        // With no Connection yet, connect() builds one and starts connecting, then the checks
        // below run on it.
        if (mConnection == null) {
            connect(mServerHostAddress, mUseTLS);
        }

        if (mConnection.isConnected()) {
            // force on a live connection drops it and makes the reconnect below unconditional;
            // without force a live connection is left alone.
            if (force) {
                mConnection.disconnect();
                reset = true;
            } else {
                return;
            }
        }

        // When not connected, a new attempt starts only if reset is set or the Connection is not
        // already waiting to reconnect.
        if (reset || !mConnection.isWaitingToReconnect()) {
            mConnection.connect(true);
        }
    }

    @Override
    public boolean removeListener(EventListener l) {
        return mListenerNotifier.removeListener(l);
    }

    @Override
    public void send(String jsMsg) {
        if (mConnection == null || !mConnection.isConnected()) {
            // Messages are not queued; callers must catch this when offline.
            throw new NotConnectedException("No connection");
        }

        mConnection.send(jsMsg);
    }

    @Override
    public PromisedReply<ServerMessage> setDeviceToken(String token) {
        // No token is sent to the server; the returned promise is already resolved with null.
        return new PromisedReply<>((ServerMessage) null);
    }

    public void setHost(String host) {
        Uri hostUri = Uri.parse(host);
        this.mServerHostAddress = hostUri.toString().replace(hostUri.getScheme()+"://", "");
        this.mUseTLS = "https".equalsIgnoreCase(hostUri.getScheme());
    }

    public void setLoginSessionId(byte[] sessionId) {
        // NO_WRAP keeps the encoded id on one line for use in headers and login.
        this.mSessionId = sessionId != null && sessionId.length > 0
                ? Base64.encodeToString(sessionId, Base64.NO_WRAP) : null;
    }

    @Override
    public void updateUser(Subscription sub) {
        super.updateUser(sub);
    }

    @Override
    public MKLargeFileHelper getFileUploader() {
        URL url = null;
        try {
            url = new URL(this.getBaseUrl(), "./file/u/");
        } catch (MalformedURLException e) { }
        return new MKLargeFileHelper(url, getApiKey(), getHeaderAuthToken(), makeUserAgent());
    }

    public PromisedReply<ServerMessage> connect() {
        // Connects, then logs in with the stored session id; a login failure goes to onLoginFailed
        // and a connect failure to onConnectionFailed.
        return connect(mServerHostAddress, mUseTLS)
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) throws Exception {
                        return login(LOGIN_SCHEME_SESSION_ID, mSessionId, null)
                                .thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                                    @Override
                                    public <E extends Exception> PromisedReply<ServerMessage> onFailure(E err) throws Exception {
                                        mListenerNotifier.onLoginFailed(err);
                                        return null;
                                    }
                                });
                    }
                }).thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                    @Override
                    public <E extends Exception > PromisedReply<ServerMessage> onFailure(E err) throws Exception {
                        mListenerNotifier.onConnectionFailed(err);
                        return null;
                    }
                });
    }

    public static final String LOGIN_SCHEME_SESSION_ID = "mksession";
    public static final String CHAT_API_KEY_HEADER = "X-Tinode-APIKey";
    public static final String CHAT_AUTH_TOKEN_HEADER = "X-Tinode-Auth";


    /**
     * Bridges Connection callbacks to the pending connect() promises and to the base class's
     * packet dispatch.
     */
    public class ConnectedWsListener extends Connection.WsListener {
        final Vector<PromisedReply<ServerMessage>> mCompletionPromises = new Vector<>();

        /**
         * This method is called like so: <br/>
         * resolvePromises(hello) : resolve with
         * rejectPromises(err) : reject with the given error
         */
        private void completePromises(ServerMessage result, Exception err) throws Exception {
            PromisedReply<ServerMessage>[] promises;
            synchronized (mCompletionPromises) {
                // The promises are copied and the list cleared under the lock, so a promise added
                // while callbacks run waits for the next connect or error.
                promises = mCompletionPromises.toArray(new PromisedReply[]{});
                mCompletionPromises.removeAllElements();
            }
            // The strange order of looping is needed to fire callbacks in the order opposite to the
            // order of promises allocation.
            for (int i = promises.length-1; i>=0; i--) {
                if (!promises[i].isDone()) { // NOP if already resolved
                    if (err != null) {
                        promises[i].reject(err);
                    } else {
                        promises[i].resolve(result);
                    }
                }
            }
        }

        private void rejectPromises(Exception err) throws Exception {
            completePromises(null, err);
        }

        private void resolvePromises(ServerMessage hello) throws Exception {
            completePromises(hello, null);
        }

        public void addPromise(PromisedReply<ServerMessage> completionPromise) {
            mCompletionPromises.add(completionPromise);
        }

        @Override
        public void onConnect(final Connection conn) {
            // The hello reply completes the connect() promises before backoff is reset and
            // listeners are told.
            hello().thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage msg) throws Exception {
                    resolvePromises(msg);
                    conn.backoffReset();
                    // Server time minus local time, e.g. server 10:00:05 and local 10:00:00 give
                    // +5000 ms; the value is also written to the store.
                    mTimeAdjustment = msg.ctrl.ts.getTime() - (new Date()).getTime();
                    if (mStore != null) {
                        mStore.setTimeAdjustment(mTimeAdjustment);
                    }
                    mListenerNotifier.onConnect(
                            msg.ctrl.code,
                            msg.ctrl.text,
                            msg.ctrl.params);

                    return null;
                }
            }).thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                @Override
                public <E extends Exception> PromisedReply<ServerMessage> onFailure(E err) throws Exception {
                    // A failed hello rejects every pending connect() promise with that error.
                    rejectPromises(err);
                    return null;
                }
            });
        }

        @Override
        public void onDisconnect(Connection conn, boolean byServer, int code, String reason) {
            // The close code is passed on negated.
            handleDisconnect(byServer, -code, reason);
        }

        @Override
        public void onError(Connection conn, Exception err) {
            try {
                // A socket error rejects all pending connect() promises; exceptions thrown by
                // their failure handlers are swallowed.
                rejectPromises(err);
            } catch (Exception ex) {
                // Ignore
            }
        }

        @Override
        public void onMessage(Connection conn, String message) {
            try {
                // Errors while dispatching a packet are logged and not rethrown, so later messages
                // are still handled.
                dispatchPacket(message);
            } catch (Exception e) {
                Log.w(TAG,  "Exception in dispatchPacket: ", e);
            }
        }
    }

}

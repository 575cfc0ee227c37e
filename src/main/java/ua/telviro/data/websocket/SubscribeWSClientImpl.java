/*
 * Keeps a websocket open to a fixed endpoint for live product stock updates, and posts stock and
 * online-viewer messages to the UI through EventBus. Subscriptions are stored as their JSON
 * request strings. An unsubscribe reuses the stored string with the event name swapped. Connect,
 * disconnect, reconnect and resending all run on one single-thread executor. Socket callbacks
 * arrive through a listener that holds this client weakly. After a disconnect the client didn't
 * request, a separate thread sleeps for a backoff that grows on each failed attempt, then queues a
 * reconnect. A disabled flag, set by a server message, stops subscribing, connecting and
 * reconnecting.
 */
package ua.telviro.data.websocket;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.OpeningHandshakeException;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ua.telviro.facilities.EventBus;
import ua.telviro.utils.NetworkUtils;

public class SubscribeWSClientImpl  extends BroadcastReceiver implements SubscribeWSClient {

    private static final String LOG_TAG = SubscribeWSClientImpl.class.getSimpleName();
    private static final boolean DEBUG_ENABLED = false;
    /**
     * Passed to setPingInterval, so the library sends a ping every 60 seconds while the socket is
     * open.
     */
    private static final int WS_PING_INTERVAL_IN_MILLIS = 60000;
    private static final String MK_WEB_SOCKET_ENDPOINT = "wss://shop.example/api/ws";
    /**
     * The base backoff. Each reconnect attempt first adds half the current wait, so repeated
     * failures wait 7500, 11250, then 16875 ms with integer division.
     */
    private static final int DEFAULT_RECONNECT_TIMEOUT_IN_MILLIS = 5000;

    /**
     * Runs connect, disconnect, reconnect and resend tasks one at a time so they never overlap,
     * although other threads still read the volatile socket fields.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Stores serialized subscribe requests, not product ids; every change to the list is made
     * while synchronized on the list itself.
     */
    private final List<String> mSubscribeProducts = new ArrayList<String>();
    private final Gson mGson = new Gson();
    private final Application mApplication;

    /**
     * Nothing here sets it back to false, so once set the client stays disabled for the life of
     * this object.
     */
    private volatile boolean mIsClientDisabled;
    /**
     * Set by a requested disconnect and cleared on each connect, so onDisconnected can tell a
     * requested close from a dropped connection.
     */
    private volatile boolean mIsClosedByClient;
    private volatile int mReconnectionTimeoutMillis = DEFAULT_RECONNECT_TIMEOUT_IN_MILLIS;
    private volatile WebSocket mWebSocket;
    private volatile WebSocketClientListener mWebSocketListener;
    /**
     * The current backoff sleeper, kept so stopWaitReconnection can interrupt it and at most one
     * timed reconnect is pending.
     */
    private volatile Thread mReconnectionWaitThread;

    public SubscribeWSClientImpl(Application mApplication) {
        this.mApplication = mApplication;
    }

    @Override
    public void clearSubscribers() {
        // The local list is emptied even when the socket isn't open, but unsubscribe messages go
        // out only over an open socket.
        if (!mIsClientDisabled) {
            List<String> mUnsubscribeProducts;
            synchronized (mSubscribeProducts) {
                mUnsubscribeProducts = new ArrayList<String>(mSubscribeProducts);
                mSubscribeProducts.clear();
            }
            WebSocket currentWebSocket = mWebSocket;
            if (currentWebSocket != null && currentWebSocket.isOpen()) {
                for (String requestTag : mUnsubscribeProducts) {
                    // Turns a stored subscribe request into the matching unsubscribe request by
                    // swapping the event name inside the JSON text.
                    sendRequest(requestTag.replace(SubscribeRequest.RequestEvent.subscribe.name(), SubscribeRequest.RequestEvent.unsubscribe.name()));
                }
            }
        }
    }

    @Override
    public void connect() {
        // Registers for connectivity changes so a returning network triggers reconnect, then
        // queues a task that tears down any old socket before opening a new one. A registration
        // error is recorded with Crashlytics and does not stop the connect.
        if (!mIsClientDisabled) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            try {
                mApplication.registerReceiver(this, intentFilter);
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            mExecutor.execute(new ConnectWSRunnable());
        }
    }

    @Override
    public void disconnect() {
        // The receiver is unregistered even when the client is disabled. Unregistering a receiver
        // that was never registered throws, and that error is recorded with Crashlytics rather
        // than rethrown.
        try {
            mApplication.unregisterReceiver(this);
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (!mIsClientDisabled) {
            mExecutor.execute(new DisconnectWSRunnable());
        }
    }

    /**
     * Called on a library thread. Resending moves to the executor and is tied to this socket, so
     * it is skipped if the socket has been replaced by then.
     */
    public void onConnected(WebSocket websocket) throws Exception {
        mExecutor.execute(new SendSubscribedWSRunnable(websocket));
    }

    public void onDisconnected(WebSocket webSocket, boolean closedByServer) {
        // A requested close sets mIsClosedByClient first, so only drops the client didn't ask for
        // start the backoff wait.
        if (!mIsClosedByClient) {
            startWaitReconnection(webSocket);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Acts only when the network is reported connected. reconnect itself does nothing if the
        // socket is already open or was never created.
        if (!mIsClientDisabled && NetworkUtils.isNetworkConnected(context, intent)) {
            reconnect();
        }
    }

    public void onTextMessage(String text) {
        if (!mIsClientDisabled) {
            // Any message received shows the link works, so the backoff returns to its base value.
            if (mReconnectionTimeoutMillis != DEFAULT_RECONNECT_TIMEOUT_IN_MILLIS) {
                mReconnectionTimeoutMillis = DEFAULT_RECONNECT_TIMEOUT_IN_MILLIS;
            }
            ChannelResponse channelResponse;
            try {
                // This first parse only reads chan to pick the message type; the same text is
                // parsed again below as the full response type.
                channelResponse = mGson.fromJson(text, ChannelResponse.class);
            } catch (JsonSyntaxException jsone) {
                // a non-JSON message carrying this flag switches the client off
                if (text != null && text.contains("mk_mobile_product_stock_websocket_disabled")) {
                    mIsClientDisabled = true;
                    mExecutor.execute(new DisconnectWSRunnable());
                }
                return;
            } catch (Throwable th) {
                // Any other parse failure drops the message without a report.
                return;
            }
            // Messages with no chan, or with a channel other than stock or online, are ignored.
            if (channelResponse != null && channelResponse.chan != null) {
                switch (channelResponse.chan) {
                    case stock:
                        StockResponse stockResponse;
                        try {
                            stockResponse = mGson.fromJson(text, StockResponse.class);
                        } catch (Throwable e) {
                            break;
                        }
                        EventBus.postToUi(new ProductStockUpdateEvent(stockResponse));
                        break;
                    case online:
                        OnlineResponse onlineResponse;
                        try {
                            onlineResponse = mGson.fromJson(text, OnlineResponse.class);
                        } catch (Throwable e) {
                            break;
                        }
                        EventBus.postToUi(new ProductViewersOnlineEvent(onlineResponse));
                        break;
                    default:
                        // do nothing
                        break;
                }
            }
        }
    }

    @Override
    public void subscribeStockProduct(String productId) {
        if (!mIsClientDisabled) {
            // The request JSON doubles as the duplicate key, so a second call for the same product
            // finds the tag and sends nothing.
            String requestTag = mGson.toJson(SubscribeRequest.subscribeStock(productId));
            boolean contain;
            synchronized (mSubscribeProducts) {
                contain = mSubscribeProducts.contains(requestTag);
                if (!contain) {
                    mSubscribeProducts.add(requestTag);
                }
            }
            if (!contain) {
                // Sent outside the lock. If the socket is closed, sendRequest calls reconnect
                // instead, and the stored tag goes out with the resend after connecting.
                sendRequest(requestTag);
            }
        }
    }

    @Override
    public void subscribeStockProducts(List<String> productIds) {
        // Replaces the whole subscription set. Ids already stored send nothing, new ids are
        // subscribed, and stored ids not in the list are unsubscribed. For example, stored A,B
        // with a request for B,C sends subscribe C and unsubscribe A, and leaves B,C stored.
        if (!mIsClientDisabled && productIds != null) {
            List<String> requestTags = new ArrayList<String>();
            List<String> subscribeProducts = new ArrayList<String>();
            // The list is copied inside the locked block, so the unsubscribe list matches the tags
            // being replaced.
            List<String> unsubscribeProducts;
            for (String productId : productIds) {
                String requestTag = mGson.toJson(SubscribeRequest.subscribeStock(productId));
                requestTags.add(requestTag);
            }
            synchronized (mSubscribeProducts) {
                unsubscribeProducts = new ArrayList<String>(mSubscribeProducts);
                for (String requestTag : requestTags) {
                    if (mSubscribeProducts.contains(requestTag)) {
                        unsubscribeProducts.remove(requestTag);
                    } else {
                        subscribeProducts.add(requestTag);
                    }
                }
                mSubscribeProducts.clear();
                mSubscribeProducts.addAll(requestTags);
            }
            // All subscribes are sent before any unsubscribe.
            for (String requestTag : subscribeProducts) {
                sendRequest(requestTag);
            }
            for (String requestTag : unsubscribeProducts) {
                sendRequest(requestTag.replace(SubscribeRequest.RequestEvent.subscribe.name(), SubscribeRequest.RequestEvent.unsubscribe.name()));
            }
        }
    }

    @Override
    public void unsubscribeStockProduct(String productId) {
        // Only a stored product is removed and unsubscribed; an unknown id sends nothing.
        if (!mIsClientDisabled) {
            String requestTag = mGson.toJson(SubscribeRequest.subscribeStock(productId));
            boolean contain;
            synchronized (mSubscribeProducts) {
                contain = mSubscribeProducts.contains(requestTag);
                if (contain) {
                    mSubscribeProducts.remove(requestTag);
                }
            }
            if (contain) {
                sendRequest(requestTag.replace(SubscribeRequest.RequestEvent.subscribe.name(), SubscribeRequest.RequestEvent.unsubscribe.name()));
            }
        }
    }

    private void connectInSingleThread() {
        // Cleared before connecting, so a later drop of the new socket starts the backoff wait.
        // Connect failures below are printed and not rethrown to the caller.
        mIsClosedByClient = false;
        try {
            // The socket is stored before connecting, so a failed first connect leaves a closed
            // socket that connectivity changes and sends can reconnect.
            WebSocket webSocket = createWebSocket();
            mWebSocket = webSocket;
            webSocket.connect();
        } catch (OpeningHandshakeException wsce) {
            wsce.printStackTrace();
        } catch (WebSocketException wse) {
            wse.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Each socket gets its own listener, so disconnectInSingleThread can detach the old one
     * without touching the new socket. The backoff is reset here as well.
     */
    private WebSocket createWebSocket() throws IOException {
        mWebSocketListener = new WebSocketClientListener(this);
        mReconnectionTimeoutMillis = DEFAULT_RECONNECT_TIMEOUT_IN_MILLIS;
        return new WebSocketFactory().createSocket(MK_WEB_SOCKET_ENDPOINT).setPingInterval(WS_PING_INTERVAL_IN_MILLIS).addListener(mWebSocketListener);
    }

    private void disconnectInSingleThread() {
        // The flag is set first so the onDisconnected callback from this close doesn't start a
        // wait. The listener is detached so any later callbacks from the old socket are dropped.
        mIsClosedByClient = true;
        if (mWebSocketListener != null) {
            mWebSocketListener.removeClient();
            mWebSocketListener = null;
        }
        if (mWebSocket != null) {
            try {
                mWebSocket.disconnect();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mWebSocket = null;
        }
    }

    /**
     * Runs on the caller's thread, only for a socket that exists and is closed. It cancels any
     * pending backoff sleep and queues an immediate attempt at the base wait.
     */
    private void reconnect() {
        WebSocket currentWebSocket = mWebSocket;
        if (currentWebSocket != null && !currentWebSocket.isOpen()) {
            stopWaitReconnection();
            mReconnectionTimeoutMillis = DEFAULT_RECONNECT_TIMEOUT_IN_MILLIS;
            mExecutor.execute(new ReconnectWSRunnable(mWebSocket));
        }
    }

    private void reconnectInSingleThread(WebSocket targetWebsocket) {
        // The target check drops stale tasks: if the socket was replaced or reopened after this
        // task was queued, nothing happens.
        if (mWebSocket != null && mWebSocket == targetWebsocket && !mWebSocket.isOpen()) {
            try {
                // The wait grows before the attempt, so a failure schedules its next wait at 1.5
                // times the previous one, e.g. 5000 becomes 7500.
                mReconnectionTimeoutMillis += (mReconnectionTimeoutMillis / 2);
                // If connect throws, the assignment never happens and the field keeps the old
                // socket, which lets the check below match and schedule another wait.
                mWebSocket = mWebSocket.recreate().connect();
            } catch (WebSocketException wse) {
                if (mWebSocket == targetWebsocket) {
                    startWaitReconnection(targetWebsocket);
                }
            } catch (IOException e) {
                // Only a WebSocketException schedules another wait. IO and other failures are
                // printed and leave the socket closed until a connectivity change or a send calls
                // reconnect.
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void sendRequest(String requestTag) {
        // The field is read once so a concurrent replacement can't switch sockets between the
        // check and the send. On a closed socket the message is not queued: stored subscriptions
        // are resent after connecting, but an unsubscribe is lost. A null socket drops the message
        // silently.
        WebSocket currentWebSocket = mWebSocket;
        if (currentWebSocket != null) {
            if (currentWebSocket.isOpen()) {
                try {
                    currentWebSocket.sendText(requestTag);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                reconnect();
            }
        }
    }

    private void sendSubscribedProductsInSingleThread(WebSocket targetWebsocket) {
        // Runs only for the socket that just connected. The list is copied under the lock so the
        // sends happen without holding it.
        if (mWebSocket != null && mWebSocket == targetWebsocket && !mSubscribeProducts.isEmpty()) {
            List<String> subscribeProducts;
            synchronized (mSubscribeProducts) {
                subscribeProducts = new ArrayList<String>(mSubscribeProducts);
            }
            for (String requestTag : subscribeProducts) {
                sendRequest(requestTag);
            }
        }
    }

    /**
     * Cancels the previous sleeper first, so at most one timed reconnect is pending. The current
     * backoff value is captured when the new thread is created.
     */
    private void startWaitReconnection(WebSocket targetWebsocket) {
        if (!mIsClientDisabled) {
            stopWaitReconnection();
            try {
                Thread reconnectionWaitThread = new Thread(new ReconnectTimeoutRunnable(targetWebsocket, mReconnectionTimeoutMillis));
                reconnectionWaitThread.start();
                mReconnectionWaitThread = reconnectionWaitThread;
            } catch (Throwable th) {
            }
        }
    }

    private void stopWaitReconnection() {
        // Interrupting makes Thread.sleep throw in the sleeper, so it exits without queuing a
        // reconnect.
        if (mReconnectionWaitThread != null && !mReconnectionWaitThread.isInterrupted()) {
            try {
                mReconnectionWaitThread.interrupt();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Forwards socket callbacks to the client through a weak reference that can be detached, so
     * callbacks from a discarded socket, or after the client is gone, are ignored.
     */
    private static class WebSocketClientListener extends WebSocketAdapter {

        private WeakReference<SubscribeWSClientImpl> mClient;

        public WebSocketClientListener(SubscribeWSClientImpl client) {
            mClient = new WeakReference<SubscribeWSClientImpl>(client);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            SubscribeWSClientImpl client = mClient.get();
            if (client != null) {
                client.onConnected(websocket);
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            SubscribeWSClientImpl client = mClient.get();
            if (client != null) {
                client.onDisconnected(websocket, closedByServer);
            }
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            SubscribeWSClientImpl client = mClient.get();
            if (client != null) {
                client.onTextMessage(text);
            }
        }

        public void removeClient() {
            // An empty reference makes get return null, so every forwarding method above becomes a
            // no-op.
            mClient = new WeakReference<SubscribeWSClientImpl>(null);
        }
    }

    private class ReconnectTimeoutRunnable implements Runnable {

        private final int mTimeoutMillis;
        private final WebSocket mTargetWebsocket;

        public ReconnectTimeoutRunnable(WebSocket targetWebsocket, int timeoutMillis) {
            mTargetWebsocket = targetWebsocket;
            mTimeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            // Checked before and after sleeping, so a socket replaced in the meantime cancels this
            // wait.
            if (mWebSocket == mTargetWebsocket) {
                try {
                    Thread.sleep(mTimeoutMillis);
                    if (mWebSocket == mTargetWebsocket) {
                        mExecutor.execute(new ReconnectWSRunnable(mTargetWebsocket));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class ReconnectWSRunnable implements Runnable {

        private final WebSocket mTargetWebsocket;

        public ReconnectWSRunnable(WebSocket targetWebsocket) {
            mTargetWebsocket = targetWebsocket;
        }

        @Override
        public void run() {
            reconnectInSingleThread(mTargetWebsocket);
        }
    }

    private class SendSubscribedWSRunnable implements Runnable {

        private final WebSocket mTargetWebsocket;

        public SendSubscribedWSRunnable(WebSocket websocket) {
            mTargetWebsocket = websocket;
        }

        @Override
        public void run() {
            sendSubscribedProductsInSingleThread(mTargetWebsocket);
        }
    }

    private class DisconnectWSRunnable implements Runnable {

        @Override
        public void run() {
            disconnectInSingleThread();
        }
    }

    private class ConnectWSRunnable implements Runnable {

        @Override
        public void run() {
            // Disconnecting first drops any existing socket and its listener, so repeated connect
            // calls don't leave two live sockets.
            disconnectInSingleThread();
            connectInSingleThread();
        }
    }
}

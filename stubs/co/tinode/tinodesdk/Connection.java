/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a websocket to the chat server (OkHttp), with the API key in its handshake headers and, when
 * asked, reconnection with growing back-off after the socket drops.
 */
package co.tinode.tinodesdk;

import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Connection {

    /** Told of the socket's life. */
    public static class WsListener {
        public void onConnect(Connection conn) {
        }

        public void onMessage(Connection conn, String message) {
        }

        public void onDisconnect(Connection conn, boolean byServer, int code, String reason) {
        }

        public void onError(Connection conn, Exception err) {
        }
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "tinode-reconnect");
        t.setDaemon(true);
        return t;
    });
    private static final long BACKOFF_BASE_MS = 2000;
    private static final long BACKOFF_MAX_MS = 60000;

    private final URI endpoint;
    private final String apiKey;
    private final WsListener listener;

    private WebSocket socket;
    private boolean connected;
    private boolean autoReconnect;
    private boolean closing;
    private int attempts;
    private ScheduledFuture<?> pendingReconnect;

    public Connection(URI endpoint, String apiKey, WsListener listener) {
        this.endpoint = endpoint;
        this.apiKey = apiKey;
        this.listener = listener;
    }

    public synchronized void connect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        if (pendingReconnect != null) {
            pendingReconnect.cancel(false);
            pendingReconnect = null;
        }
        if (socket != null) {
            return;
        }
        closing = false;
        Request.Builder request = new Request.Builder().url(endpoint.toString().replaceFirst("^ws", "http"));
        if (apiKey != null) {
            request.header("X-Tinode-APIKey", apiKey);
        }
        socket = CLIENT.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (Connection.this) {
                    if (webSocket != socket) return;
                    connected = true;
                }
                listener.onConnect(Connection.this);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                listener.onMessage(Connection.this, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                dropped(webSocket, true, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                listener.onError(Connection.this, t instanceof Exception ? (Exception) t : new Exception(t));
                dropped(webSocket, false, 1006, t.getMessage());
            }
        });
    }

    private void dropped(WebSocket webSocket, boolean byServer, int code, String reason) {
        boolean reconnect;
        synchronized (this) {
            if (webSocket != socket) return;
            socket = null;
            connected = false;
            reconnect = autoReconnect && !closing;
        }
        listener.onDisconnect(this, byServer && !closing, code, reason);
        if (reconnect) {
            scheduleReconnect();
        }
    }

    private synchronized void scheduleReconnect() {
        long delay = Math.min(BACKOFF_MAX_MS, BACKOFF_BASE_MS << Math.min(attempts, 5));
        attempts++;
        pendingReconnect = TIMER.schedule(() -> connect(true), delay, TimeUnit.MILLISECONDS);
    }

    public void disconnect() {
        WebSocket ws;
        synchronized (this) {
            closing = true;
            autoReconnect = false;
            if (pendingReconnect != null) {
                pendingReconnect.cancel(false);
                pendingReconnect = null;
            }
            ws = socket;
        }
        if (ws != null) {
            ws.close(1000, "disconnect");
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean isWaitingToReconnect() {
        return pendingReconnect != null && !pendingReconnect.isDone();
    }

    public synchronized void backoffReset() {
        attempts = 0;
    }

    public void send(String message) {
        WebSocket ws;
        synchronized (this) {
            ws = connected ? socket : null;
        }
        if (ws == null) {
            throw new NotConnectedException("No connection");
        }
        ws.send(message);
    }
}

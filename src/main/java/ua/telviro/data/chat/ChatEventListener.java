package ua.telviro.data.chat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgServerInfo;
import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;
import co.tinode.tinodesdk.model.ServerMessage;

import ua.telviro.facilities.EventBus;

/**
 * The one listener MkChat registers with the chat client: it hands every client event on to the
 * listeners the screens add, and tells the whole app about connection and sign-in changes on the
 * UI event bus.
 */
public class ChatEventListener extends Tinode.EventListener {

    private final List<Tinode.EventListener> mListeners = new CopyOnWriteArrayList<>();

    public void addListener(Tinode.EventListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public boolean removeListener(Tinode.EventListener listener) {
        return mListeners.remove(listener);
    }

    public boolean hasListeners() {
        return !mListeners.isEmpty();
    }

    @Override
    public void onConnect(int code, String reason, Map<String, Object> params) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onConnect(code, reason, params);
        }
        EventBus.postToUi(new OnChatConnectionChangedEvent(true));
    }

    @Override
    public void onDisconnect(boolean byServer, int code, String reason) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onDisconnect(byServer, code, reason);
        }
        EventBus.postToUi(new OnChatConnectionChangedEvent(false));
    }

    @Override
    public void onLogin(int code, String text) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onLogin(code, text);
        }
        // Codes below 300 are a successful sign-in; anything else is a refusal.
        if (code < 300) {
            EventBus.postToUi(new OnChatLoginSuccessEvent());
        } else {
            EventBus.postToUi(new OnChatLoginFailedEvent(new Exception(code + " " + text)));
        }
    }

    /**
     * The sign-in request itself failed, before the server answered.
     */
    public void onLoginFailed(Exception error) {
        EventBus.postToUi(new OnChatLoginFailedEvent(error));
    }

    /**
     * The connection could not be opened.
     */
    public void onConnectionFailed(Exception error) {
        EventBus.postToUi(new OnChatConnectionErrorEvent(error));
    }

    @Override
    public void onMessage(ServerMessage msg) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onMessage(msg);
        }
    }

    @Override
    public void onRawMessage(String msg) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onRawMessage(msg);
        }
    }

    @Override
    public void onCtrlMessage(MsgServerCtrl ctrl) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onCtrlMessage(ctrl);
        }
    }

    @Override
    public void onDataMessage(MsgServerData data) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onDataMessage(data);
        }
    }

    @Override
    public void onInfoMessage(MsgServerInfo info) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onInfoMessage(info);
        }
    }

    @Override
    public void onMetaMessage(MsgServerMeta meta) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onMetaMessage(meta);
        }
    }

    @Override
    public void onPresMessage(MsgServerPres pres) {
        for (Tinode.EventListener listener : mListeners) {
            listener.onPresMessage(pres);
        }
    }

    /**
     * Carries true once the chat connection is up, false once it is lost.
     */
    public static class OnChatConnectionChangedEvent extends EventBus.Event<Boolean> {
        public OnChatConnectionChangedEvent(Boolean connected) {
            super(connected);
        }
    }

    public static class OnChatLoginSuccessEvent {
    }

    public static class OnChatLoginFailedEvent extends EventBus.Event<Exception> {
        public OnChatLoginFailedEvent(Exception error) {
            super(error);
        }
    }

    public static class OnChatConnectionErrorEvent extends EventBus.Event<Exception> {
        public OnChatConnectionErrorEvent(Exception error) {
            super(error);
        }
    }

    /**
     * True when the messages have to be loaded again (a push brought new ones), false when only
     * the stored count has to be read again.
     */
    public static class OnChatUnreadMessagesCountChangedEvent extends EventBus.Event<Boolean> {
        public OnChatUnreadMessagesCountChangedEvent(Boolean reload) {
            super(reload);
        }
    }
}

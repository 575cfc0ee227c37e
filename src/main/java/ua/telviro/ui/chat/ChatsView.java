/*
 * Keeps a list of chat topics in step with the chat connection while the view is on screen.
 * Attaching registers with the event bus and the chat listener, shows the topics the chat already
 * holds, and subscribes the "me" topic if signed in; otherwise the login callback does that later.
 * Every chat callback hops to the UI thread through post() before updateTopics rebuilds the list.
 * Detaching undoes both registrations and leaves the "me" topic only if this view subscribed it.
 */
package ua.telviro.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.tinode.tinodesdk.ComTopic;
import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.Topic;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.data.chat.MkChat;
import ua.telviro.data.chat.VxCard;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.chat.ChatStartSupportAgents;
import ua.telviro.data.rest.entities.api2.chat.ChatSupportType;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.RestUtils;
import ua.telviro.utils.TindeUtilsKt;

/**
 * Root of fragment_chats: the list of the user's chat topics, the empty state and the button that
 * starts a new chat with support. The list is rebuilt from the chat's topics whenever the "me"
 * topic reports its subscriptions or a topic gets data, meta or presence.
 */
public class ChatsView extends FrameLayout {

    @Inject
    MkChat mChat;

    @Inject
    RestApi mRestApi;

    RecyclerView mList;
    View mAddFab;
    View mEmptyMessages;
    MKTextView emptyMessagesTitle;
    MKTextView emptyMessagesDescription;
    SmartTabLayout mSmartTabLayout;

    private ChatsAdapter mAdapter;
    /**
     * Set only when this view itself subscribed the "me" topic, so detaching never leaves a topic
     * that something else attached.
     */
    private Topic mAttachedMeTopic;
    /**
     * Guards onStartNewChatButtonClicked; cleared when the request completes or fails.
     */
    private boolean isChatCreateRequest;

    /**
     * Each callback goes through post(), which queues the work on the view's UI thread, so adapter
     * and view changes happen there whatever thread the chat calls from.
     */
    private final Tinode.EventListener mChatEventListener = new Tinode.EventListener() {
        @Override
        public void onLogin(int code, String text) {
            post(() -> attachMeTopic());
        }

        @Override
        public void onDataMessage(MsgServerData data) {
            post(() -> updateTopics());
        }

        @Override
        public void onMetaMessage(MsgServerMeta meta) {
            post(() -> updateTopics());
        }

        @Override
        public void onPresMessage(MsgServerPres pres) {
            post(() -> updateTopics());
        }
    };

    public ChatsView(Context context) {
        super(context);
    }

    public ChatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The injected chat and REST fields must be set here, before the view is attached, because
        // onAttachedToWindow uses mChat at once.
        ViewScope.viewScope(getContext()).inject(this);
        ButterKnife.bind(this);

        // No tabs are set up for the list.
        UiUtils.hide(mSmartTabLayout);

        mAdapter = new ChatsAdapter();
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added before isAuthenticated is checked, so a login that finishes after
        // the check still reaches onLogin and attaches "me".
        EventBus.register(this);
        mChat.addListener(mChatEventListener);

        // Shows the topics the chat already holds at once, before the server answers.
        updateTopics();
        if (mChat.isAuthenticated()) {
            attachMeTopic();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before leaving "me", so the leave and later messages no longer
        // rebuild a detached list.
        EventBus.unregister(this);
        mChat.removeListener(mChatEventListener);
        detachMeTopic();
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onItemClickEvent(ChatsAdapter.OnItemClickEvent event) {
        ComTopic<VxCard> topic = event.get();
        if (topic != null && !TextUtils.isEmpty(topic.getName())) {
            MessagesFragment.show(getContext(), topic.getName(), null);
        }
    }

    /**
     * Asks the server for a support chat and opens it.
     */
    void onStartNewChatButtonClicked() {
        // One create request at a time.
        if (isChatCreateRequest) {
            return;
        }
        // Set before the request is made and cleared by onCompleted or onError, so a double tap
        // sends one request.
        isChatCreateRequest = true;

        mRestApi.createChatSupport(ChatSupportType.NORTAZO_SUPPORT, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatStartSupportAgents>() {
                    @Override
                    public void onCompleted() {
                        isChatCreateRequest = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isChatCreateRequest = false;
                        RestUtils.showError(getContext(), e);
                    }

                    @Override
                    public void onNext(ChatStartSupportAgents chatStartSupportAgents) {
                        // A null response or an empty topic name opens nothing; onCompleted still
                        // clears the flag.
                        String topicName = chatStartSupportAgents != null ? chatStartSupportAgents.getTopic() : null;
                        if (!TextUtils.isEmpty(topicName)) {
                            MessagesFragment.show(getContext(), topicName, null);
                        }
                    }
                });
    }

    /**
     * Subscribes to the "me" topic so the server sends the user's subscriptions, which become the
     * chat's topics.
     */
    private void attachMeTopic() {
        Topic me = mChat.getOrCreateMeTopic();
        // Returns early when the chat has no "me" topic or it is already attached, for example
        // when onLogin fires after onAttachedToWindow already subscribed it.
        if (me == null || me.isAttached()) {
            return;
        }
        mAttachedMeTopic = me;
        // The meta query asks for the topic description and for subscriptions, passing
        // TindeUtilsKt.getTinodeDate() to withSub.
        me.subscribe(null, me.getMetaGetBuilder().withDesc().withSub(TindeUtilsKt.getTinodeDate(), null).build())
                .thenFinally(new PromisedReply.FinalListener() {
                    @Override
                    public void onFinally() {
                        post(() -> updateTopics());
                    }
                });
    }

    private void detachMeTopic() {
        // The field is cleared first, so a second detach does nothing.
        Topic me = mAttachedMeTopic;
        mAttachedMeTopic = null;
        if (me != null && me.isAttached()) {
            me.leave();
        }
    }

    /**
     * Shows the chat's topics, the most recently touched first, or the empty state when there are
     * none.
     */
    @SuppressWarnings("unchecked")
    void updateTopics() {
        // Calls made before onFinishInflate created the adapter are ignored.
        if (mAdapter == null) {
            return;
        }
        List<ComTopic<VxCard>> topics = new ArrayList<>();
        for (Topic topic : mChat.getTopics()) {
            // The "me" topic and topics that are not ComTopic are left out, so only conversations
            // are listed.
            if (topic instanceof ComTopic && !topic.isMeType()) {
                topics.add((ComTopic<VxCard>) topic);
            }
        }
        // Newest touched first, topics without a touched date last. Example: A touched 10:00 and B
        // 11:00 gives second.compareTo(first) > 0, so B comes first; A with no date and B dated
        // returns 1, so A goes after B.
        Collections.sort(topics, (first, second) -> {
            Date firstTouched = first.getTouched();
            Date secondTouched = second.getTouched();
            if (firstTouched == null || secondTouched == null) {
                return firstTouched == null ? (secondTouched == null ? 0 : 1) : -1;
            }
            return secondTouched.compareTo(firstTouched);
        });
        mAdapter.replaceWith(topics);
        // The empty state shows only when no topic passed the filter.
        UiUtils.setVisible(topics.isEmpty(), mEmptyMessages);
    }
}

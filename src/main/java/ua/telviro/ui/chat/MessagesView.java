/*
 * Chat screen for one messaging topic. It finds or creates the topic, or first asks the REST API
 * to open a support chat. It then subscribes, lists messages through an adapter and its loaders,
 * and shows the bottom panels that fit the access mode. onFinishInflate reads the fragment
 * arguments, and becoming visible calls refresh, then setupTopic, prepareTopicAttach and
 * topicAttach. topicSubscribed then resumes the paused sender executor and starts a one-second
 * read timer, while hiding or detaching runs topicDetach. SDK callbacks arrive off the UI thread
 * and are posted back, and attachments upload in loaders through the static doUpload.
 */
package ua.telviro.ui.chat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.tinode.tinodesdk.ComTopic;
import co.tinode.tinodesdk.LargeFileHelper;
import co.tinode.tinodesdk.NotSubscribedException;
import co.tinode.tinodesdk.PromisedReply;
import co.tinode.tinodesdk.ServerResponseException;
import co.tinode.tinodesdk.Storage;
import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.Topic;
import co.tinode.tinodesdk.model.AccessChange;
import co.tinode.tinodesdk.model.Acs;
import co.tinode.tinodesdk.model.Description;
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MetaSetDesc;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgGetMeta;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgSetMeta;
import co.tinode.tinodesdk.model.PrivateType;
import co.tinode.tinodesdk.model.ServerMessage;
import co.tinode.tinodesdk.model.Subscription;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bank.GlideScaleType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.chat.ChatEventListener;
import ua.telviro.data.chat.MKLargeFileHelper;
import ua.telviro.data.chat.MkChat;
import ua.telviro.data.chat.VxCard;
import ua.telviro.data.chat.provider.ChatDb;
import ua.telviro.data.chat.provider.StoredMessage;
import ua.telviro.data.chat.provider.StoredTopic;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.chat.ChatStartSupportAgents;
import ua.telviro.data.rest.entities.api2.chat.ChatSupportType;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.chat.group.GroupEditFragment;
import ua.telviro.ui.chat.group.GroupSettingsFragment;
import ua.telviro.ui.chat.group.view.ShareChatDialogView;
import ua.telviro.ui.chat.transfer.SupplierTransferFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.OnBackPressHandler;
import ua.telviro.ui.tools.OnScreenVisibilityHandler;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKToast;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ImageUtils;
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.RestUtils;
import ua.telviro.utils.TindeUtilsKt;

/**
 * Hosts the whole chat screen as a view rather than a fragment. Besides its own lifecycle
 * callbacks it handles screen visibility changes, swipe-to-refresh (which loads older messages)
 * and many event-bus events, which it receives only while attached to a window, between
 * EventBus.register and unregister.
 */
public class MessagesView extends RelativeLayout implements OnBackPressHandler, OnScreenVisibilityHandler,
        SwipeRefreshLayout.OnRefreshListener {

    // 128KB limit for attachments sent in-band.
    private static final long MAX_INBAND_ATTACHMENT_SIZE = 128 * 1024;

    /**
     * Attachments larger than 8 * 1024 * 1024 = 8388608 bytes are rejected in doUpload with the
     * attachment_too_large error. For images the size checked is the re-encoded size, not the size
     * of the picked file.
     */
    private static final long MAX_ATTACHMENT_SIZE = 8*1024*1024;

    // Intent request codes.
    private static final int ACTION_ATTACH_FILE = 721;
    /**
     * Also passed into doUpload, where this code selects the image path: bounds decode,
     * downscaling, an in-band preview and an out-of-band full upload.
     */
    private static final int ACTION_ATTACH_IMAGE = 731;
    /**
     * Permission request codes differ from the picker request codes, so onResultPermissionsEvent
     * can map a granted permission back to the picker it should open.
     */
    private static final int ACTION_PERMISSION_ATTACH_FILE = 722;
    private static final int ACTION_PERMISSION_ATTACH_IMAGE = 732;

    /**
     * Page size for messages fetched on subscribe. topicAttach grows the limit in steps of this
     * value until it covers the unread count, so 30 unread messages give a limit of 48.
     */
    private static final int MESSAGES_TO_LOAD = 24;
    private final static int TYPING_INDICATOR_DURATION = 4000;
    // Number of read-notification timer ticks before the typing indicator is hidden.
    private final static int HIDE_TYPING_INDICATOR_TIMER_COUNT = 5;

    /**
     * The in-band preview of an image attachment is scaled so that its longer side is at most 512
     * pixels.
     */
    private static final int MAX_IMAGE_WIDTH_PREVIEW = 512;
    /**
     * The image uploaded out of band is scaled so that its longer side is at most 3072 pixels.
     */
    private static final int MAX_IMAGE_WIDTH_LARGE = 1024 * 3;
    /**
     * A GIF whose width plus height is at most 1024 is uploaded byte for byte and is not
     * re-encoded, so a 500x400 GIF (sum 900) keeps its animation bytes.
     */
    private static final int MAX_GIF_IMAGE_LARGE = 1024;
    //если добавлен товар, а не запрос тех поддержка
    private boolean isNewSupplierChat;

    /**
     * The injected fields are filled by ViewScope in onFinishInflate. Until then they hold null.
     */
    @Inject
    MkChat mChat;

    @Inject
    AuthController mAuthController;

    @Inject
    DeepLinkDispatcher mDeepLinkDispatcher;

    @Inject
    RestApi mRestApi;

    @Inject
    HostProvider mHostProvider;

    @Inject
    BaseActivity mBaseActivity;

    /**
     * The weak reference lets isFragmentHidden and removeFragment cope with a fragment that has
     * already been collected, and they treat that case as hidden or as nothing to remove.
     */
    @Inject
    WeakReference<BaseFragment> mFragment;

    @Inject
    ChatMessagesMenuController mMenuController;

    @Inject
    MessagesTitleToolbar mTitleView;

    /**
     * Set by setupTopic. It can stay null when the topic can neither be found nor created, so most
     * event handlers check it before use.
     */
    ComTopic<VxCard> mTopic;

    /**
     * Read from the "extra_product_info" argument. While it is set, a product card panel is shown,
     * and the first sendMessage publishes the card before the text and then clears this field.
     */
    private ProductInfo mProductInfo;
    /**
     * From the "extra_supplier_id" argument. When set, the chat counts as a supplier chat, and
     * prepareChatSupportSupplierAgents requests a supplier support topic.
     */
    private String mSupplierId;

    /**
     * True until the first topicSubscribed. While it is true, sendText subscribes before it sends,
     * and updateFormValues reads a missing access mode with a known description as "not yet
     * subscribed" instead of "not loaded".
     */
    boolean mIsFirstSubscription = true;
    /**
     * Last known online state. updateTypingIndicator(false) uses it to put the status line back
     * after the typing text.
     */
    private boolean mOnlineStatus;
    /**
     * Cleared by updateFormValues for an agent who sees a multi-agent support chat they have not
     * answered yet. While it is false, the timer sends no read or delivery notes for that chat.
     */
    private boolean mSendReadNotification = true;
    /**
     * Handed to FileUploader as the static progress sink in onFinishInflate, so uploads started
     * from this view report back here.
     */
    private final UploadProgress mUploadProgress = new UploadProgress();
    /**
     * Mirrors the swipe refresher state through setProgressIndicator. While it is true, refresh
     * returns at once.
     */
    private boolean mIsRefreshing;
    /**
     * Set when an agent takes over a support chat. showSendMessagePanel consumes it once to focus
     * the editor and open the keyboard.
     */
    private boolean sendMessageRequestFocus;
    /**
     * Created in topicSubscribed when null, it ticks every second on its own thread. topicDetach
     * cancels it and nulls it, and sendReadNotification catches the IllegalStateException that
     * scheduling on a cancelled timer throws.
     */
    private Timer mNoteTimer = null;
    /**
     * Volatile because sendReadNotification decrements it on the timer thread, while
     * updateTypingIndicator resets it from posted UI code.
     */
    private volatile int mHideTypingTimerCount;

    /**
     * The action mode that is open while messages are selected. It is finished when the user
     * scrolls with dy < 0 or when the selection becomes empty.
     */
    private ActionMode mSelectionMode;
    private ActionMode.Callback mSelectionModeCallback;

    RecyclerView mList;
    View mSendMessagePanel;
    View mSendMessageDisabled;
    View mSendProductMessage;
    MKImageView mSendProductMessageImg;
    TextView mSendProductMessageName;
    View mPeersMessagingDisabled;
    View mAnswerSupportChatDisabled;

    SwipeRefreshLayout mRefresh;
    MessagesAdapter mMessagesAdapter;
    /**
     * Built with reverse layout, so adapter position 0 is drawn at the bottom of the list.
     * uploadProgress also reads its visible range.
     */
    private LinearLayoutManager mMessageViewLayoutManager;

    MKAppCompatEditText mEditor;
    View mSendButton;
    View mProgress;

    View mMessagesEmpty;
    View mMessagesEmptyGroup;
    View mMessagesEmptyGroupOwner;
    TextView mMessagesEmptyText;
    TextView mMessagesEmptyGroupDescription;


    /**
     * Taken from the "extra_topic_key" argument, or set from the createChatSupport response. While
     * it is null, setupTopic starts creating a support chat instead of resolving a topic.
     */
    String mTopicName;
    /**
     * Read by the delayed reload paths and handed to onUpdatedMessageLastText, which sets both
     * fields back to null before it stores anything.
     */
    String mMessageLastText = null;
    String mMessageLastUserId = null;
    /**
     * Non-null while a subscription or an earlier-page fetch is running. Data that arrives in that
     * time is gathered into one reload one second after the last event, and a null handler means
     * reload right away.
     */
    DelayedUpdateMessagesHandler mDelayedUpdateMessagesHandler;

    private boolean mChatInvitationShown = false;

    /**
     * Holds the 'me' topic only when this view subscribed to it in attachMeTopic. detachMeTopic
     * leaves it and clears the field, so the view never leaves a 'me' topic it did not attach.
     */
    Topic mAttachedMeTopic;

    /**
     * Allows at most one createChatSupport request at a time. Both onCompleted and onError clear
     * it.
     */
    private boolean isChatCreateRequest = false;

    // Loader ids for attachment uploads.
    private int mUniqueCounter = new Random().nextInt();


    /**
     * The constructors only pass through to the layout. Views and injected fields are set up in
     * onFinishInflate.
     */
    public MessagesView(Context context) {
        super(context);
    }

    public MessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Debounces message reloads. Each runDelayedMessagesLoader cancels the pending tick and posts
     * a new one, so a burst of data events produces a single reload one second after the last
     * event. The weak reference keeps a pending tick from holding the view in memory.
     */
    public static class DelayedUpdateMessagesHandler extends Handler {
        private static final int TICK_ID = 13;
        private static final int DELAY_MILLIS = 1000;

        private WeakReference<MessagesView> mCallback;

        /**
         * Handler() with no arguments binds to the looper of the creating thread. The callers
         * create it from UI-thread code, so ticks are handled there.
         */
        public DelayedUpdateMessagesHandler(MessagesView callback) {
            super();

            mCallback = new WeakReference<>(callback);
        }

        /**
         * Posts one tick, with what = TICK_ID, that fires after DELAY_MILLIS (1000 ms).
         */
        public void runDelayed() {
            sendMessageDelayed(Message.obtain(this, MessagesView.DelayedUpdateMessagesHandler.TICK_ID), DELAY_MILLIS);
        }

        /**
         * Removes pending ticks. The literal 13 is the same value as TICK_ID.
         */
        public void cancel() {
            removeMessages(13);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view itself checks that this handler is still current, so ticks from a handler
            // that has been replaced or dropped do nothing.
            MessagesView callback = mCallback.get();
            if (callback != null) {
                callback.onRunDelayedMessagesLoader(this);
            }
        }
    }

    /**
     * Collects the subscriptions the server reports during a subscribe. It is created in
     * topicAttach and filled by onSubscriptionUpdated. removeOldSubscriptionsAccess then revokes
     * access for cached subscribers the server did not report. Null means not collecting.
     */
    private List<Subscription> mSubscribersToRemoveAccess = null;

    /**
     * A single-thread executor for message syncs. It is created paused in onAttachedToWindow,
     * resumed by topicSubscribed, paused again by topicDetach and shut down on detach, so syncs
     * queued before a subscription wait for it.
     */
    private PausableSingleThreadExecutor mMessageSender = null;

    /**
     * Registered in prepareTopicAttach and removed in topicDetach. A disconnect redraws the
     * panels, and post moves that work onto the UI thread.
     */
    private Tinode.EventListener mChatEventListener = new Tinode.EventListener() {
        @Override
        public void onDisconnect(boolean byServer, int code, String reason) {
            post(() -> updateFormValues());
        }
    };

    /**
     * One-shot observer. The first time the adapter holds any items it hides the empty
     * placeholder, unregisters itself and sets the field to null, so later attach and detach calls
     * skip it.
     */
    private RecyclerView.AdapterDataObserver mEmptyAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mEmptyAdapterDataObserver == null || mMessagesAdapter == null) {
                return;
            }
            if (mMessagesAdapter.getItemCount() != 0) {
                hideEmptyMessagesView();
                mMessagesAdapter.unregisterAdapterDataObserver(this);
                mEmptyAdapterDataObserver = null;
            }
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A scroll with dy < 0 ends selection mode. getLayoutManager is only checked for null.
            if (dy < 0 && recyclerView.getLayoutManager() != null && mSelectionMode != null) {
                mSelectionMode.finish();
                mSelectionMode = null;
            }
        }
    };

    /**
     * True when the fragment reference is cleared or the fragment is hidden, or when the activity
     * is destroyed or paused. Most entry points, setProgressIndicator among them, do nothing while
     * it returns true.
     */
    final boolean isFragmentHidden() {
        if (mFragment == null || mFragment.get() == null || mFragment.get().isHidden() || mBaseActivity == null || mBaseActivity.isDestroyed() || mBaseActivity.isActivityPaused()) {
            return true;
        }
        return false;
    }

    /**
     * Shared error sink for subscribe, REST and meta failures. It stops progress and drops the
     * delayed-reload handler and the subscriber collection, so later updates apply at once.
     */
    final void onSubscribeError(Throwable throwable) {
        setProgressIndicator(false);
        UiUtils.hide(mProgress);
        mDelayedUpdateMessagesHandler = null;
        mSubscribersToRemoveAccess = null;

        // Server errors close the screen in two cases. A message starting with "topic not found"
        // that has a localized text shows a dialog and closes, and code 403 closes silently. Other
        // server errors only stop the progress, and non-server errors are shown through RestUtils.
        if (throwable instanceof ServerResponseException) {
            String message = throwable.getMessage();
            String errorMessage = ApiResultError.getMessageByCode(getContext(), message);
            if (message != null && message.startsWith("topic not found") && errorMessage != null) {
                new MaterialDialog.Builder(getContext()).title(R.string.error_title).content(errorMessage).positiveText(R.string.button_ok).show();
                removeFragment();
            } else if (((ServerResponseException) throwable).getCode() == 403) {
                removeFragment();
            }
        } else {
            RestUtils.showError(getContext(), throwable);
        }
    }

    /**
     * Takes effect only while a subscription is collecting. A subscription that carries a deleted
     * mark sets the list to null, and removeOldSubscriptionsAccess then revokes nothing for that
     * subscribe.
     */
    final void onSubscriptionUpdated(Subscription subNew) {
        if (mSubscribersToRemoveAccess != null) {
            if (subNew.deleted == null) {
                mSubscribersToRemoveAccess.add(subNew);
            } else {
                mSubscribersToRemoveAccess = null;
            }
        }
    }

    /**
     * Builds an access mode from the topic's current one with the change "+RW" applied, and sends
     * its given part as a subscription update. Any error from setMeta is swallowed, and the topic
     * is then subscribed again.
     */
    public void onEnablePeerButtonClicked() {
        Acs newAcs = new Acs(mTopic.getAccessMode());
        newAcs.update(new AccessChange(null, "+RW"));
        try {
            mTopic.setMeta(new MsgSetMeta<>(new MetaSetSub(mTopic.getName(), newAcs.getGiven())));
        } catch (Throwable t) {
        }
        topicAttach(true);
    }

    /**
     * Sends read notifications and hides the typing indicator. Called by the timer.
     */
    private void sendReadNotification() {
        // Runs on the timer thread once a second. It does nothing while there is no topic, while
        // the screen is hidden or while read notes are off for an unanswered support chat.
        if (mTopic == null || isFragmentHidden() || !mSendReadNotification) {
            return;
        }

        if (mTopic.isAttached()) {
            mTopic.noteRead();
        }

        // Do not wait for the timer to hide the typing notifier.
        if (mHideTypingTimerCount > 0) {
            // updateTypingIndicator(true) sets the count to 5, so the typing text is cleared about
            // five ticks, roughly five seconds, after the last typing event. The UI update is
            // posted because this runs on the timer thread.
            mHideTypingTimerCount--;
            if (mHideTypingTimerCount == 0) {
                post(() -> updateTypingIndicator(false));
            }
        }

        // Unread messages are shown: schedule a delivery receipt.
        final Timer noteTimer = mNoteTimer;
        // The timer is copied to a local first because topicDetach can null the field at the same
        // moment on the UI thread.
        if (noteTimer != null && mMessagesAdapter != null && mMessagesAdapter.hasUnreadMessages()) {
            // Showing unread messages in an archived topic takes the topic out of the archive.
            if (mTopic.isArchived()) {
                mTopic.updateArchived(false);
            }
            try {
                noteTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Send a delivery receipt.
                        mTopic.noteRecv();
                    }
                }, 5000);
            } catch (IllegalStateException ignored) {
                // The timer was cancelled by topicDetach.
            }
        }
    }

    /**
     * Returns true only when a message was published and the editor was cleared. Blank input and a
     * hidden screen return false.
     */
    final boolean sendText() {
        if (isFragmentHidden()) {
            return false;
        }
        // The first send on a topic that is not attached subscribes first and retries.
        // topicAttach's own success runnable, which calls topicSubscribed and so clears
        // mIsFirstSubscription, is posted before this retry. The retry therefore sends and does
        // not subscribe again. A failed or unauthenticated subscribe never retries.
        if (mChat.isAuthenticated() && !mTopic.isAttached() && mIsFirstSubscription) {
            topicAttach(true).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    // Retry sending once the topic is attached.
                    post(() -> sendText());
                    return null;
                }
            });
            return false;
        }

        // Text is trimmed, so whitespace-only input is never sent. Drafty.parse turns the plain
        // text into formatted content.
        String message = mEditor.getText().toString().trim();
        if (!message.equals("") && sendMessage(Drafty.parse(message))) {
            mEditor.setText(null);
            // A send that succeeds while the chat is not authenticated is recorded as a non-fatal
            // exception, and a refresh is started to reconnect.
            if (!mChat.isAuthenticated()) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("sendText without authentication"));
                refresh();
            }

            return true;
        }
        return false;
    }

    /**
     * Group topics show no typing status. In supplier mode the exception is a group that has
     * chat_with set, which is a support chat, and it does show typing.
     */
    final void updateTypingIndicator(boolean typing) {
        if (isNewSupplierChat) {
           if (mTopic != null && mTopic.isGrpType() && TextUtils.isEmpty(mTopic!= null && mTopic.getPub()!= null ? mTopic.getPub().chat_with : null )) return;

        } else {
            if (mTopic != null && mTopic.isGrpType()) {
                return;
            }
        }
        if (typing) {
            mHideTypingTimerCount = HIDE_TYPING_INDICATOR_TIMER_COUNT;
            mTitleView.setToolbarTitleStatus(getResources().getString(R.string.chat_title_status_write));
        } else {
            updateOnlineStatus(mOnlineStatus);
        }
    }

    /**
     * Uses the same group filter as updateTypingIndicator. It stores the flag and shows online or
     * offline, and the status line is hidden when the current user is the chat's customer.
     */
    final void updateOnlineStatus(boolean online) {
        if (isNewSupplierChat) {
            if (mTopic != null && mTopic.isGrpType() && (TextUtils.isEmpty(mTopic != null && mTopic.getPub() != null ? mTopic.getPub().chat_with : null))) return;
        } else {
            if (mTopic != null && mTopic.isGrpType()) {
                return;
            }
        }
            mOnlineStatus = online;
            mTitleView.setToolbarTitleStatus(getResources().getString(mOnlineStatus ? R.string.chat_title_status_online : R.string.chat_title_status_offline));

            if (mTopic != null && mTopic.getPub() != null && mTopic.getPub().customer != null && mTopic.getPub().customer.user_id != null && mTopic.getPub().customer.user_id.equals(mChat.getMyId()))
                mTitleView.hideToolbarTitleStatus();
    }

    /**
     * Passes the adapter three things: whether the local user is among the agents, the customer
     * card, and whether the chat is a support chat (chat_with set). Agent membership is tested
     * with a new Agent built from the local uid, so it relies on Agent's equality.
     */
    final void updateSupplierInfo() {
        if (mTopic != null && mTopic.getPub() != null) {
            mMessagesAdapter.setupSupplier(
                    (mTopic.getPub().agents != null && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid()))),
                    mTopic.getPub().customer,
                    !TextUtils.isEmpty(mTopic.getPub().chat_with));
        }
    }

    /**
     * Only for plain groups, which in supplier mode means groups without chat_with. It shows the
     * member count and makes the title open the group settings.
     */
    private void updateGroupStatus() {
        if (isNewSupplierChat) {
        if (mTopic == null || !mTopic.isGrpType() || !TextUtils.isEmpty(mTopic != null && mTopic.getPub() != null ? mTopic.getPub().chat_with : null)) {
            return;
        }
        } else {
            if (mTopic == null || !mTopic.isGrpType()) {
                return;
            }
        }
        int subCount = getValidSubCount(mTopic);
        mTitleView.setToolbarTitleStatus(getResources().getString(R.string.chat_title_group_members, getResources().getQuantityString(R.plurals.plurals_members_count, subCount, subCount)));
        mTitleView.setTitleActionClick(v -> GroupSettingsFragment.Companion.show(getContext(), mTopicName));

    }

    /**
     * Counts the subscriptions whose access mode has the joiner bit, iterating over a copied list.
     * Example: three subscriptions, one with null acs and one without the joiner bit, give 1.
     */
    private int getValidSubCount(Topic topic) {
        int subCount = 0;
        if (topic != null && topic.isGrpType() && topic.getSubscriptions() != null) {
            List<Subscription> subs = new ArrayList<>(topic.getSubscriptions());
            for (Subscription sub : subs) {
                if (sub != null) {
                    Acs acs = sub.acs;
                    if (acs != null && acs.isJoiner()) {
                        subCount++;
                    }
                }
            }
        }
        return subCount;
    }

    /**
     * Decides the title, the status line and which bottom panel and empty placeholder are visible.
     * It runs after most topic events. The early returns leave the views they do not touch in
     * their last state.
     */
    final void updateFormValues() {
        if (isFragmentHidden()) {
            return;
        }
        if (mTopic == null) {
            UiUtils.hide(mSendMessagePanel);
            UiUtils.hide(mPeersMessagingDisabled);
            UiUtils.hide(mAnswerSupportChatDisabled);
            UiUtils.hide(mSendProductMessage);
            UiUtils.show(mSendMessageDisabled);
        } else {
            mOnlineStatus = mTopic.getOnline();

            // изменить title для существущего чата с тех.поддержкой
            if (isNewSupplierChat && mTopic.getPub() != null && mTopic.getPub().customer != null
                    && !TextUtils.isEmpty(mTopic.getPub().customer.fn)
                    && mTopic.getPub().chat_with != null
                    && (mTopic.getPub().agents != null && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid())))) {
                // An agent in a support chat sees the customer's name, photo and online state in
                // the title, not the topic's own.
                mTitleView.setToolbarTitle(mTopic.getPub().customer.fn);
                mTitleView.setToolbarTitleAvatar(mTopic.getPub().customer.photo_url, false);
                updateOnlineStatus(mTopic.getOnlineByUserId(mTopic.getPub().customer.user_id));
            } else {
                // Otherwise the topic's own name is used. When that name is empty the title,
                // status and group info are left unchanged.
                final String fname = mTopic.getPub() != null ? mTopic.getPub().fn : null;
                if (!TextUtils.isEmpty(fname)) {
                    mTitleView.setToolbarTitle(mTopic.getPub().fn);
                    // The second argument is true only for groups that are not support chats.
                    mTitleView.setToolbarTitleAvatar(mTopic.getPub().photo_url, mTopic.isGrpType() && TextUtils.isEmpty(mTopic.getPub().chat_with));
                    // A customer viewing their own support chat that has agents sees an online
                    // state computed from the agents.
                    if (mTopic.getPub() != null && mTopic.getPub().customer != null && mTopic.getPub().customer.user_id != null && mTopic.getPub().customer.user_id.equals(mChat.getMyId())
                            && mTopic.getPub().agents != null && !mTopic.getPub().agents.isEmpty()) {
                        updateOnlineStatus(mTopic.getOnlineForCustomer(mChat.getMyId(), mTopic.getPub().agents));
                    } else {
                        updateOnlineStatus(mTopic.getOnline());
                    }

                    updateGroupStatus();
                }
            }
            // Null until the subscription or description tells the client its access.
            Acs accessMode = mTopic.getAccessMode();

            // Access mode is not known yet: show the "not loaded" placeholder.
            if (accessMode == null && (mTopic.getPub() == null || !mIsFirstSubscription)) {
                // Reached when access is unknown and either there is no description or the view
                // has subscribed once already. It shows only the "not loaded" placeholder, with
                // every input panel hidden.
                UiUtils.hide(mPeersMessagingDisabled);
                UiUtils.hide(mAnswerSupportChatDisabled);
                UiUtils.hide(mSendMessageDisabled);
                UiUtils.hide(mSendMessagePanel);
                UiUtils.hide(mSendProductMessage);
                UiUtils.hide(mMessagesEmptyGroup);
                UiUtils.show(mMessagesEmpty);
                mMessagesEmptyText.setText(R.string.messages_empty_not_loaded);
                return;
            }

            //empty message view and empty message sendProduct
            if (mProductInfo != null) {
                // The empty view is visible only while the adapter has no items. The product image
                // reloads only when its URL differs from the one shown, so repeated calls do not
                // reload it.
                UiUtils.show(mSendProductMessage);
                UiUtils.setVisible(mMessagesAdapter.getItemCount() == 0, mMessagesEmpty);
                UiUtils.hide(mMessagesEmptyGroup);
                mMessagesEmptyText.setText(R.string.messages_product_empty);
                if (mSendProductMessageImg != null && !mProductInfo.getFirstImage().equals(mSendProductMessageImg.getOriginImageUrl())) {
                    mSendProductMessageImg.setGlideScaleType(GlideScaleType.DEFAULT);
                    mSendProductMessageImg.setUseProductSizeTable(true);
                    mSendProductMessageImg.setImageUrl(mProductInfo.getFirstImage());
                }
                if (mSendProductMessageName != null) {
                    mSendProductMessageName.setText(mProductInfo.full_name);
                }
            } else if (mTopic.getSeq() == 0 && mMessagesAdapter.getItemCount() == 0 && mTopic.isGrpType()) {
                // A new group with no messages (seq 0). Supplier chats show the product-empty
                // text, while other groups show the group placeholder, whose owner part only the
                // owner sees.
                UiUtils.hide(mSendProductMessage);
                if (isNewSupplierChat) {
                    mMessagesEmptyText.setText(R.string.messages_product_empty);
                    UiUtils.show(mMessagesEmpty);
                    UiUtils.hide(mMessagesEmptyGroup);
                } else {
                    UiUtils.hide(mMessagesEmpty);
                    UiUtils.show(mMessagesEmptyGroup);
                }
                UiUtils.setVisible(mTopic.isOwner(), mMessagesEmptyGroupOwner);
            } else {
                // In every other case no empty placeholder and no product panel is shown.
                UiUtils.hide(mSendProductMessage);
                UiUtils.hide(mMessagesEmpty);
            }

            // View reply panel if the topic is not subscribed yet.
            if (accessMode == null && mTopic.getPub() != null && mIsFirstSubscription) {
                // Not subscribed yet, but the description is known and the view has never
                // subscribed. The input is offered right away, and sendText subscribes before its
                // first send.
                UiUtils.hide(mSendMessageDisabled);
                UiUtils.hide(mPeersMessagingDisabled);//joinChat
                UiUtils.hide(mAnswerSupportChatDisabled);//joinSupport
                // The plain group placeholder is used only when neither a product nor a supplier
                // started the chat.
                if (mProductInfo == null && mSupplierId == null) {
                    UiUtils.hide(mMessagesEmpty);
                    UiUtils.hide(mMessagesEmptyGroupOwner);
                    UiUtils.show(mMessagesEmptyGroup);
                    mMessagesEmptyGroupDescription.setText(R.string.messages_product_empty);
                }
                showSendMessagePanel();
                return;
            }

            // modify create or existed chat
            if (isNewSupplierChat) {
                // True for an attached writer who is one of more than one agent of a support
                // group. Such an agent gets an "answer" button instead of the input, and read
                // notes stay off. Example: agents [me, other] gives true, while agents [me] gives
                // false and shows the input.
                boolean isAnswerForSupportChat = (
                        mTopic.isAttached()
                                && mTopic.isWriter()
                                && mTopic.isGrpType() //with group
                                && mTopic.getPub() != null
                                && mTopic.getPub().agents != null
                                && mTopic.getPub().chat_with != null
                                && (mTopic.getPub().agents != null && mTopic.getPub().agents.size() > 1)
                                && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid()))
                );
                mSendReadNotification = !isAnswerForSupportChat;

                // Refreshes the menu here because being an agent and the agent count change which
                // items are shown.
                updateMenu();

                if (isAnswerForSupportChat) {
                    UiUtils.hide(mSendProductMessage);
                    UiUtils.hide(mMessagesEmpty);
                    UiUtils.hide(mSendMessagePanel);
                    UiUtils.hide(mSendMessageDisabled);
                    UiUtils.hide(mPeersMessagingDisabled);
                    UiUtils.show(mAnswerSupportChatDisabled);
                } else {
                    // An attached writer in a peer-to-peer chat who lacks the joiner bit gets the
                    // enable-peer button in place of the input.
                    boolean joinSupport = (
                            mTopic.isAttached()
                                    && mTopic.isWriter()
                                    && !mTopic.isJoiner() //p2p
                                    && !mTopic.isGrpType()
                    );

                    // Neither a writer nor attached: only the "sending disabled" panel is shown.
                    if (!mTopic.isWriter() && !mTopic.isAttached()) {
                        UiUtils.hide(mSendProductMessage);
                        UiUtils.hide(mMessagesEmpty);
                        UiUtils.hide(mSendMessagePanel);
                        UiUtils.hide(mPeersMessagingDisabled);
                        UiUtils.hide(mAnswerSupportChatDisabled);
                        UiUtils.show(mSendMessageDisabled);
                    } else if (joinSupport) {
                        UiUtils.hide(mSendProductMessage);
                        UiUtils.hide(mMessagesEmpty);
                        UiUtils.hide(mSendMessagePanel);
                        UiUtils.hide(mSendMessageDisabled);
                        UiUtils.hide(mAnswerSupportChatDisabled);
                        UiUtils.show(mPeersMessagingDisabled);
                    } else {
                        UiUtils.hide(mSendMessageDisabled);

                        Subscription<VxCard, PrivateType> peer = mTopic.getPeer();
                        // When the peer wants to join but its missing permissions, as text,
                        // contain "RW", the enable-peer button replaces the input. Missing "RW"
                        // shows it, while missing only "W" does not. This check is skipped while a
                        // product card is pending.
                        if (mProductInfo == null && peer != null && peer.acs != null && peer.acs.isJoiner(Acs.Side.WANT) && peer.acs.getMissing().toString().contains("RW")) {
                            UiUtils.show(mPeersMessagingDisabled);
                            UiUtils.hide(mAnswerSupportChatDisabled);
                            UiUtils.hide(mSendProductMessage);
                            UiUtils.hide(mMessagesEmpty);
                            UiUtils.hide(mSendMessagePanel);
                            return;
                        }
                        UiUtils.hide(mPeersMessagingDisabled);
                        UiUtils.hide(mAnswerSupportChatDisabled);
                        showSendMessagePanel();
                    }
                }
            } else {
                // Outside supplier mode the same peer-to-peer rule applies without requiring the
                // topic to be attached.
                boolean joinPeer = (
                        mTopic.isWriter()
                                && !mTopic.isJoiner() //p2p
                                && !mTopic.isGrpType()
                );
                if (joinPeer) {
                    UiUtils.hide(mSendProductMessage);
                    UiUtils.hide(mMessagesEmpty);
                    UiUtils.hide(mSendMessagePanel);
                    UiUtils.hide(mSendMessageDisabled);
                    UiUtils.show(mPeersMessagingDisabled);
                } else {
                    // Writers get the input unless the peer is still waiting for read and write
                    // access. Non-writers see the "disabled" panel.
                    if (mTopic.isWriter()) {
                        UiUtils.hide(mSendMessageDisabled);
                        Subscription<VxCard, PrivateType> peer = mTopic.getPeer();
                        if (peer != null && peer.acs != null && peer.acs.isJoiner(Acs.Side.WANT) && peer.acs.getMissing().toString().contains("RW")) {
                            UiUtils.show(mPeersMessagingDisabled);
                            UiUtils.hide(mSendProductMessage);
                            UiUtils.hide(mMessagesEmpty);
                            UiUtils.hide(mSendMessagePanel);
                            return;
                        }
                        UiUtils.hide(mPeersMessagingDisabled);
                        showSendMessagePanel();
                    } else {
                        UiUtils.hide(mSendProductMessage);
                        UiUtils.hide(mMessagesEmpty);
                        UiUtils.hide(mSendMessagePanel);
                        UiUtils.hide(mPeersMessagingDisabled);
                        UiUtils.show(mSendMessageDisabled);
                    }
                }
            }
        }
    }

    /**
     * Runs after a subscribe succeeds. Each cached subscriber whose user the server did not report
     * gets access "N","N" and is stored through updateUser. Example: cached A, B and C with A and
     * C reported means B is downgraded. Clearing the list afterwards makes this run once per
     * subscribe.
     */
    final void removeOldSubscriptionsAccess() {
        if (mSubscribersToRemoveAccess == null) {
            return;
        }

        Collection<Subscription<VxCard, PrivateType>> subscriptions = (mTopic != null) ? mTopic.getSubscriptions() : null;
        if (subscriptions != null) {
            for (Subscription<VxCard, PrivateType> sub : new ArrayList<>(subscriptions)) {
                boolean isSubExists = false;
                for (Subscription subExist : mSubscribersToRemoveAccess) {
                    if (subExist.user.equals(sub.user)) {
                        isSubExists = true;
                        break;
                    }
                }
                if (!isSubExists) {
                    sub.updateAccessMode(new AccessChange("N", "N"));
                    mChat.updateUser(sub);
                }
            }
        }
        mSubscribersToRemoveAccess = null;
    }

    /**
     * Without storage read permission it asks for it and stops. onResultPermissionsEvent opens the
     * picker once the permission is granted.
     */
    public void onAttachFileClicked() {
        if (!isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(BaseActivity.get(getContext()),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ACTION_PERMISSION_ATTACH_FILE);
            return;
        }

        openFileSelector("*/*", R.string.select_file, ACTION_ATTACH_FILE);
    }

    public void onAttachImageClicked() {
        if (!isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(BaseActivity.get(getContext()),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ACTION_PERMISSION_ATTACH_IMAGE);
            return;
        }

        openFileSelector("image/*", R.string.select_image, ACTION_ATTACH_IMAGE);
    }

    public boolean isPermissionGranted(Context context, String permissionName) {
        return ContextCompat.checkSelfPermission(context, permissionName) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /*
     * Topic management and message sending
     */
    final void setupTopic() {
          // Resolves mTopic from the name, creates a local topic when it is missing, works out
          // supplier mode, installs the topic listener, and then either starts attaching or goes
          // straight to topicSubscribed.
          setProgressIndicator(true);
         if (mTopicName != null) {
            try {
            mTopic = (ComTopic<VxCard>) mChat.getTopic(mTopicName);
            } catch (ClassCastException e) {
                // Not a communication topic: keep the current one.
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                setProgressIndicator(false);
                updateFormValues();
                return;
            }
        } else {
            // With no topic name the topic is cleared and support chat creation starts. Its
            // response sets mTopicName and calls refresh, which runs this method again.
            mTopic = null;
            prepareChatSupportSupplierAgents();
        }

//        создается новый топик для запроса в тех.поддержку
//        либо для указанного Продукта от поставщика
        if (mTopic == null) {
            // Unauthenticated: stop here. The login and connectivity events call refresh later.
            if (!mChat.isAuthenticated()) {
                setProgressIndicator(false);
                return;
            }

            if (mTopicName != null) {
                try {
                    // Names that start with the SDK's new-topic prefix are passed as null, so the
                    // SDK creates a new topic. Any other name creates a local topic under that
                    // name.
                    mTopic = (ComTopic<VxCard>) mChat.newTopic(
                            mTopicName.startsWith(Tinode.TOPIC_NEW) ? null : mTopicName, null);
                } catch (Throwable e) {
                    setProgressIndicator(false);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }

        // Supplier mode is on for a product with chat_with, for any supplier id, or for a topic
        // whose description has chat_with.
        if (mProductInfo != null) {
            isNewSupplierChat = mProductInfo.chat_with != null;
        } else if (mSupplierId != null) {
            isNewSupplierChat = true;
        } else {
            // mTopic can still be null here, when the topic could not be found or created.
            isNewSupplierChat = mTopic != null && !(mTopic.getPub() == null || TextUtils.isEmpty(mTopic.getPub().chat_with));
        }
        // Supplier info goes to the adapter before the form is drawn. The loader runs even when
        // mTopic is null.
        updateSupplierInfo();
        runMessagesLoader();
        updateFormValues();

        if (mTopic == null) {
            setProgressIndicator(false);
            return;
        }

        // The first unread message is read + 1. For example, read = 40 with unread messages puts
        // the marker at seq 41.
        if (mTopic.getUnreadCount() > 0) {
            mMessagesAdapter.setFirstUnreadMessagesSeqId(mTopic.getRead() + 1);
        }

        // These callbacks come from the SDK's thread, so UI work is posted. onMetaSub runs
        // directly and only appends to the collection list.
        mTopic.setListener(new Topic.Listener<VxCard, PrivateType, VxCard, PrivateType>() {
            @Override
            public void onData(MsgServerData data) {
                // Goes through the debounced path, so data that streams in during a subscription
                // triggers one reload.
                post(() -> runDelayedMessagesLoader());
            }

            @Override
            public void onMetaSub(Subscription<VxCard, PrivateType> sub) {
                onSubscriptionUpdated(sub);
            }

            @Override
            public void onMetaDesc(Description<VxCard, PrivateType> desc) {
                post(() -> {
                    updateSupplierInfo();
                    updateFormValues();
                });
            }

            @Override
            public void onSubsUpdated() {
                post(() -> updateFormValues());
            }

            @Override
            public void onOnline(boolean online) {
                post(() -> updateOnlineStatus(online));
            }
        });

        // An attached topic skips the description fetch and is treated as subscribed.
        if (!mTopic.isAttached()) {
            prepareTopicAttach();
        } else {
            topicSubscribed();
        }
    }

    private void showChatInvitationDialog() {
        if (mChatInvitationShown) {
            return;
        }
        if (isFragmentHidden()) {
            return;
        }
        mChatInvitationShown = true;

        BottomSheetDialog builder = new BottomSheetDialog(getContext());

        View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_accept_chat, null);
        builder.setContentView(view);

        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.buttonAccept) {
                    onEnablePeerButtonClicked();
                } else if (v.getId() == R.id.buttonIgnore) {
                    deleteTopic(false);
                } else if (v.getId() == R.id.buttonBlock) {
                    mTopic.updateMode(null, "-JP");
                    removeFragment();
                }
                builder.dismiss();
            }
        };

        view.findViewById(R.id.buttonAccept).setOnClickListener(listener);
        view.findViewById(R.id.buttonIgnore).setOnClickListener(listener);
        view.findViewById(R.id.buttonBlock).setOnClickListener(listener);

        builder.show();
    }

    /**
     * Support chat creation. The supplier comes from the product for the SUPPLIER type, and
     * otherwise from mSupplierId. A non-empty topic name in the response is stored and refresh is
     * called, while an empty one goes to the error sink.
     */
    private void createChatSupportWithAgents(ChatSupportType type) {

        // One create request at a time. The flag is cleared when the request ends.
        if (isChatCreateRequest) {
            return;
        }
        isChatCreateRequest = true;

        String productSupplier = null;
        if (type == ChatSupportType.SUPPLIER && mProductInfo != null) {
            productSupplier = mProductInfo.supplier;
        }

        if (productSupplier == null && mSupplierId != null) {
            productSupplier = mSupplierId;
        }

        // The request runs on the IO scheduler and its results are observed on the main thread, so
        // the callbacks may touch views.
        mRestApi.createChatSupport(type, productSupplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChatStartSupportAgents>() {
                    @Override
                    public void onCompleted() {
                        isChatCreateRequest = false;
                        UiUtils.hide(mProgress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isChatCreateRequest = false;
                        onSubscribeError(e);
                    }

                    @Override
                    public void onNext(ChatStartSupportAgents chatStartSupportAgents) {
                        mTopicName =  chatStartSupportAgents != null ? chatStartSupportAgents.getTopic() : null;

                       if (TextUtils.isEmpty(mTopicName)) {
                           onSubscribeError(null);
                       } else {
                           refresh();
                       }
                    }
                });


    }

    /**
     * Runs only when there is no topic name and an authorized user opens a product that has a
     * supplier, or when a supplier id is given. A product whose chat_with equals the SUPPLIER name
     * gets the supplier type, any other chat_with gets the other support type, and a supplier id
     * alone gets the supplier type.
     */
    private void prepareChatSupportSupplierAgents() {

        if ((mTopicName == null && mProductInfo != null && mProductInfo.supplier != null && mAuthController.authorized()) || mSupplierId != null) {
            UiUtils.show(mProgress);
            if (mProductInfo != null && mProductInfo.chat_with != null) {
                if (mProductInfo.chat_with.equals(ChatSupportType.SUPPLIER.toString())) {
                    createChatSupportWithAgents(ChatSupportType.SUPPLIER);
                    return;
                } else {
                    createChatSupportWithAgents(ChatSupportType.NORTAZO_SUPPORT);
                    return;
                }

            }
            if (mSupplierId != null) {
                createChatSupportWithAgents(ChatSupportType.SUPPLIER);
                return;
            }
        }
    }

    /**
     * Hides at most one placeholder, the plain one first and otherwise the group one.
     */
    private void hideEmptyMessagesView() {
        if (mMessagesEmpty != null && UiUtils.visible(mMessagesEmpty)) {
            UiUtils.hide(mMessagesEmpty);
        } else if (mMessagesEmptyGroup != null && UiUtils.visible(mMessagesEmptyGroup)) {
            UiUtils.hide(mMessagesEmptyGroup);
        }
    }

    /**
     * Publishes a message, preceded by the product card if a product is attached.
     *
     * @param content is draft message which will be published.
     */
    private boolean sendMessage(Drafty content) {
        // Returns false only when there is no topic. Otherwise it returns true once publishing has
        // started, before the server answers.
        if (mTopic == null) {
            return false;
        }

        // Each send is recorded in two analytics sinks, keyed by topic name and product.
        MKAnalytics.get().pushEvent(EventType.CHAT_SEND, mTopicName);
        AnalyticsUtils.getHelper().chatMessageSend(getContext(), mTopicName, mProductInfo);

        // Send message to the topic if product is known we need to show product info before message in chat
        if (mProductInfo != null) {
            // The product card is one text run covering the whole name. Its style spans offset 0
            // to the text length and points to entity 0, a "PR" entity whose data holds the id,
            // key, photo and, when a minimum size exists, the price and campaign end.
            String productMessage = mProductInfo.full_name != null ? mProductInfo.full_name : "";
            ProductInfo.Size minSize = mProductInfo.getMinSize();
            Map<String, Object> data = new HashMap<>();
            data.put("id", mProductInfo.id != null ? Integer.valueOf(mProductInfo.id) : 0);
            data.put("key", mProductInfo.getUuid());
            data.put("photo_url", mProductInfo.getFirstImage());
            if (minSize != null) {
                data.put("price", (int) minSize.new_price);
                data.put("campaign_finishes_at", minSize.finishes_at);
            }

            Drafty productMessageDrafty = Drafty.parse(productMessage);
            productMessageDrafty.fmt = Arrays.asList(new Drafty.Style(0, productMessage.length(), 0)).toArray(new Drafty.Style[]{});
            productMessageDrafty.ent = Arrays.asList(new Drafty.Entity("PR", data)).toArray(new Drafty.Entity[]{});
            // The card is published once, and the product is then cleared so later messages do not
            // repeat it. updateFormValues then hides the product panel.
            mTopic.publish(productMessageDrafty);
            mProductInfo = null;
            updateFormValues();
        }

        // The text is stored as the topic's last message in its private data before publishing.
        onUpdatedMessageLastText(content.toString());

        // The loader runs right after publishing so the pending message appears, and again in the
        // finally step to show its final state.
        PromisedReply<ServerMessage> promisedReply = mTopic.publish(content);

        runMessagesLoader();

        promisedReply
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                        // On success the error flag is cleared, the topic's latest seq is
                        // recorded, the topic is stored, and an archived topic is taken out of the
                        // archive.
                        mTopic.getDesc().merge(new MetaSetDesc<>(null, new PrivateType()));
                        mTopic.getPriv().remove("last_publish_message_error");
                        mTopic.getPriv().put("last_publish_message_seq", String.valueOf(mTopic.getSeq()));
                        mChat.getStore().topicUpdate(mTopic);
                        if (mTopic.isArchived()) {
                            mTopic.updateArchived(false);
                        }
                        return null;
                    }
                })
                .thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onFailure(Exception err) {
                        // On failure only the error flag is set and stored. The finally step still
                        // reloads the list.
                        mTopic.getDesc().merge(new MetaSetDesc<>(null, new PrivateType()));
                        mTopic.getPriv().put("last_publish_message_error", Boolean.TRUE.toString());
                        mChat.getStore().topicUpdate(mTopic);
                        return null;
                    }
                })
                .thenFinally(new PromisedReply.FinalListener() {
                    @Override
                    public void onFinally() {
                        runMessagesLoader();
                    }
                });

        return true;
    }

    private void updateMenu() {
        // A support chat is one whose description has chat_with. Its menu differs completely from
        // that of ordinary chats.
        boolean isGroupSupportChat = (mTopic.getPub() != null && mTopic.getPub().chat_with != null);

        if (isGroupSupportChat) {
            VxCard.Customer customer = mTopic.getPub().customer;
        }
        boolean isAgent = (
                isGroupSupportChat
                && (mTopic.getPub().agents != null)
                && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid()))
        );

        // Access for ordinary chats comes from the topic only for groups with a known mode.
        // Peer-to-peer chats and the rest use an empty Acs, which has no joiner, manager or owner
        // flags.
        Acs accessMode;
        if (!isGroupSupportChat && mTopic.isGrpType() && mTopic.getAccessMode() != null) {
            accessMode = mTopic.getAccessMode();
        } else {
            accessMode = new Acs();
        }


        if (!isGroupSupportChat) {
            mMenuController.setMenuItemVisible(R.id.menu_chat_share, false);
            mMenuController.setMenuItemVisible(R.id.menu_chat_add_members, accessMode.isJoiner());
            mMenuController.setMenuItemVisible(R.id.menu_chat_edit, accessMode.isManager());
            mMenuController.setMenuItemVisible(R.id.menu_chat_mute, !mTopic.isMuted());
            mMenuController.setMenuItemVisible(R.id.menu_chat_unmute, mTopic.isMuted());
            mMenuController.setMenuItemVisible(R.id.menu_chat_remove, !mTopic.isGrpType());
            mMenuController.setMenuItemVisible(R.id.menu_chat_remove_group, accessMode.isOwner());
            mMenuController.setMenuItemVisible(R.id.menu_chat_leave, mTopic.isGrpType() && !accessMode.isOwner());
            mMenuController.setMenuItemVisible(R.id.menu_chat_block, !mTopic.isGrpType());

        } else {
            // Transfer and finish are offered only when the local user is the chat's only agent.
            // Example: agents [me] shows them, while agents [me, other] hides them.
            boolean isSingleAgent  = ((mTopic.getPub() != null) && (mTopic.getPub().agents != null) && mTopic.getPub().agents.size() == 1);
            mMenuController.setMenuItemVisible(R.id.menu_chat_supplier_transfer, (isAgent && isSingleAgent));
            mMenuController.setMenuItemVisible(R.id.chat_menu_finish, (isAgent && isSingleAgent));
        }


        // Makes the activity rebuild its options menu so the new visibility flags take effect.
        BaseActivity.get(getContext()).supportInvalidateOptionsMenu();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Injection must come first because the fragment arguments and the adapter's dependencies
        // read injected fields.
        ViewScope.viewScope(getContext()).inject(this);

        initViews();

        if (mFragment != null && mFragment.get() != null && mFragment.get().getArguments() != null) {
            mTopicName = mFragment.get().getArguments().getString("extra_topic_key");
            Parcelable infoProduct = mFragment.get().getArguments().getParcelable("extra_product_info");
            if (infoProduct != null) {
                mProductInfo = Parcels.unwrap(infoProduct);
            }

            if (mFragment.get().getArguments().getString("extra_supplier_id") != null) {
                mSupplierId = mFragment.get().getArguments().getString("extra_supplier_id");
            }
        }

        //analytics
        MKAnalytics.get().putData(MKAnalytics.mapOf(
                "CH_CHAT_TOPIC_ID", mTopicName,
                "CH_CHAT_PRODUCT_ID", mProductInfo != null ? Integer.valueOf(mProductInfo.getId()) : null));

        mMessageViewLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout keeps the newest end of the list at the bottom.
        mMessageViewLayoutManager.setReverseLayout(true);

        mList.setHasFixedSize(false);
        mList.setLayoutManager(mMessageViewLayoutManager);
        mMessagesAdapter = new MessagesAdapter(getContext(), this.mRefresh, mChat, mDeepLinkDispatcher, mHostProvider);
        mList.setAdapter(mMessagesAdapter);

        mEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that inserts or deletes characters sends a typing note to the topic.
                if ((count > 0 || before > 0) && mTopic != null) {
                    // Send a typing notification.
                    mTopic.noteKeyPress();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is activated only while the text has non-whitespace content.
                mSendButton.setActivated(s != null && !s.toString().trim().isEmpty());
            }
        });

        // The progress sink is static, so the most recently inflated view receives progress from
        // all uploads.
        FileUploader.setProgressHandler(mUploadProgress);
    }

    private void initViews() {
        // Binds every view by id. The click handlers route the send, attach and enable buttons to
        // their methods.
        mList = findViewById(R.id.messages_container);
        mEditor = findViewById(R.id.editMessage);
        mSendButton = findViewById(R.id.chatSendButton);
        mRefresh = findViewById(R.id.swipe_refresher);
        mSendMessagePanel = findViewById(R.id.sendMessagePanel);
        mPeersMessagingDisabled = findViewById(R.id.peersMessagingDisabled);
        mAnswerSupportChatDisabled = findViewById(R.id.answerSupportChatDisabled);
        mSendMessageDisabled = findViewById(R.id.sendMessageDisabled);
        mSendProductMessage = findViewById(R.id.sendProductMessagePanel);
        mMessagesEmpty = findViewById(R.id.emptyMessages);
        mMessagesEmptyGroup = findViewById(R.id.emptyGroupMessages);
        mMessagesEmptyGroupOwner = findViewById(R.id.emptyGroupMessagesOwner);
        mMessagesEmptyGroupDescription = findViewById(R.id.emptyGroupMessagesDetails);
        mMessagesEmptyText = findViewById(R.id.emptyMessagesText);
        mSendProductMessageImg = findViewById(R.id.sendProductMessageImgPanel);
        mSendProductMessageName = findViewById(R.id.sendProductMessageTextPanel);
        mProgress = findViewById(R.id.progress_view);

        // Send message button.
        findViewById(R.id.chatSendButton).setOnClickListener(v -> onChatSendButtonClicked());
        findViewById(R.id.attachImage).setOnClickListener(v -> onAttachImageClicked());
        findViewById(R.id.attachFile).setOnClickListener(v -> onAttachFileClicked());

        mPeersMessagingDisabled.setOnClickListener(v -> onEnablePeerButtonClicked());
        findViewById(R.id.enableAnswerSupportChatButton).setOnClickListener(v -> onEnableAnswerSupportChatButtonClicked());
    }

    public void onChatSendButtonClicked() {
        sendText();
    }

    /**
     * Lets an agent take over a support chat through the REST API. On success the editor is marked
     * for focus and the topic is reloaded, which shows the input.
     */
    public void onEnableAnswerSupportChatButtonClicked() {

        mRestApi.startChatSupport(mTopicName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSubscribeError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        sendMessageRequestFocus = true;
                        refresh();
                    }
                });
    }

    /**
     * Closes a support chat through the REST API. Success closes the screen, while an error hides
     * the progress and goes to the error sink.
     */
    private void finishChat() {
        UiUtils.show(mProgress);
        mRestApi.finishChatSupport(mTopicName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.hide(mProgress);
                        onSubscribeError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        removeFragment();
                    }
                });
    }

    /**
     * Bridges one upload loader back to the view. It holds the view and context weakly, creates a
     * FileUploader for the picked URI and request code, and turns the result into a sync or an
     * error toast.
     */
    public static class OnActionAttachLoadListener implements LoaderManager.LoaderCallbacks<UploadResult> {

        private final WeakReference<Context> mContext;
        private final MkChat mChatApi;
        private final String mTopicName;
        private final Uri mUri;
        private final int mRequestCode;
        private final WeakReference<MessagesView> mFinishListener;

        public OnActionAttachLoadListener(Context context, MkChat chatApi, String topicName, Uri data, int requestCode, MessagesView listener) {
            mContext = new WeakReference<>(context);
            mFinishListener = new WeakReference<>(listener);
            mChatApi = chatApi;
            mTopicName = topicName;
            mUri = data;
            mRequestCode = requestCode;
        }

        @Override
        public Loader<UploadResult> onCreateLoader(int id, Bundle args) {
            return new MessagesView.FileUploader(BaseActivity.get(mContext.get()), mChatApi, mTopicName, mUri, mRequestCode);
        }

        @Override
        public void onLoadFinished(Loader<UploadResult> loader, UploadResult result) {
            // The loader is destroyed as soon as a result arrives. The processed flag makes sure
            // the same result object, which FileUploader caches and can deliver again, is handled
            // only once.
            BaseActivity.get(mContext.get()).getSupportLoaderManager().destroyLoader(loader.getId());
            // Make sure we only process the same request once.
            if (result.processed) {
                return;
            }
            result.processed = true;
            final MessagesView messagesView = mFinishListener.get();
            // A positive msgId means the draft is marked ready, and the view queues a sync for
            // that seq. An error reloads the list, because the draft was discarded, and shows the
            // error text.
            if (result.msgId > 0) {
                // The message is ready: send it.
                if (messagesView != null) {
                    messagesView.post(() -> messagesView.syncMessages(result.msgId));
                }
            } else if (result.error != null) {
                if (messagesView != null) {
                    messagesView.runMessagesLoader();
                }
                MKToast.show(mContext.get(), result.error, Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onLoaderReset(Loader<UploadResult> loader) {
        }
    }

    private void attachContentFromKeyboard(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        // Content inserted from the keyboard is uploaded through the image path, under a new
        // loader id.
        if (inputContentInfoCompat != null && inputContentInfoCompat.getContentUri() != null && !TextUtils.isEmpty(inputContentInfoCompat.getContentUri().toString())) {
            BaseActivity.get(getContext()).getSupportLoaderManager().initLoader(++mUniqueCounter, null,
                    new MessagesView.OnActionAttachLoadListener(getContext(), mChat, mTopicName, inputContentInfoCompat.getContentUri(), ACTION_ATTACH_IMAGE, MessagesView.this));
        }
    }


    @Subscribe
    public void onResult(BaseActivity.ResultEvent event) {
        // Only picker results for the two attach request codes are handled, and only while the
        // activity is alive.
        if (BaseActivity.isActivityDestroyed(getContext()) || event == null || ((event.getRequestCode() != ACTION_ATTACH_IMAGE) && (event.getRequestCode() != ACTION_ATTACH_FILE))) {
            return;
        }

        if (event.getResultCode() == Activity.RESULT_OK) {
            // Each upload gets a new loader id, so concurrent uploads do not share a loader. The
            // counter starts at a random value and wraps on overflow.
            ++mUniqueCounter;
            BaseActivity.get(getContext()).getSupportLoaderManager().initLoader(mUniqueCounter, null,
                    new OnActionAttachLoadListener(getContext(), mChat, mTopicName, event.getData().getData(), event.getRequestCode(), MessagesView.this));
        }
    }

    @Subscribe
    public void onResultPermissionsEvent(BaseActivity.ResultPermissionsEvent event) {
        // Acts only on a granted first permission, while the activity is alive and the fragment is
        // visible.
        if (BaseActivity.isActivityDestroyed(getContext()) ||
                mFragment == null ||
                mFragment.get() == null ||
                mFragment.get().isHidden() ||
                event.getGrantResults() == null ||
                event.getGrantResults().length == 0 ||
                event.getGrantResults()[0] != PackageManager.PERMISSION_GRANTED
                ) {
            return;
        }

        switch (event.getRequestCode()) {
            case ACTION_PERMISSION_ATTACH_FILE:
                openFileSelector("*/*", R.string.select_file, ACTION_ATTACH_FILE);
                break;
            case ACTION_PERMISSION_ATTACH_IMAGE:
                openFileSelector("image/*", R.string.select_image, ACTION_ATTACH_IMAGE);
                break;
        }
    }

    private void openFileSelector(String mimeType, int titleId, int actionId) {
        // Opens the system chooser for openable content of the given MIME type. The result comes
        // back through onResult with the given request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        BaseActivity.get(getContext()).startActivityForResult(Intent.createChooser(intent, getResources().getString(titleId)), actionId);
    }

    @Subscribe
    public void onRetry(ChatMessagesMenuController.ChatMessagesMenuItemClickEvent event) {
        // Handles items from the chat menu, and needs a visible screen and a topic name.
        if (isFragmentHidden() || event == null || event.get() == null || mTopicName == null) {
            return;
        }
        switch (event.get().getItemId()) {
            // menu_chat_share falls through to add_members, so both open the share dialog.
            case R.id.menu_chat_share:

            case R.id.menu_chat_add_members: {
                MaterialDialog dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(getContext(), R.layout.share_chat_dialog_view, true);
                ShareChatDialogView view = (ShareChatDialogView) dialog.getCustomView();
                view.setTopicName(mTopicName, dialog::dismiss);
                dialog.show();
                break;
            }
            case R.id.menu_chat_leave: {
                deleteTopic(true);
                break;
            }
            case R.id.menu_chat_remove: {
                deleteTopic(false);
                break;
            }
            case R.id.menu_chat_supplier_transfer: {
                // The topic is fetched again by name, and its description's supplier goes to the
                // transfer screen, which closes this one when it finishes.
                ComTopic comTopic = (ComTopic<VxCard>) mChat.getTopic(mTopicName);
                SupplierTransferFragment.Companion.show(getContext(), ((VxCard)comTopic.getPub()).supplier, comTopic.getName(), () -> removeFragment());
                break;
            }
            case R.id.menu_chat_remove_group: {
                deleteTopic(false);
                break;
            }
            case R.id.menu_chat_mute:
            case R.id.menu_chat_unmute: {
                // Flips the mute state and swaps the two menu items. Example: unmuted means
                // updateMuted(true), which hides "mute" and shows "unmute".
                boolean isMuted = mTopic.isMuted();
                mTopic.updateMuted(!isMuted);
                mMenuController.setMenuItemVisible(R.id.menu_chat_mute, isMuted);
                mMenuController.setMenuItemVisible(R.id.menu_chat_unmute, !isMuted);
                BaseActivity.get(getContext()).supportInvalidateOptionsMenu();
                break;
            }
            case R.id.menu_chat_edit: {
                GroupEditFragment.Companion.show(getContext(), mTopic.getName());
                break;
            }
            case R.id.menu_chat_block: {
                // Sends the mode change "-JP" and closes the screen only when the server confirms
                // it.
                mTopic.updateMode(null, "-JP").thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) throws Exception {
                        post(() -> removeFragment());
                        return null;
                    }
                });
                break;
            }
            case R.id.chat_menu_finish: {
                new MaterialDialog.Builder(getContext())
                        .content(R.string.chat_menu_close)
                        .positiveText(R.string.yes_upper)
                        .negativeText(R.string.no_upper)
                        .onPositive((dialog, which) -> finishChat())
                        .show();
                break;
            }
        }
    }

    private void deleteTopic(boolean leave) {
        // Leaves the topic, unsubscribing when leave is true, then deletes it. The screen closes
        // in the finally step whether or not these calls succeed.
        mTopic.leave(leave).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) throws Exception {
                return mTopic.delete();
            }
        }).thenFinally(new PromisedReply.FinalListener() {
            @Override
            public void onFinally() {
                post(() -> removeFragment());
            }
        });
    }

    /**
     * Refresh or initialize the topic, go offline and reconnect if needed.
     */
    private void refresh() {
        // Skipped while the progress indicator is on, which acts as the in-flight guard, and while
        // the user is not authorized.
        if (mIsRefreshing || !mAuthController.authorized()) {
            return;
        }
        setProgressIndicator(true);

        setupTopic();
    }

    // Attach to the topic: fetch its description first, then decide whether to subscribe.
    private void prepareTopicAttach() {
        setProgressIndicator(true);
        if (!mChat.isAuthenticated()) {
            // The connection is dead: reconnect and try again later.
            mChat.reconnectNow(true, false);
            setProgressIndicator(false);
            return;
        }

        // Redraws the panels on disconnect. topicDetach removes the listener again.
        mChat.addListener(mChatEventListener);

        // The 'me' topic is attached first. When attachMeTopic starts that work it calls this
        // method again afterwards, and by then it returns false.
        if (attachMeTopic()) {
            // Preparation continues once the 'me' topic is attached.
            return;
        }

        if (mTopicName.startsWith(Tinode.TOPIC_NEW)) {
            // New topic, no need to attach/sync, must sent subscription request.
            topicAttach(true);
            return;
        }

        // Defining desired fields of the remote topic.
        Topic.MetaGetBuilder builder = mTopic.getMetaGetBuilder().withDesc();

        // Fetches only the description first. onGetTopicInfoSuccess then decides whether to
        // subscribe or only show the topic. The loader runs once the fetch succeeds, and failures
        // go to the error sink on the UI thread.
        mTopic.getMeta(builder.build())
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) throws Exception {
                        post(() -> onGetTopicInfoSuccess());
                        return null;
                    }
                })
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) throws Exception {
                        runMessagesLoader();
                        return null;
                    }
                })
                .thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                    void reportFailure(Exception err) {
                        onSubscribeError(err);
                    }
                    @Override
                    public PromisedReply<ServerMessage> onFailure(Exception err) {
                        post(() -> reportFailure(err));
                        return null;
                    }
                });
    }

    // Subscribe to topic.
    private PromisedReply<ServerMessage> topicAttach(boolean isInitialAttempt) {
        // Returns the subscribe promise so that sendText can chain a retry onto it.
        setProgressIndicator(true);

        // Not connected: reconnect and report the topic as not subscribed.
        if (!mChat.isAuthenticated()) {
            // A rejected promise with NotSubscribedException lets chained callers skip their
            // success step.
            mChat.reconnectNow(isInitialAttempt, false);
            setProgressIndicator(false);
            return new PromisedReply<>(new NotSubscribedException());
        }

        // Subscribe, fetch subscribers, get messages: enough pages to cover the unread ones.
        int limit = MESSAGES_TO_LOAD;
        // Example: 50 unread gives 24, then 48, then 72, so the first page covers every unread
        // message.
        while (limit < mTopic.getUnreadCount()) {
            limit += MESSAGES_TO_LOAD;
        }
        // Asks for the description, the subscriptions since the given date, the later messages up
        // to the limit, and the deletions.
        Topic.MetaGetBuilder builder = mTopic.getMetaGetBuilder()
                .withDesc()
                .withSub(TindeUtilsKt.getTinodeDate(), null)
                .withLaterData(limit)
                .withDel();

        // Tags are requested only for owners.
        if (mTopic.isOwner()) {
            builder.withTags();
        }

        // A new handler debounces data events during the subscribe, and a new list starts
        // collecting subscriptions. The success step flushes and applies both.
        mDelayedUpdateMessagesHandler = new MessagesView.DelayedUpdateMessagesHandler(this);
        mSubscribersToRemoveAccess = new ArrayList<>();
        UiUtils.show(mProgress);

        MsgSetMeta<VxCard, PrivateType> msgSetMeta = null;
        // Support chats send a subscription setting with the mode "JRWPS" together with the
        // subscribe. Other topics subscribe without one.
        if (mTopic != null && mTopic.getPub() != null && mTopic.getPub().chat_with != null) {
            msgSetMeta = new MsgSetMeta<VxCard, PrivateType>(
                    new MetaSetSub("", "JRWPS")
            );
        }

        return mTopic.subscribe(msgSetMeta, builder.build())
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) throws Exception {
                        // Order matters: stale subscribers are revoked, the debounced reload is
                        // flushed, and then topicSubscribed resumes the sender and starts the
                        // timer.
                        post(() -> {
                            removeOldSubscriptionsAccess();
                            endRunDelayedMessagesLoader();
                            topicSubscribed();
                        });
                        return null;
                    }
                })
                .thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                    // Subscription failed: report the error.
                    public PromisedReply<ServerMessage> onFailure(final Exception err) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setProgressIndicator(false);
                                UiUtils.hide(mProgress);
                                onSubscribeError(err);
                            }
                        });

                        return null;
                    }
                });
    }

    /**
     * Returns true when it started subscribing to the 'me' topic, so the caller stops. After that
     * subscribe and a description fetch, prepareTopicAttach runs again if 'me' is attached, and
     * otherwise only the progress stops.
     */
    private boolean attachMeTopic() {
        Topic me = mChat.getOrCreateMeTopic();
        if (me != null && !me.isAttached()) {
            mAttachedMeTopic = me;

            mAttachedMeTopic.subscribe(null,
                    mAttachedMeTopic.getMetaGetBuilder()
                            .withSub(TindeUtilsKt.getTinodeDate(), null).build())
                    .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                        @Override
                        public PromisedReply<ServerMessage> onSuccess(ServerMessage msg) throws Exception {
                            final Topic me = mAttachedMeTopic;
                            return me == null ? null : me.getMeta(me.getMetaGetBuilder().withDesc().build());
                        }
                    })
                    .thenFinally(new PromisedReply.FinalListener() {
                        @Override
                        public void onFinally() {
                            post(() -> {
                                final Topic attachedMe = mAttachedMeTopic;
                                if (attachedMe != null && attachedMe.isAttached()) {
                                    prepareTopicAttach();
                                } else {
                                    setProgressIndicator(false);
                                }
                            });
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Leaves only the 'me' topic this view attached. It returns null when there is nothing to
     * leave, so the chained step in topicDetach continues at once.
     */
    private PromisedReply<ServerMessage> detachMeTopic() {
        Topic me = mAttachedMeTopic;
        if (me == null || !me.isAttached()) {
            mAttachedMeTopic = null;
            return null;
        }

        return me.leave().thenApply(
                new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage ignored) throws Exception {
                        mAttachedMeTopic = null;
                        return null;
                    }
                });
    }

    /**
     * In supplier mode it subscribes for groups with no product and no supplier, or for joiners
     * with messages (seq > 0). Outside supplier mode every group subscribes. Any other topic is
     * only drawn from its description.
     */
    final void onGetTopicInfoSuccess() {
        // Subscribe when needed, otherwise just show the topic.

        if (isNewSupplierChat) {
            if ((mTopic.isGrpType() && mProductInfo == null && mSupplierId == null)
                    || (mTopic.isJoiner() && mTopic.getSeq() > 0)) {
                topicAttach(true);
            } else {
                setProgressIndicator(false);
                updateFormValues();
            }
        } else if (mTopic.isGrpType() || (mTopic.isJoiner() && mTopic.getSeq() > 0)) {
            topicAttach(true);
        } else {
            setProgressIndicator(false);
            updateFormValues();
        }
    }

    final void runMessagesLoader() {
        // Posting makes it safe to call from SDK and loader threads, because requestUpdateMessages
        // touches the adapter.
        post(this::requestUpdateMessages);
    }

    /**
     * Request update of message content after a short delay.
     */
    final void runDelayedMessagesLoader() {
        // While a handler exists the reload is pushed back one second. Without one the reload and
        // the last-text update run at once.
        if (mDelayedUpdateMessagesHandler != null) {
            mDelayedUpdateMessagesHandler.cancel();
            mDelayedUpdateMessagesHandler.runDelayed();
        } else {
            requestUpdateMessages();
            onUpdatedMessageLastText(mMessageLastText, mMessageLastUserId);
        }
    }

    /**
     * Stop delaying updates and update the content right away.
     */
    final void endRunDelayedMessagesLoader() {
        // Only acts when a handler is pending. It drops the handler, so later data reloads at
        // once, and it reloads immediately.
        if (mDelayedUpdateMessagesHandler != null) {
            mDelayedUpdateMessagesHandler.cancel();
            mDelayedUpdateMessagesHandler = null;
            requestUpdateMessages();
        }
    }

    /**
     * Request message loader to update content.
     */
    private void requestUpdateMessages() {
        // Restarts the adapter's loader for this topic through the activity's loader manager, and
        // must run on the UI thread.
        mMessagesAdapter.resetContent(mTopicName, BaseActivity.get(getContext()).getSupportLoaderManager());
    }

    private void onUpdatedMessageLastText(String messageText) {
        onUpdatedMessageLastText(messageText, null);
    }

    private void onUpdatedMessageLastText(String messageFromResource, String messageUserIdResource) {
        // Both fields are cleared first, so each stored value is applied at most once.
        mMessageLastUserId = null;
        mMessageLastText = null;

        if (messageFromResource != null) {
            String messageFromName = null;

            // A sender name is stored only for group messages from other users, taken from that
            // user's subscription card. Own messages and peer-to-peer messages store null.
            if (messageUserIdResource != null && mTopic.isGrpType() && !messageUserIdResource.equals(ChatDb.getInstance().getUid())) {
                Subscription<VxCard, PrivateType> messageUserSub = mTopic.getSubscription(messageUserIdResource);
                if (messageUserSub != null && messageUserSub.pub != null) {
                    messageFromName = messageUserSub.pub.fn;
                }
            }

            // Private data is reset through an empty merge, and the text and sender are then
            // written and stored.
            mTopic.getDesc().merge(new MetaSetDesc<VxCard, PrivateType>(null, new PrivateType()));
            mTopic.getPriv().put("last_message", messageFromResource);
            mTopic.getPriv().put("last_message_user", messageFromName);
            mChat.getStore().topicUpdate(mTopic);
        }
    }

    @Subscribe
    public void onChatConnectionChangedEvent(ChatEventListener.OnChatConnectionChangedEvent event){

    }

    @Subscribe
    public void onChatLoginSuccessEvent(ChatEventListener.OnChatLoginSuccessEvent event){
      // A new login refreshes a visible chat, which resolves and subscribes to the topic again.
      if (!isFragmentHidden()) {
          refresh();
      }
    }

    @Subscribe
    public void onInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent event){
        if (!isFragmentHidden()) {
            refresh();
        }
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event){
        if (!isFragmentHidden()) {
            refresh();
        }
    }

    @Subscribe
    public void onRetry(ErrorView.RetryClickedEvent event) {
        if (event.isAnotherContext(getContext())) {
            return;
        }
        boolean isChatsFragment = MainActivity.getMainActivity(getContext()).getCurrentFragment() instanceof ChatsFragment;
    }

    @Subscribe
    public void onItemClickEvent(ChatsAdapter.OnItemClickEvent event) {
    }

    @Subscribe
    public void onSignOutEvent(AuthController.SignOutEvent event) {
        // Signing out always closes the chat screen.
        removeFragment();
    }

    @Subscribe
    public void onSignedInEvent(AuthController.SignedInEvent event) {
    }

    @Subscribe
    public void onDestroySelectionModeEvent(OnDestroySelectionModeEvent event) {
        if (!isFragmentHidden()) {
            // Clears the adapter's selection when the action mode is destroyed.
            mMessagesAdapter.resetSelectedItems();
        }
    }

    @Subscribe
    public void onRequestCreateSelectionModeEvent(OnRequestCreateSelectionModeEvent event) {
        if (!isFragmentHidden()) {
            // Starts the contextual action mode. Its callback reports copy, delete and destroy
            // through the event bus.
            mSelectionModeCallback = new SelectionActionModeCallback();
            mSelectionMode = BaseActivity.get(getContext()).startSupportActionMode(mSelectionModeCallback);
        }
    }

    @Subscribe
    public void onRequestUpdateSelectionModeEvent(OnRequestUpdateSelectionModeEvent event) {
        if (isFragmentHidden() || mSelectionMode == null) {
            return;
        }
        // An empty selection ends the action mode. Otherwise the title shows the number of
        // selected messages.
        if (mMessagesAdapter.getSelectedItemsCount() == 0) {
            mSelectionMode.finish();
            mSelectionMode = null;
        } else {
            mSelectionMode.setTitle(String.valueOf(mMessagesAdapter.getSelectedItemsCount()));
        }
    }

    @Subscribe
    public void onRequestCopyMessagesEvent(OnRequestCopyMessagesEvent event) {
        if (isFragmentHidden() || mTopic == null) {
            return;
        }
        List<StoredMessage> messages = mMessagesAdapter.getSelectedItems();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        StringBuilder msgContent = new StringBuilder();

        // Sender names are added only when more than one message is copied, and only when the name
        // changes. Example: A, A, B gives "A:\nm1\n\nm2\n\nB:\nm3". A subscription with no public
        // name falls back to its private comment.
        boolean appendNames = (messages.size() > 1);
        String prevFn = null;
        for (StoredMessage msg : messages) {
            if (msgContent.length() != 0) {
                msgContent.append("\n\n");
            }
            if (appendNames) {
                Subscription<VxCard, PrivateType> sub = mTopic.getSubscription(msg.from);
                if (sub != null) {
                    String fn = sub.pub != null ? sub.pub.fn : null;
                    if (TextUtils.isEmpty(fn) && sub.priv != null) {
                        fn = sub.priv.getComment();
                    }
                    if (!TextUtils.isEmpty(fn) && !fn.equals(prevFn)) {
                        msgContent.append(fn);
                        msgContent.append(":\n");
                        prevFn = fn;
                    }
                }
            }
            msgContent.append(msg.content.toString());
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message text", msgContent.toString()));
        }
        MKToast.showShort(getContext(), R.string.chat_messages_copy_done);
        mMessagesAdapter.resetSelectedItems();
        // The selection has been reset, so this event finishes the action mode, since the count is
        // now 0.
        EventBus.postToUi(new OnRequestUpdateSelectionModeEvent());
    }

    @Subscribe
    public void onRequestDeleteMessagesEvent(OnRequestDeleteMessagesEvent event) {
        if (isFragmentHidden() || mTopic == null) {
            return;
        }
        List<StoredMessage> messages = mMessagesAdapter.getSelectedItems();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        mMessagesAdapter.resetSelectedItems();
        ArrayList<Integer> toDelete = new ArrayList<>();
        int discarded = 0;
        boolean lastMessageDeleted = false;
        // Synced messages are deleted on the server by seq. Messages that were never sent are
        // discarded locally and counted.
        for (StoredMessage msg : messages) {
            if (msg == null) {
                continue;
            }
            if (msg.isSynced()) {
                toDelete.add(msg.seq);
                // Deleting the topic's latest seq means the stored last-message preview keys are
                // removed once the deletion succeeds.
                if (mTopic.getSeq() == msg.seq) {
                    lastMessageDeleted = true;
                }
            } else {
                // Not sent yet: drop it locally.
                ChatDb.getInstance().getStore().msgDiscard(mTopic, msg.getId());
                discarded++;
            }
        }
        if (!toDelete.isEmpty()) {
            final boolean removePrivMeta = lastMessageDeleted;
            mTopic.delMessages(toDelete, true).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    runMessagesLoader();
                    EventBus.postToUi(new OnRequestUpdateSelectionModeEvent());
                    if (removePrivMeta && mTopic.getPriv() != null) {
                        mTopic.getPriv().remove("last_publish_message_error");
                        mTopic.getPriv().remove("last_publish_message_seq");
                        mTopic.getPriv().remove("last_message_user");
                        mTopic.getPriv().remove("last_message");
                        mChat.getStore().topicUpdate(mTopic);
                    }
                    return null;
                }
            });
        } else if (discarded > 0) {
            // When only local drafts were removed, the list reloads directly without a server
            // call.
            requestUpdateMessages();
        }
        EventBus.postToUi(new OnRequestUpdateSelectionModeEvent());
    }

    @Subscribe
    public void onRequestSendChatMessageEvent(MessagesAdapter.OnRequestSendChatMessageEvent event) {
        if (isFragmentHidden() || event == null || event.get() == null || mTopic == null) {
            return;
        }
        // Publishes the content from the adapter event, for example a resend. The loader runs
        // before and after the reply, and an archived topic is taken out of the archive on
        // success.
        PromisedReply<ServerMessage> promisedReply = mTopic.publish(event.get());
        runMessagesLoader();
        promisedReply
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                        if (mTopic.isArchived()) {
                            mTopic.updateArchived(false);
                        }
                        return null;
                    }
                })
                .thenFinally(new PromisedReply.FinalListener() {
                    @Override
                    public void onFinally() {
                        runMessagesLoader();
                    }
                });
    }

    @Subscribe
    public void onRequestUpdateUserInfoEvent(OnRequestUpdateUserInfoEvent event) {
        if (isFragmentHidden() || event.get() == null) {
            return;
        }
        // Requests the description of the user id carried by the event, then reloads the list so
        // new names and avatars show.
        MsgGetMeta meta = new MsgGetMeta();
        meta.setDesc(null);
        mChat.getMeta(event.get(), meta).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                runMessagesLoader();
                return null;
            }
        });
    }

    @Subscribe
    public void onRequestChatDownloadEvent(MessagesAdapter.OnRequestChatDownloadEvent event) {
        if (isFragmentHidden() || event == null || event.get() == null) {
            return;
        }
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File destination = new File(downloadsDir, event.getFname());
        // The file name comes from the message, so the resolved target must stay inside the public
        // downloads folder. A name such as "../x" is dropped without a download.
        if (!isInsideFolder(downloadsDir, destination)) {
            return;
        }
        downloadsDir.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(event.get());
        // Every download carries the chat's HTTP origin plus any headers the event provides.
        request.addRequestHeader("Origin", mChat.getHttpOrigin());
        if (event.getHeaders() != null) {
            for (Map.Entry<String, String> entry : event.getHeaders().entrySet()) {
                request.addRequestHeader(entry.getKey(), entry.getValue());
            }
        }
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // Downloads go through the system DownloadManager over mobile or Wi-Fi, not while roaming,
        // with a notification when they finish.
        downloadManager.enqueue(request
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setMimeType(event.getMime())
                .setAllowedOverRoaming(false)
                .setTitle(event.getFname())
                .setDescription(getResources().getString(R.string.chat_download_title))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setVisibleInDownloadsUi(true)
                .setDestinationUri(Uri.fromFile(destination)));
    }

    /**
     * Compares canonical paths, and a separator is added to the base first, so "/dl2/x" is not
     * taken as inside "/dl". Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void onScreenVisibilityChanged(boolean visible) {
        // Becoming visible records analytics and refreshes, which attaches the topic. Becoming
        // hidden stops the progress and detaches, leaving the topic and disconnecting.
        if (visible) {
            MKAnalytics.get().pushEvent(EventType.CHAT_TOPIC);
            AnalyticsUtils.getHelper().chatMessagesOpen(getContext(), mTopicName, mProductInfo);
            refresh();
        } else {
            setProgressIndicator(false);
            topicDetach();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bus events arrive only while the view is attached to a window.
        EventBus.register(this);

        if (mEmptyAdapterDataObserver != null) {
            mMessagesAdapter.registerAdapterDataObserver(mEmptyAdapterDataObserver);
        }

        mEditor.setKeyBoardInputCallbackListener((inputContentInfo, flags, opts) ->
                attachContentFromKeyboard(inputContentInfo, flags, opts));

        mRefresh.setOnRefreshListener(this);

        mList.addOnScrollListener(mOnScrollListener);

        // The sender is created paused, so syncs queue until topicSubscribed. A topic that already
        // exists but is not attached is refreshed here.
        if (mMessageSender == null) {
            mMessageSender = new PausableSingleThreadExecutor();
            mMessageSender.pause();
            if (mTopic != null && !mTopic.isAttached()) {
                refresh();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the topic first, then drops listeners. shutdownNow discards syncs that were
        // queued but not yet run.
        topicDetach();

        EventBus.unregister(this);

        mEditor.setKeyBoardInputCallbackListener(null);

        if (mEmptyAdapterDataObserver != null) {
            mMessagesAdapter.unregisterAdapterDataObserver(mEmptyAdapterDataObserver);
        }

        mRefresh.setOnRefreshListener(null);

        mList.removeOnScrollListener(mOnScrollListener);
        // Passing a null topic name resets the adapter's content.
        mMessagesAdapter.resetContent(null, BaseActivity.get(getContext()).getSupportLoaderManager());

        if (mMessageSender != null) {
            mMessageSender.shutdownNow();
            mMessageSender = null;
        }
    }

    private void topicDetach() {
        if (mMessageSender != null) {
            // Pausing holds queued syncs until a later subscribe resumes the executor.
            mMessageSender.pause();
        }
        // Listening for messages from this topic is not interesting anymore.
        mChat.removeListener(mChatEventListener);
        // Cancelling the timer stops read notes. Delivery receipts scheduled later on it fail with
        // IllegalStateException, which sendReadNotification catches.
        if (mNoteTimer != null) {
            mNoteTimer.cancel();
            mNoteTimer = null;
        }

        if (mTopic != null) {
            // Detach listener from the topic.
            mTopic.setListener(null);

            // Leaves the attached topic, then the 'me' topic this view attached, and disconnects
            // in the finally step. Every path here ends in disconnect.
            if (mTopic.isAttached()) {
                mTopic.leave()
                        .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                            @Override
                            public PromisedReply<ServerMessage> onSuccess(ServerMessage msg) {
                                return detachMeTopic();
                            }
                        })
                        .thenFinally(new PromisedReply.FinalListener() {
                            @Override
                            public void onFinally() {
                                mChat.disconnect();
                            }
                        });
            } else {
                mChat.disconnect();
            }
        } else {
            mChat.disconnect();
        }
    }

    public void syncMessages(final long seq) {
        // Without an executor, that is while not attached to a window, the request is dropped.
        if (mMessageSender == null) {
            return;
        }

        // Work is queued on the single-thread executor, so syncs run one at a time and in order.
        mMessageSender.submit(() -> syncMessagesNow(seq));
    }

    private void syncMessagesNow(final long seq) {
        // A seq of 0 or more syncs that one message, and a negative seq (topicSubscribed passes
        // -1) syncs every pending message.
        PromisedReply<ServerMessage> msgSentResult = seq >= 0 ?
                mTopic.syncOne(seq) :
                mTopic.syncAll();

        msgSentResult
                .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                        // A non-null reply clears the error flag, records the latest seq, stores
                        // the topic and reloads the list.
                        if (result != null) {
                            mTopic.getDesc().merge(new MetaSetDesc<VxCard, PrivateType>(null, new PrivateType()));
                            mTopic.getPriv().remove("last_publish_message_error");
                            mTopic.getPriv().put("last_publish_message_seq", String.valueOf(mTopic.getSeq()));
                            mChat.getStore().topicUpdate(mTopic);
                            runMessagesLoader();
                        }
                        return null;
                    }
                });
        msgSentResult
                .thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onFailure(Exception err) {
                        // The error flag is set only for a single-message sync. A failed full sync
                        // leaves the flag as it was.
                        if (seq >= 0) {
                            mTopic.getDesc().merge(new MetaSetDesc<VxCard, PrivateType>(null, new PrivateType()));
                            mTopic.getPriv().put("last_publish_message_error", Boolean.TRUE.toString());

                            mChat.getStore().topicUpdate(mTopic);
                        }
                        return null;
                    }
                });
        msgSentResult
                .thenFinally(new PromisedReply.FinalListener() {
                    @Override
                    public void onFinally() {
                        setProgressIndicator(false);
                    }
                });
    }

    // Called when the topic is subscribed to.
    public void topicSubscribed() {
        // Called on the UI thread once the topic is attached, either right after a subscribe or
        // from setupTopic for a topic that is already attached.
        setProgressIndicator(false);

        // Resuming lets the queued syncs run, and syncMessages(-1) then sends every pending
        // message.
        if (mMessageSender != null) {
            mMessageSender.resume();
            syncMessages(-1);
        }

        updateMenu();

        updateFormValues();

        // Unread messages clear the notifications and set the first-unread marker to read + 1.
        if (mTopic.getUnreadCount() > 0) {
            removeNotifications();
            mMessagesAdapter.setFirstUnreadMessagesSeqId(mTopic.getRead() + 1);
        }

        if (mIsFirstSubscription) {
            mIsFirstSubscription = false;
        }

        // The timer is created only once per attach. It starts after one second and fires every
        // second.
        if (mNoteTimer == null) {
            mNoteTimer = new Timer();
            // Mark messages as read.
            mNoteTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendReadNotification();
                }
            }, 1000, 1000);
        }
    }

    private void removeNotifications() {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification of the app, not only those of this topic.
        if (mTopic != null && notificationManager != null && mTopic.getUnreadCount() != 0) {
            // Removing all notifications because the current topic has just been read.
            notificationManager.cancelAll();
        }
    }

    private void showSendMessagePanel() {
        // Show editor panel
        UiUtils.show(mSendMessagePanel);

        if (sendMessageRequestFocus) {
            // Put the focus on input field.
            sendMessageRequestFocus = false;
            // The flag set by the support-chat takeover is cleared, so the keyboard opens only
            // once.
            KeyboardUtils.showSoftKeyboard(mEditor, true);
        }
    }

    /**
     * The progress sink for uploads. Its methods are called from loader background threads, so UI
     * work is posted.
     */
    public class UploadProgress {

        public UploadProgress() {
        }

        public void onStart(long msgId) {
            runMessagesLoader();
        }

        public boolean onProgress(int loaderId, long msgId, long loaded, long total) {
            // The first report maps the message to its loader. A report from a different loader
            // for the same message returns false, and reportUploadProgress then cancels that
            // upload.
            Integer existingLoaderId = mMessagesAdapter.getLoaderMapping(msgId);

            if (existingLoaderId == null) {
                mMessagesAdapter.addLoaderMapping(msgId, loaderId);

            } else if (existingLoaderId != loaderId) {
                return false;
            }

            post(() -> dispatchProgress(loaderId, msgId, loaded, total));
            return true;
        }

        private void dispatchProgress(int loaderId, long msgId, long loaded, long total) {
            uploadProgress(loaderId, msgId, loaded, total);
        }
    }

    private void uploadProgress(int loaderId, long msgId, long loaded, long total) {
        // изменение прогресса на сообщении при его загрузке на сервер
        int from = mMessageViewLayoutManager.findFirstVisibleItemPosition();
        int to = mMessageViewLayoutManager.findLastVisibleItemPosition();

        if (to != -1) {
            int position = mMessagesAdapter.getItemPositionById(msgId, from, to);
            if (position >= 0) {
                // The payload is the fraction loaded / total when total > 0, otherwise the raw
                // byte count. Example: 256 of 1024 bytes gives 0.25.
                Object item = loaded;
                if (total > 0) {
                    item = (float) loaded / (float) total;
                }
                mMessagesAdapter.notifyItemChanged(position, item);
            }
        }
    }

    /**
     * Loader that uploads an attachment in the background.
     */
    public static class FileUploader extends AsyncTaskLoader<MessagesView.UploadResult> {

        private final MkChat mChat;
        private final String mTopicName;
        private final Uri mUri;
        private final int mRequestCode;
        /**
         * The draft message id, created on the first start. It stays positive, so a restart reuses
         * the same draft.
         */
        private long msgId;
        /**
         * Static and weak. It is shared by every uploader and set by the latest view in
         * onFinishInflate.
         */
        private static WeakReference<UploadProgress> sProgress;

        /**
         * The cached result. When it is present, onStartLoading delivers it without uploading
         * again.
         */
        private MessagesView.UploadResult mResult = null;

        public FileUploader(Context context, MkChat chat, String topicName, Uri uri, int requestCode) {
            super(context);
            mChat = chat;
            mTopicName = topicName;
            mUri = uri;
            mRequestCode = requestCode;
        }

        public static void setProgressHandler(UploadProgress progress) {
            sProgress = new WeakReference<>(progress);
        }

        @Override
        public void onStartLoading() {
            // Three cases: a cached result is delivered, a first start creates an empty draft and
            // reports it, and a start with a draft but no result loads again.
            if (mResult != null) {
                // We have a cached result, return it right away.
                deliverResult(mResult);
            } else if (msgId <= 0) {
                // This is a first call, perform upload.
                msgId = ChatDb.getInstance()
                        .getStore()
                        .msgDraft(mChat.getTopic(mTopicName), new Drafty());

                UploadProgress progress = sProgress.get();
                if (progress != null) {
                    progress.onStart(msgId);
                }

                forceLoad();
            } else {
                forceLoad();
            }
        }

        @Override
        public void onStopLoading() {
            super.onStopLoading();
            // Stopping cancels the load in progress.
            cancelLoad();
        }

        @Override
        public MessagesView.UploadResult loadInBackground() {
            // Runs on the loader's background thread. The result is cached, so a later load
            // returns the same object, and onLoadFinished checks its processed flag.
            if (mResult == null) {
                mResult = MessagesView.doUpload(mChat, getId(), getContext(), msgId, mTopicName, mUri, mRequestCode, sProgress);
            }
            return mResult;
        }
    }

    /**
     * msgId -1 means no message exists. error holds the text shown to the user, and processed
     * guards against handling the result twice.
     */
    public static class UploadResult {
        String error;
        long msgId = -1;

        boolean processed = false;

        @Override
        public String toString() {
            return "msgId=" + msgId + ", error='" + error + '\'';
        }
    }

    /**
     * Uploads one attachment on a background thread. It updates the draft created by the loader,
     * sends files and full images out of band, keeps images in band as previews, and finally marks
     * the draft ready or discards it.
     */
    public static MessagesView.UploadResult doUpload(MkChat chat, int loaderId, Context context, long msgId, String topicName, Uri uri, int requestCode, WeakReference<UploadProgress> progress) {
        MessagesView.UploadResult result = new MessagesView.UploadResult();

        Storage store = ChatDb.getInstance()
                .getStore();

        // The draft id is kept in the result so that discardDraft and the final step can act on
        // it.
        result.msgId = msgId;

        if (uri == null) {
            // A null URI discards the draft and returns an error. discardDraft then sets msgId to
            // -1.
            result.error = "Null URI";
            // The draft created in onStartLoading is discarded on this path.
            discardDraft(store, chat.getTopic(topicName), result);
            return result;
        }

        final ComTopic<VxCard> topic = (ComTopic<VxCard>) chat.getTopic(topicName);

        // Stream read into the message body.
        InputStream is = null;
        // Stream uploaded out of band.
        InputStream uploadStream = null;
        ByteArrayOutputStream baos = null;
        Drafty msg = null;
        boolean success = false;

        try {
            // Name, size, MIME type and orientation come from the content details. A missing name
            // gets a default name.
            BaseBundle fileDetails = ImageUtils.getFileDetails(context, uri);
            String filename = fileDetails.getString("name");
            long size = fileDetails.getLong("size");
            String mimeType = fileDetails.getString("mime");
            int imageRotationToValidate = fileDetails.getInt("orientation");

            // A zero size is rejected as an invalid file, and the draft is discarded.
            if (size == 0) {
                result.error = context.getString(R.string.invalid_file);
                discardDraft(store, topic, result);
                return result;
            }

            if (filename == null) {
                filename = context.getString(R.string.default_attachment_name);
            }

            ContentResolver resolver = context.getContentResolver();
            int width = 0;
            int height = 0;

            // A bounds-only decode reads the dimensions without pixels. The stream is then
            // reopened for the real decode, because the first read consumes it.
            if (requestCode == MessagesView.ACTION_ATTACH_IMAGE) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                is = resolver.openInputStream(uri);
                BitmapFactory.decodeStream(is, null, opt);
                is.close();

                is = resolver.openInputStream(uri);

                // Scale image down to speed up upload.
                Bitmap bmp = MessagesView.scaleBitmap(is, imageRotationToValidate, opt.outWidth, opt.outHeight, MessagesView.MAX_IMAGE_WIDTH_LARGE);
                is.close();
                // Small GIFs are uploaded from a fresh stream of the original bytes. Everything
                // else is re-encoded, and size becomes the re-encoded size, for example a 5 MB
                // photo re-encoded to 1.2 MB counts as 1.2 MB.
                if ("image/gif".equals(mimeType) &&
                        ((opt.outWidth + opt.outHeight) <= MessagesView.MAX_GIF_IMAGE_LARGE)) {
                    // Small GIFs are uploaded as they are.
                    uploadStream = resolver.openInputStream(uri);
                } else {
                    ByteArrayOutputStream bos = bitmapToStream(bmp, mimeType);
                    size = bos.size();
                    uploadStream = new ByteArrayInputStream(bos.toByteArray());
                }
                // The preview is at most 512 pixels on its longer side, and its size becomes the
                // width and height of the in-band image.
                Bitmap scaledBmp = MessagesView.scaleBitmapPreview(bmp, MessagesView.MAX_IMAGE_WIDTH_PREVIEW);

                width = scaledBmp.getWidth();
                height = scaledBmp.getHeight();

                // When the preview is a new bitmap, its encoding becomes the in-band bytes. When
                // it is the same bitmap, the prepared upload stream becomes the in-band bytes and
                // a fresh encoding is uploaded instead.
                if (bmp != scaledBmp) {
                    bmp.recycle();
                    is = new ByteArrayInputStream(bitmapToStream(scaledBmp, mimeType).toByteArray());
                    scaledBmp.recycle();
                } else {
                    is = uploadStream;
                    uploadStream = new ByteArrayInputStream(bitmapToStream(bmp, mimeType).toByteArray());
                    bmp.recycle();
                }
            }

            // Size limit check: 8 MiB, using the re-encoded size for images.
            if (size <= MessagesView.MAX_ATTACHMENT_SIZE) {
                if (is == null) {
                    is = resolver.openInputStream(uri);
                }

                if (requestCode == MessagesView.ACTION_ATTACH_FILE) {
                    // The draft first shows a placeholder attachment that points at the local URI
                    // with size -1. The final message is built from the server URL only when the
                    // upload returns code 200.
                    store.msgDraftUpdate(topic, result.msgId, draftyAttachment(mimeType, filename, uri.toString(), -1L));

                    UploadProgress progressUI = progress.get();
                    if (progressUI != null) {
                        progressUI.onStart(result.msgId);
                    }

                    final MKLargeFileHelper uploader = chat.getFileUploader();
                    MsgServerCtrl ctrl = uploader.upload(is, filename, mimeType, size,
                            (sent, total) -> reportUploadProgress(progress, loaderId, result, uploader, sent, total));
                    success = ctrl != null && ctrl.code == 200;
                    msg = success ? draftyAttachment(mimeType, filename, ctrl.getStringParam("url", null), size) : null;
                } else {
                    // Other requests read the whole stream into memory in 16 KiB chunks.
                    baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[16384];

                    int read;
                    while ((read = is.read(buffer)) > 0) {
                        baos.write(buffer, 0, read);
                    }

                    byte[] bits = baos.toByteArray();
                    if (requestCode == MessagesView.ACTION_ATTACH_FILE) {
                        store.msgDraftUpdate(topic, result.msgId, draftyFile(mimeType, bits, filename));
                        success = true;

                        UploadProgress progressUI = progress.get();
                        if (progressUI != null) {
                            progressUI.onStart(result.msgId);
                        }
                    } else {
                        // When the dimensions are still unknown, a bounds-only decode of the bytes
                        // supplies them.
                        if (width == 0) {
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            opt.inJustDecodeBounds = true;
                            InputStream bitsStream = new ByteArrayInputStream(bits);
                            BitmapFactory.decodeStream(bitsStream, null, opt);
                            bitsStream.close();

                            width = opt.outWidth;
                            height = opt.outHeight;
                        }

                        // The in-band image is stored in the draft first, so the message can be
                        // sent even when the full upload fails.
                        msg = draftyImage(mimeType, bits, width, height, filename);
                        store.msgDraftUpdate(topic, result.msgId, msg);
                        // The in-band draft is stored: the message is sent even if the full image is not uploaded.
                        success = true;

                        UploadProgress progressUI = progress.get();
                        if (progressUI != null) {
                            progressUI.onStart(result.msgId);
                        }

                        boolean uploaded = false;
                        if (uploadStream != null) {
                            final MKLargeFileHelper uploader = chat.getFileUploader();
                            MsgServerCtrl ctrl = uploader.upload(uploadStream, filename, mimeType, size,
                                    (sent, total) -> reportUploadProgress(progress, loaderId, result, uploader, sent, total));
                            // A successful upload adds the server reference and the uploaded size
                            // to the first entity, which is the image. When the upload fails, msg
                            // becomes null, so msgReady gets no replacement content and the
                            // preview update below is skipped.
                            if (ctrl != null && ctrl.code == 200) {
                                if (ctrl.getStringParam("url", null) != null) {
                                    msg.getEntities()[0].getData().put("ref", ctrl.getStringParam("url", null));
                                }
                                if (size > 0) {
                                    msg.getEntities()[0].getData().put("size", size);
                                }
                                uploaded = true;
                            }
                        }
                        if (!uploaded) {
                            msg = null;
                        }
                    }
                }
            } else {
                result.error = context.getString(R.string.attachment_too_large);
                success = false;
            }
        } catch (IOException | NullPointerException | OutOfMemoryError ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            result.error = ex.getMessage();
            msg = null;
        } finally {
            // Each stream is closed on its own, so a failing close does not skip the others.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                    // Empty
                }
            }

            if (uploadStream != null) {
                try {
                    uploadStream.close();
                } catch (IOException ignored) {
                    // Empty
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException ignored) {
                    // Empty
                }
            }
        }

        // A successful upload marks the draft ready and stores its text as the topic's last
        // message, with no sender. Otherwise the draft is discarded and msgId becomes -1, which
        // onLoadFinished treats as not sent.
        if (result.msgId > 0) {
            if (success) {
                store.msgReady(topic, result.msgId, msg);

                if (msg != null && topic != null) {
                    topic.getDesc().merge(new MetaSetDesc<VxCard, PrivateType>(null, new PrivateType()));
                    topic.getPriv().put("last_message", msg.toString());
                    topic.getPriv().remove("last_message_user");
                    store.topicUpdate(topic);
                }

            } else {
                store.msgDiscard(topic, result.msgId);
                result.msgId = -1;
            }
        }

        return result;
    }

    /**
     * Discards only once, because msgId is set to -1 afterwards.
     */
    private static void discardDraft(Storage store, Topic topic, UploadResult result) {
        if (result.msgId > 0) {
            store.msgDiscard(topic, result.msgId);
            result.msgId = -1;
        }
    }

    private static void reportUploadProgress(WeakReference<UploadProgress> progress, int loaderId, UploadResult result,
                                             LargeFileHelper uploader, long sent, long total) {
        // The upload is cancelled only when the view is alive and rejects the report. A collected
        // view lets the upload continue without progress.
        UploadProgress progressUI = progress.get();
        if (progressUI != null && !progressUI.onProgress(loaderId, result.msgId, sent, total)) {
            uploader.cancel();
        }
    }

    public static ByteArrayOutputStream bitmapToStream(Bitmap bitmap, String mimeType) {
        Bitmap.CompressFormat compressFormat;
        // Only JPEG sources stay JPEG, and every other type is encoded as PNG. Android's PNG
        // encoder ignores the quality value of 75.
        if ("image/jpeg".equals(mimeType)) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, 75, stream);

        return stream;
    }

    /**
     * The text is the file name. ref is the local URI or the server URL, and size is -1 while it
     * is unknown.
     */
    private static Drafty draftyAttachment(String mimeType, String name, String ref, long size) {
        Drafty msg = new Drafty();
        msg.txt = name;

        msg.attachFile(mimeType, name, ref, size);

        return msg;
    }

    /**
     * Embeds the file bytes in the message itself, with the name as its text.
     */
    private static Drafty draftyFile(String mimeType, byte[] bits, String name) {
        Drafty draft = new Drafty();
        draft.txt = name;
        draft.attachFile(mimeType, bits, name);
        return draft;
    }

    private static Drafty draftyImage(String mimeType, byte[] bits, int width, int height, String name) {
        Drafty draft = Drafty.parse(" "); // Can not send completely empty content, so sending a space.
        // The image entity is inserted at offset 0, so it comes before the single space.
        draft.insertImage(0, mimeType, bits, width, height, name);
        return draft;
    }

    public static Bitmap scaleBitmap(InputStream is, int rotate,
                                     int origWidth, int origHeight, int maxDimensions) {
        // A null stream gives null. Zero original dimensions fall back to a plain decode with no
        // scaling.
        if (is == null) {
            return null;
        }

        if (origWidth == 0 || origHeight == 0) {
            return BitmapFactory.decodeStream(is, null, null);
        }

        int targetWidth = origWidth;
        int targetHeight = origHeight;
        // The longer side is capped at maxDimensions and the other side follows, using integer
        // division. Example: 4000x3000 with a 3072 cap gives 3072x2304.
        if (origWidth >= origHeight) {
            if (origWidth > maxDimensions) {
                targetWidth = maxDimensions;
                targetHeight = origHeight * targetWidth / origWidth;
            }
        } else {
            if (origHeight > maxDimensions) {
                targetHeight = maxDimensions;
                targetWidth = origWidth * targetHeight / origHeight;
            }
        }

        // Scale matrix, if the image needs to be resized.
        Matrix scaleMatrix = null;
        if (origWidth != targetWidth || origHeight != targetHeight) {
            scaleMatrix = new Matrix();
            // The scale is computed against the original dimensions and adjusted to the size of
            // the decoded bitmap after decoding.
            scaleMatrix.setScale(1.f * targetWidth / origWidth, 1.f * targetHeight / origHeight);
        }
        // The rotation is added after the scale, and only for values greater than 1.
        if (rotate > 1) {
            // Then apply rotation if necessary.
            if (scaleMatrix == null) {
                scaleMatrix = new Matrix();
            }
            scaleMatrix.postRotate(rotate);
        }

        BitmapFactory.Options options = null;
        int scale = Math.min((int) ((float) origWidth / targetHeight), (int) ((float) origHeight / targetHeight));
        if (scale > 1) {
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
        }

        // With no scale and no rotation the image is decoded as it is, without the sample options.
        if (scaleMatrix == null) {
            // No need to rescale or rotate bitmap.
            return BitmapFactory.decodeStream(is, null, null);
        }

        Bitmap srcBitmap = BitmapFactory.decodeStream(is, null, options);
        // createBitmap below crops to the decoded size, and the decoder may round inSampleSize
        // down, so the real decoded size is used.
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        // Pre-scaling maps the sampled bitmap back to original coordinates, so the earlier scale
        // still gives the target size. Example: 4000 wide decoded at 2000 is pre-scaled by 2, then
        // scaled by 0.768, giving 3072.
        scaleMatrix.preScale(1.f * origWidth / srcWidth, 1.f * origHeight / srcHeight);

        return Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, scaleMatrix, true);
    }

    // Scale bitmap to make a small bitmap for use as preview. If image is
    // smaller than targetDimensions, it's not scaled.
    public static Bitmap scaleBitmapPreview(Bitmap bmp, int targetDimensions) {
        if (bmp == null) {
            return null;
        }

        // Returns the same bitmap object when no scaling is needed, and doUpload relies on that in
        // its bmp != scaledBmp check. Example: 3072x2304 with 512 gives 512x384.
        int origWidth = bmp.getWidth();
        int origHeight = bmp.getHeight();

        if (origWidth == 0 || origHeight == 0) {
            return bmp;
        }

        int targetWidth = origWidth;
        int targetHeight = origHeight;
        if (origWidth >= origHeight) {
            if (origWidth > targetDimensions) {
                targetWidth = targetDimensions;
                targetHeight = origHeight * targetWidth / origWidth;
            }
        } else {
            if (origHeight > targetDimensions) {
                targetHeight = targetDimensions;
                targetWidth = origWidth * targetHeight / origHeight;
            }
        }

        if (origWidth != targetWidth || origHeight != targetHeight) {
            Matrix mScaleMatrix = new Matrix();
            mScaleMatrix.setScale(1.f * targetWidth / origWidth, 1.f * targetHeight / origHeight);
            bmp = Bitmap.createBitmap(bmp, 0, 0, origWidth, origHeight, mScaleMatrix, true);
        }

        return bmp;
    }

    public interface IFinishChat {
        void finish();
    }

    /**
     * Action items are not handled here. They are posted as bus events that the attached view
     * handles, and destroying the mode posts an event that clears the selection.
     */
    public static class SelectionActionModeCallback implements ActionMode.Callback {
        private SelectionActionModeCallback() {
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.actions_chat_messages_selected, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu did not change.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_copy: {
                    EventBus.post(new OnRequestCopyMessagesEvent());
                    return true;
                }
                case R.id.action_delete: {
                    EventBus.post(new OnRequestDeleteMessagesEvent());
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            EventBus.post(new OnDestroySelectionModeEvent());
        }
    }

    public void onRunDelayedMessagesLoader(Handler handler) {
        // Ticks from a handler that was replaced or set to null are ignored. Only the current
        // handler's tick reloads and applies the pending last text.
        if (handler == mDelayedUpdateMessagesHandler) {
            requestUpdateMessages();
            onUpdatedMessageLastText(mMessageLastText, mMessageLastUserId);
        }
    }

    /**
     * Load the next portion of messages.
     */
    @Override
    public void onRefresh() {
        // Swipe-to-refresh loads older messages. A hidden screen only stops the spinner, and a
        // missing topic is recorded and closes the screen.
        if (isFragmentHidden()) {
            setProgressIndicator(false);
            return;
        }

        if (mTopic == null) {
            setProgressIndicator(false);
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("topic null"));
            removeFragment();
            return;
        }

        // An older page that is already cached locally is queued on the adapter's loader.
        // Otherwise 24 earlier messages are fetched from the server, with data events debounced
        // until the fetch ends.
        if (mMessagesAdapter.loadNextPage(BaseActivity.get(getContext()).getSupportLoaderManager()) || StoredTopic.isAllDataLoaded(mTopic)) {
            // Page indeed has been queued to the loader or all data is loaded
            setProgressIndicator(false);
        } else {
            mDelayedUpdateMessagesHandler = new MessagesView.DelayedUpdateMessagesHandler(this);
            try {
                mTopic.getMeta(mTopic.getMetaGetBuilder().withEarlierData(24).build())
                        .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                            @Override
                            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                                post(() -> {
                                    setProgressIndicator(false);
                                    endRunDelayedMessagesLoader();
                                });
                                return null;
                            }
                        }, new PromisedReply.FailureListener<ServerMessage>() {
                            @Override
                            public PromisedReply<ServerMessage> onFailure(Exception err) {
                                post(() -> {
                                    setProgressIndicator(false);
                                    mDelayedUpdateMessagesHandler = null;
                                });
                                return null;
                            }
                        });
            } catch (Exception ex) {
                // A synchronous failure drops the delayed handler and stops the spinner, as the
                // asynchronous failure path does.
                mDelayedUpdateMessagesHandler = null;
                setProgressIndicator(false);
            }
        }
    }

    /**
     * Show or hide refresh progress indicator
     *
     * @param refresh controls appearance of the progress indicator
     */
    public void setProgressIndicator(boolean refresh) {
        // Does nothing while hidden, so neither the spinner nor mIsRefreshing changes.
        if (isFragmentHidden()) {
            return;
        }

        mIsRefreshing = refresh;
        mRefresh.setRefreshing(refresh);
    }

    final void removeFragment() {
        // Closes the hosting fragment only when it still exists and the activity is alive.
        BaseFragment fragment = (mFragment != null) ? mFragment.get() : null;
        if (fragment != null && !BaseActivity.isActivityDestroyed(getContext())) {
            fragment.removeFragment(getContext());
        }
    }

    /**
     * One worker thread with an unbounded queue. While paused, beforeExecute blocks the worker
     * before each task, so tasks queued during a pause keep their order and run after resume.
     */
    public static class PausableSingleThreadExecutor extends ThreadPoolExecutor {
        private boolean isPaused;
        private ReentrantLock pauseLock = new ReentrantLock();
        private Condition unpaused = pauseLock.newCondition();

        public PausableSingleThreadExecutor() {
            super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        @Override
        public void beforeExecute(Thread thread, Runnable runnable) {
            super.beforeExecute(thread, runnable);
            pauseLock.lock();
            try {
                while (isPaused) {
                    unpaused.await();
                }
            } catch (InterruptedException e) {
                // An interrupt, for example from shutdownNow, sets the thread's interrupt flag
                // again and lets the task run.
                thread.interrupt();
            } finally {
                pauseLock.unlock();
            }
        }

        /**
         * Affects only tasks that have not started yet. A task already running finishes.
         */
        public void pause() {
            pauseLock.lock();
            try {
                isPaused = true;
            } finally {
                pauseLock.unlock();
            }
        }

        public void resume() {
            pauseLock.lock();
            try {
                isPaused = false;
                // Wakes the worker blocked in beforeExecute.
                unpaused.signalAll();
            } finally {
                pauseLock.unlock();
            }
        }
    }

    /**
     * Carries the id of the user whose description should be fetched again.
     */
    public static class OnRequestUpdateUserInfoEvent extends EventBus.Event<String> {
        public OnRequestUpdateUserInfoEvent(String userId) {
            super(userId);
        }
    }

    /**
     * The payload-free events below are posted by the action mode callback and by the copy and
     * delete handlers, and each is handled by the attached view.
     */
    public static class OnRequestUpdateSelectionModeEvent {
    }

    public static class OnDestroySelectionModeEvent {
    }

    public static class OnRequestCreateSelectionModeEvent {
    }

    public static class OnRequestDeleteMessagesEvent {
    }

    public static class OnRequestCopyMessagesEvent {
    }
}

/*
 * Displays and drives a single chat topic inside a fragment. It resolves the topic named in the
 * fragment arguments, or first asks the REST API to create a support chat, subscribes to it
 * through the Tinode client, shows messages through MessagesAdapter, and sends text, product cards
 * and attachments. Becoming visible calls refresh, which runs setupTopic, then prepareTopicAttach
 * (attaching the "me" topic first if needed), a description fetch, onGetTopicInfoSuccess and
 * topicAttach; topicSubscribed then resumes the paused sync executor and starts a one-second
 * read-notification timer, and becoming hidden reverses this in topicDetach. Attachments go
 * through a LoaderManager loader whose FileUploader calls the static doUpload off the UI thread
 * and reports progress back through UploadProgress. Promise, timer and listener callbacks hand UI
 * work to the main thread with post, and bus events drive selection mode, copy, delete, downloads
 * and activity results.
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
import android.view.MenuInflater;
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
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.MetaSetDesc;
import co.tinode.tinodesdk.model.MetaSetSub;
import co.tinode.tinodesdk.model.MsgGetMeta;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgServerInfo;
import co.tinode.tinodesdk.model.MsgServerPres;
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
import ua.telviro.data.rest.entities.api2.chat.ChatStartSupportAgents;
import ua.telviro.data.rest.entities.api2.chat.ChatSupportType;
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat;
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
 * Acts as its own swipe-to-refresh listener for paging older messages and as a screen-visibility
 * handler that attaches or detaches the topic; back presses are never consumed.
 */
public class LandingMessagesView extends RelativeLayout implements OnBackPressHandler, OnScreenVisibilityHandler, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size for message requests. topicAttach rounds it up in whole pages to cover all unread
     * messages, and onRefresh asks the server for this many earlier messages when the local cache
     * has no next page.
     */
    private static final int MESSAGES_TO_LOAD = 24;
    private static final long MAX_INBAND_ATTACHMENT_SIZE = 1024 * 128;
    /**
     * Upper bound of 8,388,608 bytes, checked in doUpload against the final upload size; for
     * images that is the size after re-encoding, so a large photo that shrinks below it is still
     * accepted.
     */
    private static final long MAX_ATTACHMENT_SIZE = 1024 * 1024 * 8;

    /**
     * Longest side, in pixels, of the preview image embedded in the message itself.
     */
    private static final int MAX_IMAGE_WIDTH_PREVIEW = 512;
    /**
     * Longest side of the image actually uploaded; scaleBitmap shrinks larger pictures to it while
     * keeping the aspect ratio.
     */
    private static final int MAX_IMAGE_WIDTH_LARGE = 3072;
    /**
     * Compared with width plus height, not with the longest side: a 600x400 GIF sums to 1000 and
     * is uploaded with its original bytes, keeping the animation, while a 700x400 GIF sums to 1100
     * and is re-encoded as a still bitmap.
     */
    private static final int MAX_GIF_IMAGE_LARGE = 1024;

    /**
     * Request codes for the attach pickers; they round-trip through startActivityForResult and
     * come back in onResult, and doUpload also uses them to choose between the image path and the
     * plain file path.
     */
    private static final int ACTION_ATTACH_IMAGE = 731;
    private static final int ACTION_ATTACH_FILE = 721;
    /**
     * Permission request codes, matched in onResultPermissionsEvent to open the matching picker
     * once storage access is granted.
     */
    private static final int ACTION_PERMISSION_ATTACH_FILE = 722;
    private static final int ACTION_PERMISSION_ATTACH_IMAGE = 732;

    /**
     * Countdown in read-notification timer ticks, one per second: after a key-press notice the
     * typing status is cleared about five seconds later unless another key press resets it.
     */
    private static final int HIDE_TYPING_INDICATOR_TIMER_COUNT = 5;
    private static final int TYPING_INDICATOR_DURATION = 4000;

    /**
     * Seed for loader ids. Each attachment does ++mUniqueCounter before initLoader, so every
     * upload gets a fresh id; reusing an id would make LoaderManager hand back the existing loader
     * instead of starting a new upload.
     */
    private int mUniqueCounter = new Random().nextInt();

    /**
     * Action mode shown while messages are selected; it is finished and cleared when the selection
     * count drops to zero.
     */
    private ActionMode mSelectionMode;

    private ActionMode.Callback mSelectionModeCallback;

    /**
     * Written on the UI thread by updateTypingIndicator and decremented on the Timer thread by
     * sendReadNotification, hence volatile.
     */
    private volatile int mHideTypingTimerCount;

    /**
     * Hosting fragment, held weakly; isFragmentHidden treats a cleared reference the same as a
     * hidden fragment.
     */
    @Inject
    WeakReference<BaseFragment> mFragment;
    @Inject
    BaseActivity mBaseActivity;
    @Inject
    RestApi mRestApi;
    @Inject
    MkChat mChat;
    @Inject
    DeepLinkDispatcher mDeepLinkDispatcher;
    @Inject
    MessagesTitleToolbar mTitleView;
    @Inject
    HostProvider mHostProvider;
    @Inject
    AuthController mAuthController;
    @Inject
    ChatMessagesMenuController mMenuController;

    MKAppCompatEditText mEditor;
    View mSendButton;
    RecyclerView mList;
    SwipeRefreshLayout mRefresh;
    View mSendMessagePanel;
    View mPeersMessagingDisabled;
    View mAnswerSupportChatDisabled;
    View mSendMessageDisabled;
    TextView mMessagesEmptyText;
    View mSendProductMessage;
    MKImageView mSendProductMessageImg;
    TextView mSendProductMessageName;
    View mMessagesEmpty;
    View mMessagesEmptyGroup;
    View mMessagesEmptyGroupOwner;
    TextView mMessagesEmptyGroupDescription;
    View mProgress;
    String mTopicName;
    ComTopic<VxCard> mTopic;
    Topic mAttachedMeTopic;
    MessagesAdapter mMessagesAdapter;
    /**
     * Stays true until the first topicSubscribed. While it is true and the topic has a public card
     * but no access mode yet, updateFormValues shows the send panel instead of the "not loaded"
     * state, and sendText subscribes before sending.
     */
    boolean mIsFirstSubscription = true;

    /**
     * Non-null only while a subscribe or an earlier-page fetch is in progress; during that time
     * incoming data reloads the list once, one second after the last arrival, instead of on every
     * message.
     */
    DelayedUpdateMessagesHandler mDelayedUpdateMessagesHandler;

    /**
     * Product context passed in the fragment arguments; it stays non-null until the first message
     * is sent, when sendMessage publishes a product card and clears it.
     */
    private Chat mChatInfo;
    /**
     * True for chats whose product info or topic card has a chat_with value; this switches title,
     * typing, menu and panel logic to the supplier and support variants.
     */
    private boolean isNewSupplierChat;
    /**
     * One-shot flag set after the support chat is taken over, so the next showSendMessagePanel
     * also opens the keyboard.
     */
    private boolean sendMessageRequestFocus;
    /**
     * Cleared while the start-conversation panel is shown, so that merely opening the chat sends
     * no read notes.
     */
    private boolean mSendReadNotification = true;
    private Timer mNoteTimer = null;
    /**
     * Last known peer presence, restored into the toolbar when the typing indicator times out.
     */
    private boolean mOnlineStatus;
    /**
     * Mirrors the swipe spinner and stops refresh from starting setupTopic again while a load is
     * in progress.
     */
    private boolean mIsRefreshing;
    private LinearLayoutManager mMessageViewLayoutManager;
    /**
     * Registered as FileUploader's static progress handler in onFinishInflate; it routes per-chunk
     * progress to the matching visible message row.
     */
    private final UploadProgress mUploadProgress = new UploadProgress();
    /**
     * Last message text and sender kept for the delayed loader tick; onUpdatedMessageLastText
     * clears both whenever it runs.
     */
    String mMessageLastText = null;
    String mMessageLastUserId = null;
    private boolean mChatInvitationShown = false;
    private boolean isChatCreateRequest = false;
    /**
     * Subscriptions reported by the server during topicAttach. It is non-null only between the
     * start of a subscribe and removeOldSubscriptionsAccess; a deleted subscription in the reply
     * sets it to null and cancels that pass.
     */
    private List<Subscription> mSubscribersToRemoveAccess = null;

    /**
     * Single-thread executor for sync tasks. It is created paused in onAttachedToWindow, so syncs
     * queued before the topic is subscribed wait; topicSubscribed resumes it and topicDetach
     * pauses it again.
     */
    private PausableSingleThreadExecutor mMessageSender = null;

    /**
     * Registered with the client in prepareTopicAttach and removed in topicDetach; its callbacks
     * may come from the connection thread, so UI work is posted.
     */
    private Tinode.EventListener mChatEventListener = new Tinode.EventListener() {

        @Override
        public void onConnect(int code, String reason, Map<String, Object> params) {
            // Only codes of 200 and above re-run refresh, which subscribes again after a
            // reconnect.
            if (code >= 200) {
                post(LandingMessagesView.this::refresh);
            }
        }

        @Override
        public void onDisconnect(boolean byServer, int code, String reason) {
            // On any disconnect the spinner stops and the toolbar shows the peer as offline.
            LandingMessagesView.this.post(() -> {
                if (mRefresh != null) {
                    mRefresh.setRefreshing(false);
                }
                updateOnlineStatus(false);
            });
        }
    };
    /**
     * Watches the adapter only until it first holds items: it then hides the empty placeholder,
     * unregisters itself and nulls the field, so later attach and detach cycles no longer register
     * it.
     */
    private RecyclerView.AdapterDataObserver mEmptyAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mEmptyAdapterDataObserver != null
                    && mMessagesAdapter != null
                    && mMessagesAdapter.getItemCount() != 0) {

                hideEmptyMessagesView();

                mMessagesAdapter.unregisterAdapterDataObserver(this);
                mEmptyAdapterDataObserver = null;
            }
        }
    };
    /**
     * Hides the soft keyboard as soon as the user starts dragging the list while the editor has
     * focus.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            if (state == RecyclerView.SCROLL_STATE_DRAGGING
                && (mEditor.hasFocus())) {

                KeyboardUtils.hideSoftKeyboard(getContext(), mEditor);
            }
        }
    };

    public LandingMessagesView(Context context) {
        super(context);
    }

    public LandingMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true only when it starts a subscription to the "me" topic. The chain subscribes with
     * subscriptions since the TindeUtilsKt date, then fetches the description, and in any outcome
     * posts back: if "me" is attached, prepareTopicAttach runs again, gets false here because "me"
     * is now attached, and carries on with the chat topic. Returns false when no "me" topic exists
     * or it is already attached.
     */
    private boolean attachMeTopic() {
        Topic me = mChat.getOrCreateMeTopic();
        if (me == null || me.isAttached()) {
            return false;
        }

        mAttachedMeTopic = me;
        me.subscribe(null, me.getMetaGetBuilder()
            .withSub(TindeUtilsKt.getTinodeDate(), null)
            .build()
        ).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                // Reads the field again instead of the captured local, since detachMeTopic may
                // have cleared it while the subscribe was pending; a null result ends the chain.
                Topic me = mAttachedMeTopic;
                return me == null ? null : me.getMeta(me.getMetaGetBuilder()
                    .withDesc()
                    .build()
                );
            }
        }).thenFinally(new PromisedReply.FinalListener() {
            @Override
            public void onFinally() {
                // Runs after success or failure alike, so the spinner is stopped whenever the
                // attach did not take.
                if (mAttachedMeTopic != null && mAttachedMeTopic.isAttached()) {
                    post(LandingMessagesView.this::prepareTopicAttach);
                } else {
                    post(() -> setProgressIndicator(false));
                }
            }
        });
        return true;
    }

    /**
     * Leaves the "me" topic only if this view attached it and it is still attached, returning that
     * promise for chaining in topicDetach; otherwise it clears the field and returns null, which
     * the chain treats as nothing more to wait for.
     */
    private PromisedReply<ServerMessage> detachMeTopic() {
        if (mAttachedMeTopic != null && mAttachedMeTopic.isAttached()) {
            return mAttachedMeTopic.leave().thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    mAttachedMeTopic = null;
                    return null;
                }
            });
        }

        mAttachedMeTopic = null;
        return null;
    }

    /**
     * Runs on the loader's background thread and owns the draft message msgId created by
     * FileUploader. Images are decoded, scaled and re-encoded; a preview goes inline in the
     * message and the full image goes out of band through the file uploader, while plain files are
     * uploaded out of band with a placeholder shown meanwhile. At the end the draft is either
     * marked ready with the final content or discarded, in which case result.msgId becomes -1 and
     * the loader listener shows result.error instead of syncing.
     */
    public static UploadResult doUpload(
        MkChat chat,
        int loaderId,
        Context context,
        long msgId,
        String topicName,
        Uri uri,
        int requestCode,
        WeakReference<UploadProgress> callbackProgress
    ) {
        final UploadResult result = new UploadResult();
        final ChatDb db = ChatDb.getInstance();
        final Storage store = db.getStore();
        result.msgId = msgId;

        // Without a URI nothing can be read; the draft created for it is dropped so no empty
        // bubble remains.
        if (uri == null) {
            result.error = "Null URI";
            if (result.msgId > 0) {
                store.msgDiscard(chat.getTopic(topicName), result.msgId);
                result.msgId = -1;
            }
            return result;
        }

        // Cast to ComTopic only; from here on the topic is used through the generic Topic type.
        Topic topic = (ComTopic) chat.getTopic(topicName);
        Drafty msg = null;
        boolean uploadCompleted = false;
        InputStream is = null;
        InputStream uploadStream = null;
        ByteArrayOutputStream baos = null;

        try {
            String fname;
            String mimeType;
            long size;
            int width = 0;
            int height = 0;
            int orientation;

            // Name, size, MIME type and orientation come from ImageUtils as one bundle; a missing
            // name is replaced by a default below.
            BaseBundle info = ImageUtils.getFileDetails(context, uri);
            fname = info.getString("name");
            size = info.getLong("size");
            mimeType = info.getString("mime");
            orientation = info.getInt("orientation");

            // A zero size is rejected before any stream is opened, and the draft is discarded.
            if (size == 0) {
                result.error = context.getString(R.string.invalid_file);
                if (result.msgId > 0) {
                    store.msgDiscard(topic, result.msgId);
                    result.msgId = -1;
                }
                return result;
            }

            if (fname == null) {
                fname = context.getString(R.string.default_attachment_name);
            }

            ContentResolver contentResolver = context.getContentResolver();

            if (requestCode == ACTION_ATTACH_IMAGE) {
                // First pass: extract image dimensions without constructing the image itself.
                is = contentResolver.openInputStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds the decoder allocates no pixels and only fills outWidth
                // and outHeight, which scaleBitmap needs to choose its target size and subsample
                // factor.
                BitmapFactory.decodeStream(is, null, options);
                is.close();

                is = contentResolver.openInputStream(uri);
                // The first pass consumed the stream, so it is opened again for the real decode,
                // which shrinks the image to 3072 pixels and applies the rotation.
                Bitmap bmp = scaleBitmap(is, orientation, options.outWidth, options.outHeight, MAX_IMAGE_WIDTH_LARGE);
                is.close();
                if ("image/gif".equals(mimeType) && options.outWidth + options.outHeight <= MAX_GIF_IMAGE_LARGE) {
                    // A small GIF is uploaded as is.
                    uploadStream = contentResolver.openInputStream(uri);
                } else {
                    // Convert the bitmap back into a byte array.
                    ByteArrayOutputStream scaled = bitmapToStream(bmp, mimeType);
                    // size now holds the re-encoded byte count, so the size limit and the size
                    // stored in the message describe what is actually uploaded.
                    size = scaled.size();
                    uploadStream = new ByteArrayInputStream(scaled.toByteArray());
                }

                // scaleBitmapPreview returns the same Bitmap object when the image already fits
                // 512 pixels, which the identity check below relies on.
                Bitmap preview = scaleBitmapPreview(bmp, MAX_IMAGE_WIDTH_PREVIEW);
                width = preview.getWidth();
                height = preview.getHeight();
                // Large image: the inline bits become the encoded 512-pixel preview while
                // uploadStream keeps the full image, and both bitmaps are recycled once encoded.
                if (bmp != preview) {
                    bmp.recycle();
                    is = new ByteArrayInputStream(bitmapToStream(preview, mimeType).toByteArray());
                    preview.recycle();
                } else {
                    // The image is small: embed the upload content, upload the re-encoded bitmap.
                    InputStream previewStream = new ByteArrayInputStream(bitmapToStream(bmp, mimeType).toByteArray());
                    bmp.recycle();
                    is = uploadStream;
                    uploadStream = previewStream;
                }
            }

            // Over the limit only the error is set; msg stays null and uploadCompleted stays
            // false, so the draft is discarded below.
            if (size > MAX_ATTACHMENT_SIZE) {
                result.error = context.getString(R.string.attachment_too_large);
            } else {
                // Plain files, and images for which no inline stream was prepared, are read
                // straight from the URI.
                if (is == null) {
                    is = contentResolver.openInputStream(uri);
                }

                // The draft first shows an attachment whose reference is the local URI and whose
                // size is -1, and onStart reloads the list so the placeholder row appears with its
                // progress indicator.
                if (requestCode == ACTION_ATTACH_FILE) {
                    // Files are uploaded out of band.
                    store.msgDraftUpdate(topic, result.msgId, draftyAttachment(mimeType, fname, uri.toString(), -1L));
                    UploadProgress progress = callbackProgress.get();
                    if (progress != null) {
                        progress.onStart(result.msgId);
                    }
                    final MKLargeFileHelper fileUploader = chat.getFileUploader();
                    // Progress arrives per chunk through reportUploadProgress, which cancels the
                    // upload if UploadProgress rejects it.
                    final MsgServerCtrl uploadCompletion = fileUploader.upload(is, fname, mimeType, size, (progressLoaded,
                                                                               total) -> reportUploadProgress(callbackProgress, loaderId, result, fileUploader, progressLoaded, total));

                    // Only a control reply with code 200 counts as uploaded; the final message
                    // then points at the server URL with the real size, otherwise msg is null and
                    // the draft is discarded.
                    uploadCompleted = uploadCompletion != null && uploadCompletion.code == 200;
                    msg = uploadCompleted
                            ? draftyAttachment(mimeType, fname, uploadCompletion.getStringParam("url", null), size)
                            : null;
                } else {
                    // Reads the whole stream into memory in 16 KiB chunks; for images this is the
                    // inline preview or the small image chosen above.
                    baos = new ByteArrayOutputStream();
                    final byte[] data = new byte[16384];
                    int n;

                    while ((n = is.read(data)) > 0) {
                        baos.write(data, 0, n);
                    }

                    final byte[] bits = baos.toByteArray();

                    if (requestCode == ACTION_ATTACH_FILE) {
                        store.msgDraftUpdate(topic, result.msgId, draftyFile(mimeType, bits, fname));
                        uploadCompleted = true;
                        UploadProgress progress = callbackProgress.get();
                        if (progress != null) {
                            progress.onStart(result.msgId);
                        }
                    } else {
                        // width is still zero when the image branch above did not run, so the
                        // dimensions are read from the bytes with a bounds-only decode.
                        if (width == 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            InputStream boundsStream = new ByteArrayInputStream(bits);
                            BitmapFactory.decodeStream(boundsStream, null, options);
                            boundsStream.close();
                            width = options.outWidth;
                            height = options.outHeight;
                        }

                        // The message carries the preview; the image itself is uploaded.
                        msg = draftyImage(mimeType, bits, width, height, fname);
                        // The draft already holds the inline preview before the upload starts, so
                        // the row is visible while progress is reported.
                        store.msgDraftUpdate(topic, result.msgId, msg);
                        uploadCompleted = true;
                        UploadProgress progress = callbackProgress.get();
                        if (progress != null) {
                            progress.onStart(result.msgId);
                        }

                        // The message is kept only if the full image was uploaded and its
                        // reference added; without an upload stream, or when the upload fails, msg
                        // becomes null.
                        boolean referenceAdded = false;
                        if (uploadStream != null) {
                            final MKLargeFileHelper uploader = chat.getFileUploader();
                            MsgServerCtrl uploadCompletion =
                            uploader.upload(uploadStream, fname, mimeType, size, (uploaded, total) ->
                                reportUploadProgress(callbackProgress, loaderId, result, uploader, uploaded, total));
                            if (uploadCompletion != null && uploadCompletion.code == 200) {

                                // The server message contains the URL of the uploaded file.
                                if (uploadCompletion.getStringParam("url", null) != null) {
                                    // Entity 0 is the image inserted by draftyImage at offset 0;
                                    // its data receives the server URL under "ref" and, when
                                    // known, the byte size.
                                    msg.getEntities()[0].getData().put("ref", uploadCompletion.getStringParam("url", null));
                                }

                                if (size > 0) {
                                    msg.getEntities()[0].getData().put("size", size);
                                }
                                referenceAdded = true;
                            }
                        }

                        if (!referenceAdded) {
                            msg = null;
                        }
                    }
                }
            }
        } catch (IOException | NullPointerException | OutOfMemoryError ex) {
            // OutOfMemoryError is caught alongside I/O errors because full-size bitmaps are
            // decoded here; each is logged and its message becomes the error shown to the user.
            FirebaseCrashlytics.getInstance().recordException(ex);

            result.error = ex.getMessage();
            msg = null;
        } finally {
            // Whatever is still held in is, uploadStream and baos is closed here on every path,
            // with close errors ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }

            if (uploadStream != null) {
                try {
                    uploadStream.close();
                } catch (IOException ignored) {
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Only a positive msgId refers to a stored draft. On completion it is marked ready for
        // sending, and the topic's private data records the message text for the chat list; the
        // sender entry is removed because this message is the user's own.
        if (result.msgId > 0) {
            if (uploadCompleted) {
                store.msgReady(topic, result.msgId, msg);
                if (msg != null && topic != null) {
                    topic.getDesc().merge(new MetaSetDesc(null, new PrivateType()));
                    ((PrivateType) topic.getPriv()).put("last_message", msg.toString());
                    ((PrivateType) topic.getPriv()).remove("last_message_user");
                    store.topicUpdate(topic);
                }
            } else {
                // An unfinished upload removes the draft and reports -1 so the listener does not
                // try to sync it.
                store.msgDiscard(topic, result.msgId);
                result.msgId = -1;
            }
        }

        return result;
    }

    /**
     * Out-of-band attachment: the file name doubles as the text, and ref is either the local URI
     * for the placeholder or the server URL.
     */
    private static Drafty draftyAttachment(String mimeType, String msg, String ref, long size) {
        Drafty msgDraft = new Drafty();

        // The file name is used as the message text.
        msgDraft.txt = msg;
        msgDraft.attachFile(mimeType, msg, ref, size);
        return msgDraft;
    }

    /**
     * In-band file: the bytes are embedded in the message itself, with the file name as text.
     */
    private static Drafty draftyFile(String mimeType, byte[] bits, String msg) {
        Drafty msgDraft = new Drafty();

        // The file name is used as the message text.
        msgDraft.txt = msg;
        msgDraft.attachFile(mimeType, bits, msg);
        return msgDraft;
    }

    /**
     * Parsing a single space gives a one-character body, so the image entity can be inserted at
     * offset 0 and spans that character.
     */
    private static Drafty draftyImage(String mime, byte[] bits, int width, int height, String fname) {
        Drafty msgDraft = Drafty.parse(" ");
        msgDraft.insertImage(0, mime, bits, width, height, fname);
        return msgDraft;
    }

    /**
     * Leaves the topic, with hard also removing the subscription on the server, then deletes it
     * locally; the screen is closed in the finally step even if either call fails.
     */
    private void deleteTopic(boolean hard) {
        mTopic.leave(hard).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                return mTopic.delete();
            }
        }).thenFinally(new PromisedReply.FinalListener() {
            @Override
            public void onFinally() {
                post(LandingMessagesView.this::removeFragment);
            }
        });
    }

    /**
     * Asks the REST API to close the support chat; the progress overlay shows during the request,
     * an error hides it and goes to onSubscribeError, and success closes the screen.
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
     * Called for each subscription in a meta reply. While a pass is open, live subscriptions are
     * collected; a deleted one abandons the pass so no access is revoked on partial data.
     */
    final void onSubscriptionUpdated(Subscription sub) {
        if (mSubscribersToRemoveAccess != null) {
            if (sub.deleted == null) {
                mSubscribersToRemoveAccess.add(sub);
            } else {
                mSubscribersToRemoveAccess = null;
            }
        }
    }

    /**
     * Resets the in-flight state first: the delayed loader handler and the subscription list are
     * dropped so later data and the revoke pass do not act on a failed subscribe. A server "topic
     * not found" with a known message shows a dialog and closes the screen, a 403 closes it
     * without a dialog, other server errors show nothing, and every non-server error, including
     * null, goes through RestUtils.showError.
     */
    final void onSubscribeError(Throwable err) {
        setProgressIndicator(false);
        UiUtils.hide(mProgress);
        mDelayedUpdateMessagesHandler = null;
        mSubscribersToRemoveAccess = null;

        if (err instanceof ServerResponseException) {
            // Server rejected request
            String emsg = err.getMessage();
            String errorMessage = ApiResultError.getMessageByCode(getContext(), emsg);
            if (emsg != null && emsg.startsWith("topic not found") && errorMessage != null) {
                new MaterialDialog.Builder(getContext())
                    .title(R.string.error_title)
                    .content(errorMessage)
                    .positiveText(R.string.button_ok)
                    .show();

                removeFragment();
            } else if (((ServerResponseException) err).getCode() == 403) {
                removeFragment();
            }
        } else {
            RestUtils.showError(getContext(), err);
        }
    }

    /**
     * Decides whether to subscribe now or only show the form. A one-to-one chat is subscribed only
     * when the user is already a joiner and the topic has messages (seq above zero); otherwise
     * only the form is shown. Group chats subscribe, except that supplier group chats with product
     * info are treated like one-to-one chats.
     */
    final void onGetTopicInfoSuccess() {
        boolean showForm;
        if (isNewSupplierChat) {
            showForm = (!mTopic.isGrpType() || mChatInfo != null) && (!mTopic.isJoiner() || mTopic.getSeq() <= 0);
        } else {
            showForm = !mTopic.isGrpType() && (!mTopic.isJoiner() || mTopic.getSeq() <= 0);
        }

        if (showForm) {
            setProgressIndicator(false);
            updateFormValues();
        } else {
            topicAttach(true);
        }
    }

    /**
     * Ignores ticks from a handler that has since been replaced or cleared, so a stale delayed
     * message does not reload the list again.
     */
    public void onRunDelayedMessagesLoader(Handler handler) {
        if (handler == mDelayedUpdateMessagesHandler) {
            requestUpdateMessages();
            onUpdatedMessageLastText(mMessageLastText, mMessageLastUserId);
        }
    }

    /**
     * Ends the debounce window: the pending tick is dropped and the list reloads at once.
     */
    final void endRunDelayedMessagesLoader() {
        if (mDelayedUpdateMessagesHandler != null) {
            mDelayedUpdateMessagesHandler.cancel();
            mDelayedUpdateMessagesHandler = null;
            requestUpdateMessages();
        }
    }

    /**
     * While a debounce handler exists each call restarts its one-second delay, so a burst of 30
     * messages during a subscribe causes one reload; otherwise the list reloads immediately and
     * the cached last text is written to the topic.
     */
    final void runDelayedMessagesLoader() {
        if (mDelayedUpdateMessagesHandler != null) {
            mDelayedUpdateMessagesHandler.cancel();
            mDelayedUpdateMessagesHandler.runDelayed();
        } else {
            requestUpdateMessages();
            onUpdatedMessageLastText(mMessageLastText, mMessageLastUserId);
        }
    }

    /**
     * Posted so it can be called from timer and promise threads.
     */
    final void runMessagesLoader() {
        post(this::requestUpdateMessages);
    }

    /**
     * Plain group chats, and supplier group chats without a chat_with value, keep the member count
     * in the toolbar, so typing and presence updates are skipped for them.
     */
    final void updateTypingIndicator(boolean show) {
        if (isNewSupplierChat && mTopic != null && mTopic.isGrpType() && TextUtils.isEmpty(mTopic.getPub() != null ? mTopic.getPub().chat_with : null)) {
            return;
        } else if (!isNewSupplierChat && mTopic != null && mTopic.isGrpType()) {
            return;
        }

        if (show) {
            // Each key-press notice restarts the countdown consumed by sendReadNotification.
            mHideTypingTimerCount = HIDE_TYPING_INDICATOR_TIMER_COUNT;
            mTitleView.setToolbarTitleStatus(getResources().getString(R.string.chat_title_status_write));
        } else {
            // Hiding restores the presence text saved in mOnlineStatus.
            updateOnlineStatus(mOnlineStatus);
        }
    }

    final void updateOnlineStatus(boolean online) {
        if (isNewSupplierChat && mTopic != null && mTopic.isGrpType() && TextUtils.isEmpty(mTopic.getPub() != null ? mTopic.getPub().chat_with : null)) {
            return;
        } else if (!isNewSupplierChat && mTopic != null && mTopic.isGrpType()) {
            return;
        }

        mOnlineStatus = online;

        mTitleView.setToolbarTitleStatus(getResources().getString(mOnlineStatus ? R.string.chat_title_status_online : R.string.chat_title_status_offline));

        // A customer viewing their own support chat gets no status line.
        if (mTopic != null && mTopic.getPub() != null && mTopic.getPub().customer != null && mTopic.getPub().customer.user_id != null &&
            mTopic.getPub().customer.user_id.equals(mChat.getMyId())) {
            mTitleView.hideToolbarTitleStatus();
        }
    }

    /**
     * Tells the adapter whether the current user is among the agents, who the customer is, and
     * whether the topic has chat_with, so rows can be drawn for that role.
     */
    final void updateSupplierInfo() {
        if (mTopic != null && mTopic.getPub() != null) {
            mMessagesAdapter.setupSupplier(
                    mTopic.getPub().agents != null && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid())),
                    mTopic.getPub().customer,
                    !TextUtils.isEmpty(mTopic.getPub().chat_with));
        }
    }

    /**
     * Recomputes the toolbar and which bottom panel and empty placeholder are visible from the
     * topic's card, access mode and product info. It does nothing while the screen is hidden, and
     * with no topic only the "cannot send" panel shows. The bottom part chooses among the send
     * panel, the peer-disabled panel, the answer-support panel and the send-disabled panel.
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
            return;
        }

        // Topic-level presence is the default; the branches below may override it for customer or
        // agent views.
        mOnlineStatus = mTopic.getOnline();

        // An agent in a supplier chat sees the customer's name, photo and presence instead of the
        // topic's own card.
        if (isNewSupplierChat && (mTopic.getPub() != null && mTopic.getPub().customer != null && !TextUtils.isEmpty(mTopic.getPub().customer.fn)) && (mTopic.getPub().chat_with !=
            null)
            && (mTopic.getPub().agents != null)
            && (mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid())))) {

            mTitleView.setToolbarTitle(mTopic.getPub().customer.fn);
            mTitleView.setToolbarTitleAvatar(mTopic.getPub().customer.photo_url, false);
            updateOnlineStatus(mTopic.getOnlineByUserId(mTopic.getPub().customer.user_id));
        } else if (!TextUtils.isEmpty(mTopic.getPub() != null ? mTopic.getPub().fn : null)) {
            mTitleView.setToolbarTitle(mTopic.getPub().fn);
            mTitleView.setToolbarTitleAvatar(mTopic.getPub().photo_url, mTopic.isGrpType() && TextUtils.isEmpty(mTopic.getPub().chat_with));
            // When the current user is the customer and agents exist, presence is derived from the
            // agents rather than from the topic.
            if (mTopic.getPub() != null && mTopic.getPub().customer != null && mTopic.getPub().customer.user_id != null && mTopic.getPub().customer.user_id.equals(mChat.getMyId()) &&
                mTopic.getPub().agents != null && !mTopic.getPub().agents.isEmpty()) {
                updateOnlineStatus(mTopic.getOnlineForCustomer(mChat.getMyId(), mTopic.getPub().agents));
            } else {
                updateOnlineStatus(mTopic.getOnline());
            }
            updateGroupStatus();
        }

        Acs acs = mTopic.getAccessMode();
        // No access mode yet: after the first subscription, or when no card is known, the topic
        // counts as not loaded and every input panel is hidden.
        if (acs == null) {
            if (mTopic.getPub() == null || !mIsFirstSubscription) {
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
        }

        // Product context: the product panel is shown and the empty text invites a product
        // question; the placeholder shows only while the list is empty.
        if (mChatInfo != null) {
            UiUtils.show(mSendProductMessage);
            UiUtils.setVisible(mMessagesAdapter.getItemCount() == 0, mMessagesEmpty);
            UiUtils.hide(mMessagesEmptyGroup);
            mMessagesEmptyText.setText(R.string.messages_product_empty);

            // The image is reloaded only when the product URL differs from the one the view
            // already shows.
            if (mSendProductMessageImg != null && !mChatInfo.getProduct_image().equals(mSendProductMessageImg.getOriginImageUrl())) {
                mSendProductMessageImg.setGlideScaleType(GlideScaleType.PRODUCT_IMAGE);
                mSendProductMessageImg.setUseProductSizeTable(true);
                mSendProductMessageImg.setImageUrl(mChatInfo.getProduct_image());
            }

            if (mSendProductMessageName != null) {
                mSendProductMessageName.setText(mChatInfo.getProduct_name());
            }
        } else if (mTopic.getSeq() == 0 && mMessagesAdapter.getItemCount() == 0 && mTopic.isGrpType()) {
            // Brand-new group with no messages: regular groups show the group placeholder,
            // supplier chats the product text, and the owner-only hint follows ownership.
            UiUtils.hide(mSendProductMessage);
            if (!isNewSupplierChat) {
                UiUtils.hide(mMessagesEmpty);
                UiUtils.show(mMessagesEmptyGroup);
            } else {
                mMessagesEmptyText.setText(R.string.messages_product_empty);
                UiUtils.show(mMessagesEmpty);
                UiUtils.hide(mMessagesEmptyGroup);
            }
            UiUtils.setVisible(mTopic.isOwner(), mMessagesEmptyGroupOwner);
        } else {
            UiUtils.hide(mSendProductMessage);
            UiUtils.hide(mMessagesEmpty);
        }

        // First subscription with a card but no access mode yet: the send panel is shown so the
        // user can start writing, and sendText subscribes before publishing.
        if (acs == null && mTopic.getPub() != null && mIsFirstSubscription) {
            UiUtils.hide(mSendMessageDisabled);
            UiUtils.hide(mPeersMessagingDisabled);
            UiUtils.hide(mAnswerSupportChatDisabled);

            if (mChatInfo == null) {
                UiUtils.hide(mMessagesEmpty);
                UiUtils.hide(mMessagesEmptyGroupOwner);
                UiUtils.show(mMessagesEmptyGroup);
                mMessagesEmptyGroupDescription.setText(R.string.messages_product_empty);
            }

            showSendMessagePanel();
        } else if (isNewSupplierChat) {
            // True when the user is one of several agents in an attached, writable supplier group
            // chat; such an agent sees a button to take over the chat instead of the input.
            final boolean showStartConversationButton = mTopic.isAttached()
                    && mTopic.isWriter()
                    && mTopic.isGrpType()
                    && mTopic.getPub() != null
                    && mTopic.getPub().agents != null
                    && mTopic.getPub().chat_with != null
                    && mTopic.getPub().agents.size() > 1
                    && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid()));


            mSendReadNotification = !showStartConversationButton;

            updateMenu();

            if (showStartConversationButton) {
                UiUtils.hide(mSendProductMessage);
                UiUtils.hide(mMessagesEmpty);
                UiUtils.hide(mSendMessagePanel);
                UiUtils.hide(mSendMessageDisabled);
                UiUtils.hide(mPeersMessagingDisabled);
                UiUtils.show(mAnswerSupportChatDisabled);
            } else if (mTopic.isAttached() && mTopic.isWriter() && !mTopic.isJoiner() && !mTopic.isGrpType()) {
                UiUtils.hide(mSendProductMessage);
                UiUtils.hide(mMessagesEmpty);
                UiUtils.hide(mSendMessagePanel);
                UiUtils.hide(mSendMessageDisabled);
                UiUtils.hide(mAnswerSupportChatDisabled);
                UiUtils.show(mPeersMessagingDisabled);
            } else if (!mTopic.isWriter() && !mTopic.isAttached()) {
                UiUtils.hide(mSendProductMessage);
                UiUtils.hide(mMessagesEmpty);
                UiUtils.hide(mSendMessagePanel);
                UiUtils.hide(mPeersMessagingDisabled);
                UiUtils.hide(mAnswerSupportChatDisabled);
                UiUtils.show(mSendMessageDisabled);
            } else {
                UiUtils.hide(mSendMessageDisabled);

                Subscription<VxCard, PrivateType> peer = mTopic.getPeer();
                // A peer who wants to join but whose missing access string contains "RW" blocks
                // sending until the user enables them through mPeersMessagingDisabled.
                if (mChatInfo == null && peer != null && peer.acs != null && peer.acs.isJoiner(Acs.Side.WANT) && peer.acs.getMissing().toString().contains("RW")) {
                    UiUtils.show(mPeersMessagingDisabled);
                    UiUtils.hide(mAnswerSupportChatDisabled);
                    UiUtils.hide(mSendProductMessage);
                    UiUtils.hide(mMessagesEmpty);
                    UiUtils.hide(mSendMessagePanel);
                } else {
                    UiUtils.hide(mPeersMessagingDisabled);
                    UiUtils.hide(mAnswerSupportChatDisabled);
                    showSendMessagePanel();
                }
            }
        } else if (mTopic.isWriter() && !mTopic.isJoiner() && !mTopic.isGrpType()) {
            // One-to-one chat the user can write to but has not joined: the panel that grants
            // access is shown instead of the input.
            UiUtils.hide(mSendProductMessage);
            UiUtils.hide(mMessagesEmpty);
            UiUtils.hide(mSendMessagePanel);
            UiUtils.hide(mSendMessageDisabled);
            UiUtils.show(mPeersMessagingDisabled);
        } else if (mTopic.isWriter()) {
            UiUtils.hide(mSendMessageDisabled);

            Subscription<VxCard, PrivateType> peer = mTopic.getPeer();
            if (peer != null && peer.acs != null && peer.acs.isJoiner(Acs.Side.WANT) && peer.acs.getMissing().toString().contains("RW")) {
                UiUtils.show(mPeersMessagingDisabled);
                UiUtils.hide(mSendProductMessage);
                UiUtils.hide(mMessagesEmpty);
                UiUtils.hide(mSendMessagePanel);
            } else {
                UiUtils.hide(mPeersMessagingDisabled);
                showSendMessagePanel();
            }
        } else {
            UiUtils.hide(mSendProductMessage);
            UiUtils.hide(mMessagesEmpty);
            UiUtils.hide(mSendMessagePanel);
            UiUtils.hide(mPeersMessagingDisabled);
            UiUtils.show(mSendMessageDisabled);
        }
    }

    /**
     * Hides only the first visible placeholder, the generic one before the group one.
     */
    private void hideEmptyMessagesView() {
        if (mMessagesEmpty != null && UiUtils.visible(mMessagesEmpty)) {
            UiUtils.hide(mMessagesEmpty);
        } else if (mMessagesEmptyGroup != null && UiUtils.visible(mMessagesEmptyGroup)) {
            UiUtils.hide(mMessagesEmptyGroup);
        }
    }

    /**
     * For plain groups, and supplier group chats without chat_with, the status line shows the
     * joined member count and tapping the title opens group settings.
     */
    private void updateGroupStatus() {
        if (isNewSupplierChat && mTopic != null && mTopic.isGrpType() && TextUtils.isEmpty((mTopic.getPub() != null ? mTopic.getPub().chat_with : null)) ||
            !isNewSupplierChat && mTopic != null && mTopic.isGrpType()) {
            int count = getValidSubCount(mTopic);

            mTitleView.setToolbarTitleStatus(getResources().getString(R.string.chat_title_group_members, getResources().getQuantityString(R.plurals.plurals_members_count, count, count)));
            mTitleView.setTitleActionClick(this::showGroupSettingsClick);
        }
    }

    /**
     * Counts subscriptions whose access includes joining. The collection is copied first so the
     * loop works on a snapshot; a null topic, a non-group topic or missing subscriptions give 0.
     */
    private int getValidSubCount(Topic<VxCard, PrivateType, VxCard, PrivateType> topic) {
        if (topic == null || !topic.isGrpType() || topic.getSubscriptions() == null) {
            return 0;
        }

        int count = 0;
        final Collection<Subscription> subscriptions = new ArrayList<>(topic.getSubscriptions());

        for (Subscription subscription : subscriptions) {
            if (subscription != null && subscription.acs != null && subscription.acs.isJoiner()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Chooses menu items: ordinary topics get share, edit, mute, remove and block items driven by
     * the group access mode, chat_with topics get transfer and finish items. The options menu is
     * then invalidated so the activity redraws it.
     */
    private void updateMenu() {
        final boolean isNewChat = mTopic.getPub() != null && mTopic.getPub().chat_with != null;
        final boolean isAgent = isNewChat ? (mTopic.getPub().agents != null) && mTopic.getPub().agents.contains(new VxCard.Agent(ChatDb.getInstance().getUid())) : false;
        // For anything but an ordinary group with a known access mode an empty Acs is used, so
        // every permission-based item evaluates to hidden.
        final Acs acs = (!isNewChat && mTopic.isGrpType() && mTopic.getAccessMode() != null) ? mTopic.getAccessMode() : new Acs();

        if (!isNewChat) {
            mMenuController.setMenuItemVisible(R.id.menu_chat_share, false);
            mMenuController.setMenuItemVisible(R.id.menu_chat_add_members, acs.isJoiner());
            mMenuController.setMenuItemVisible(R.id.menu_chat_edit, acs.isManager());
            mMenuController.setMenuItemVisible(R.id.menu_chat_mute, !mTopic.isMuted());
            mMenuController.setMenuItemVisible(R.id.menu_chat_unmute, mTopic.isMuted());
            mMenuController.setMenuItemVisible(R.id.menu_chat_remove, !mTopic.isGrpType());
            mMenuController.setMenuItemVisible(R.id.menu_chat_remove_group, acs.isOwner());
            mMenuController.setMenuItemVisible(R.id.menu_chat_leave, mTopic.isGrpType() && !acs.isOwner());
            mMenuController.setMenuItemVisible(R.id.menu_chat_block, !mTopic.isGrpType());
        } else {
            // Transfer and finish are offered only to an agent who is the single agent on the
            // chat.
            boolean haveOneAgentForSupport = mTopic.getPub() != null && mTopic.getPub().agents != null && mTopic.getPub().agents.size() == 1;

            mMenuController.setMenuItemVisible(R.id.menu_chat_supplier_transfer, isAgent && haveOneAgentForSupport);
            mMenuController.setMenuItemVisible(R.id.chat_menu_finish, isAgent && haveOneAgentForSupport);
        }

        BaseActivity.get(getContext()).supportInvalidateOptionsMenu();
    }

    private void onUpdatedMessageLastText(String msg) {
        onUpdatedMessageLastText(msg, null);
    }

    /**
     * Clears the cached last text and sender first. With a message it stores the text and, in
     * groups, the sender's display name in the topic's private data and persists the topic so the
     * chat list can show it; for the user's own message or an unknown sender the name is null.
     */
    private void onUpdatedMessageLastText(String message, String userId) {
        mMessageLastUserId = null;
        mMessageLastText = null;

        if (message != null) {
            String userName = null;
            Subscription<VxCard, PrivateType> userSub = null;

            if (userId != null && mTopic.isGrpType() && !userId.equals(ChatDb.getInstance().getUid())) {
                userSub = mTopic.getSubscription(userId);
                if (userSub != null && userSub.pub != null) {
                    userName = userSub.pub.fn;
                }
            }

            // Merging an empty private part first makes sure getPriv returns a map that can be
            // written.
            mTopic.getDesc().merge(new MetaSetDesc(null, new PrivateType()));
            mTopic.getPriv().put("last_message", message);
            mTopic.getPriv().put("last_message_user", userName);

            mChat.getStore().topicUpdate(mTopic);
        }
    }

    /**
     * Opening the keyboard is one-shot and consumed here.
     */
    private void showSendMessagePanel() {
        UiUtils.show(mSendMessagePanel);

        if (sendMessageRequestFocus) {
            sendMessageRequestFocus = false;
            KeyboardUtils.showSoftKeyboard(mEditor, true);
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
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_accept_chat, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View.OnClickListener listener = v -> {
            dialog.dismiss();
            int id = v.getId();
            if (id == R.id.buttonAccept) {
                topicAttach(true);
            } else if (id == R.id.buttonIgnore) {
                deleteTopic(false);
            } else if (id == R.id.buttonBlock) {
                mTopic.updateMode(null, "-JP");
                removeFragment();
            }
        };
        view.findViewById(R.id.buttonAccept).setOnClickListener(listener);
        view.findViewById(R.id.buttonIgnore).setOnClickListener(listener);
        view.findViewById(R.id.buttonBlock).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * True when the fragment is gone or hidden, or the activity is destroyed or paused; used to
     * skip UI work and to keep the timer from sending read notes in the background.
     */
    final boolean isFragmentHidden() {
        return mFragment == null || mFragment.get() == null || mFragment.get().isHidden() ||
            mBaseActivity == null || mBaseActivity.isDestroyed() || mBaseActivity.isActivityPaused();
    }

    /**
     * Closes the hosting fragment unless it is already gone or the activity is destroyed.
     */
    final void removeFragment() {
        BaseFragment fragment = null;
        if (mFragment != null) {
            fragment = mFragment.get();
        }

        if (fragment != null && !BaseActivity.isActivityDestroyed(getContext())) {
            fragment.removeFragment(getContext());
        }
    }

    /**
     * The chosen content comes back through the activity as a ResultEvent carrying the action
     * code, handled in onResult.
     */
    private void openFileSelector(String mime, int title, int action) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mime);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(intent, getResources().getString(title));
        BaseActivity.get(getContext()).startActivityForResult(chooser, action);
    }

    /**
     * Cancels all notifications of the app, not only this topic's, and only when the topic has
     * unread messages.
     */
    private void removeNotifications() {
        NotificationManager nm = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mTopic != null && nm != null && mTopic.getUnreadCount() != 0) {
            nm.cancelAll();
        }
    }

    /**
     * Runs once per subscribe, after the reply is complete. Each locally known subscription whose
     * user was not reported during this subscribe gets its access set to ("N", "N") and is pushed
     * to the client store. For example, with local users A, B and C and reported users A and C,
     * only B is updated. The list is then cleared so the pass cannot repeat.
     */
    final void removeOldSubscriptionsAccess() {
        if (mSubscribersToRemoveAccess == null) {
            return;
        }

        Collection subs = mTopic != null ? mTopic.getSubscriptions() : null;
        if (subs != null) {
            for (Subscription sub1 : new ArrayList<Subscription>(subs)) {
                boolean found = false;
                for (Subscription sub2 : mSubscribersToRemoveAccess) {
                    if (sub2.user.equals(sub1.user)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    sub1.updateAccessMode(new AccessChange("N", "N"));
                    mChat.updateUser(sub1);
                }
            }
        }

        mSubscribersToRemoveAccess = null;
    }

    /**
     * Restarts the adapter's loader for the current topic name so the list is read again from
     * storage.
     */
    private void requestUpdateMessages() {
        mMessagesAdapter.resetContent(mTopicName, BaseActivity.get(getContext()).getSupportLoaderManager());
    }

    /**
     * Pairs with onDetachedFromWindow. The sync executor is recreated paused, so syncs wait until
     * the topic is subscribed, and a known but detached topic is refreshed straight away.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);

        if (mEmptyAdapterDataObserver != null) {
            mMessagesAdapter.registerAdapterDataObserver(mEmptyAdapterDataObserver);
        }

        mEditor.setKeyBoardInputCallbackListener(this::onInputContentAttach);
        mRefresh.setOnRefreshListener(this);
        mList.addOnScrollListener(mOnScrollListener);

        if (mMessageSender == null) {
            mMessageSender = new PausableSingleThreadExecutor();
            mMessageSender.pause();
            if (mTopic != null && !mTopic.isAttached()) {
                refresh();
            }
        }
    }

    /**
     * Undoes the attach work: the adapter is reset with a null topic so its loader stops, and
     * shutdownNow drops any queued sync tasks.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.unregister(this);
        mEditor.setKeyBoardInputCallbackListener(null);

        if (mEmptyAdapterDataObserver != null) {
            mMessagesAdapter.unregisterAdapterDataObserver(mEmptyAdapterDataObserver);
        }

        mRefresh.setOnRefreshListener(null);
        mList.removeOnScrollListener(mOnScrollListener);
        mMessagesAdapter.resetContent(null, BaseActivity.get(getContext()).getSupportLoaderManager());

        if (mMessageSender != null) {
            mMessageSender.shutdownNow();
            mMessageSender = null;
        }
    }

    /**
     * Injection must run first because the fields read below, including the fragment reference,
     * come from ViewScope.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewScope.viewScope(getContext()).inject(this);
        initViews();

        if (mFragment != null && mFragment.get() != null && mFragment.get().getArguments() != null) {
            // The topic name and optional product info come from the fragment arguments; without
            // arguments both stay null.
            mTopicName = mFragment.get().getArguments().getString("extra_topic_key");
            // The product info arrives wrapped by Parceler and is unwrapped back into a Chat.
            Parcelable parcelableChatInfo = mFragment.get().getArguments().getParcelable("extra_chat_info");
            if (parcelableChatInfo != null) {
                mChatInfo = (Chat) Parcels.unwrap(parcelableChatInfo);
            }
        }

        MKAnalytics.get().putData(MKAnalytics.mapOf(
            "CH_CHAT_TOPIC_ID", mTopicName,
            "CH_CHAT_PRODUCT_ID", mChatInfo == null ? null : mChatInfo.getProduct_id()
        ));

        mMessageViewLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout draws adapter position 0 at the bottom, next to the input.
        mMessageViewLayoutManager.setReverseLayout(true);
        mList.setHasFixedSize(false);
        mList.setLayoutManager(mMessageViewLayoutManager);

        mMessagesAdapter = new MessagesAdapter(getContext(), mRefresh, mChat, mDeepLinkDispatcher, mHostProvider);
        mList.setAdapter(mMessagesAdapter);

        mEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Key presses are reported only when characters were actually added or removed.
                if ((count > 0 || before > 0) && mTopic != null) {
                    mTopic.noteKeyPress();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The send button looks active only for text that is not blank after trimming,
                // matching the check in sendText.
                mSendButton.setActivated(s != null && !s.toString().trim().isEmpty());
            }
        });

        // FileUploader holds one static weak reference, so the view inflated last receives
        // progress for every upload.
        FileUploader.setProgressHandler(mUploadProgress);
    }

    /**
     * Resolves mTopic and wires its listener, then subscribes or, if already attached, goes
     * straight to topicSubscribed. The loader and form are refreshed before that, so cached
     * messages show even when no topic can be attached.
     */
    final void setupTopic() {
        setProgressIndicator(true);

        if (mTopicName != null) {
            try {
                // A topic of another type leaves mTopic as it was; any other failure is logged and
                // only the form is updated.
                mTopic = (ComTopic) mChat.getTopic(mTopicName);
            } catch (ClassCastException e) {
                // Ignore: topic type does not match.
            } catch (Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                setProgressIndicator(false);
                updateFormValues();
                return;
            }
        } else {
            // Without a name, the REST call may create a support chat; its reply sets mTopicName
            // and calls refresh, which re-enters here.
            mTopic = null;

            prepareChatSupportSupplierAgents();
        }

        if (mTopic == null) {
            if (!mChat.isAuthenticated()) {
                setProgressIndicator(false);
                return;
            }

            if (mTopicName != null) {
                // Names starting with "new" are passed as null so the client creates a new topic
                // whose name comes from the server.
                try {
                    // Create a new topic to manage subscription;
                    mTopic = (ComTopic) mChat.newTopic(mTopicName.startsWith("new") ? null : mTopicName, null);
                } catch (Throwable throwable) {
                    setProgressIndicator(false);
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
            }
        }

        // The product info decides when present; otherwise the topic card's chat_with value does.
        isNewSupplierChat = mChatInfo != null ? mChatInfo.getChat_with() != null : (mTopic != null && mTopic.getPub() != null && !TextUtils.isEmpty(mTopic.getPub().chat_with));
        updateSupplierInfo();

        runMessagesLoader();
        updateFormValues();

        if (mTopic == null) {
            setProgressIndicator(false);
            return;
        }

        // The first unread message is the one after the read marker: a read value of 40 marks 41.
        if (mTopic.getUnreadCount() > 0) {
            mMessagesAdapter.setFirstUnreadMessagesSeqId(mTopic.getRead() + 1);
        }

        // Callbacks may arrive on the connection thread; all except onMetaSub, which only adds to
        // a list, post their work to the UI thread.
        mTopic.setListener(new Topic.Listener<VxCard, PrivateType, VxCard, PrivateType>() {
            @Override
            public void onData(MsgServerData data) {
                LandingMessagesView.this.post(LandingMessagesView.this::runDelayedMessagesLoader);
            }

            @Override
            public void onMetaSub(Subscription<VxCard, PrivateType> sub) {
                onSubscriptionUpdated(sub);
            }

            @Override
            public void onSubsUpdated() {
                LandingMessagesView.this.post(() -> {
                    removeOldSubscriptionsAccess();
                    updateGroupStatus();
                    updateSupplierInfo();
                });
            }

            @Override
            public void onInfo(MsgServerInfo info) {
                // "kp" is the key-press notice, which shows the typing indicator.
                if ("kp".equals(info.what)) {
                    LandingMessagesView.this.post(() -> updateTypingIndicator(true));
                }
            }

            @Override
            public void onPres(MsgServerPres pres) {
                if ("on".equals(pres.what)) {
                    LandingMessagesView.this.post(() -> updateOnlineStatus(true));
                } else if ("off".equals(pres.what)) {
                    LandingMessagesView.this.post(() -> updateOnlineStatus(false));
                }
            }
        });

        // An already attached topic only needs the post-subscribe steps.
        if (!mTopic.isAttached()) {
            prepareTopicAttach();
        } else {
            topicSubscribed();
        }
    }

    /**
     * Order matters: without authentication it only requests a reconnect and a later login event
     * triggers refresh; the "me" topic is attached before the chat topic; a name starting with
     * "new" subscribes directly; otherwise the description is fetched and onGetTopicInfoSuccess
     * decides whether to subscribe.
     */
    private void prepareTopicAttach() {
        setProgressIndicator(true);

        if (!mChat.isAuthenticated()) {
            mChat.reconnectNow(true, false);
            setProgressIndicator(false);
            return;
        }

        mChat.addListener(mChatEventListener);

        if (attachMeTopic()) {
            return;
        }

        if (mTopicName.startsWith("new")) {
            topicAttach(true);
            return;
        }

        // Each success step posts to the UI thread, and a failure anywhere in the chain goes to
        // onSubscribeError.
        mTopic.getMeta(mTopic.getMetaGetBuilder().withDesc().build())
            .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    LandingMessagesView.this.post(LandingMessagesView.this::updateSupplierInfo);
                    return null;
                }
            })
            .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    LandingMessagesView.this.post(LandingMessagesView.this::onGetTopicInfoSuccess);
                    return null;
                }
            })
            .thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onFailure(final Exception err) {
                    LandingMessagesView.this.post(() -> onSubscribeError(err));
                    return null;
                }
            });
    }

    /**
     * Used only when there is no topic name yet, a product with a supplier, and a signed-in user;
     * chat_with selects the support type.
     */
    private void prepareChatSupportSupplierAgents() {
        if (mTopicName == null && mChatInfo != null && mChatInfo.getSupplier() != null && mAuthController.authorized()) {
            UiUtils.show(mProgress);
            if (mChatInfo.getChat_with() != null) {
                // A chat_with equal to the SUPPLIER name creates a supplier chat; any other value
                // requests the other support type.
                if (mChatInfo.getChat_with().equals(ChatSupportType.SUPPLIER.toString())) {
                    createChatSupportWithAgents(ChatSupportType.SUPPLIER);
                } else {
                    createChatSupportWithAgents(ChatSupportType.NORTAZO_SUPPORT);
                }
            }
        }
    }

    /**
     * On success the new topic name is stored and refresh re-runs setupTopic; an empty name is
     * handled as a failed subscribe.
     */
    private void createChatSupportWithAgents(ChatSupportType type) {
        // One create request at a time. The flag is cleared when the request ends.
        if (isChatCreateRequest) {
            return;
        }

        isChatCreateRequest = true;
        String supplier = null;
        // Only the supplier type is tied to a supplier; the other type is sent with a null
        // supplier.
        if (type == ChatSupportType.SUPPLIER && mChatInfo != null) {
            supplier = mChatInfo.getSupplier();
        }

        mRestApi.createChatSupport(type, supplier)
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
                    // A null reply counts the same as an empty topic name.
                    mTopicName = chatStartSupportAgents != null ? chatStartSupportAgents.getTopic() : null;

                    if (TextUtils.isEmpty(mTopicName)) {
                        onSubscribeError(null);
                    } else {
                        refresh();
                    }
                }
            });
    }

    /**
     * Runs only when no load is in progress and the user is signed in; otherwise the call is
     * dropped.
     */
    private void refresh() {
        if (!mIsRefreshing && mAuthController.authorized()) {
            setProgressIndicator(true);
            setupTopic();
        }
    }

    /**
     * Subscribes the topic and returns the promise so sendText can chain on it. Without
     * authentication it asks for a reconnect and returns a promise already failed with
     * NotSubscribedException.
     */
    private PromisedReply<ServerMessage> topicAttach(final boolean background) {
        setProgressIndicator(true);
        if (!mChat.isAuthenticated()) {
            mChat.reconnectNow(background, false);
            setProgressIndicator(false);
            return new PromisedReply<>(new NotSubscribedException());
        }
        // Request enough pages to cover all unread messages.
        int msgCount = MESSAGES_TO_LOAD;
        // Rounds up to whole pages: 50 unread gives 24, then 48, then 72 messages requested.
        while (msgCount < mTopic.getUnreadCount()) {
            msgCount += MESSAGES_TO_LOAD;
        }
        // The request asks for the description, subscriptions changed since the TindeUtilsKt date,
        // the latest msgCount messages and deletions; owners also get tags.
        Topic.MetaGetBuilder metaGetBuilder = mTopic.getMetaGetBuilder()
            .withDesc()
            .withSub(TindeUtilsKt.getTinodeDate(), null)
            .withLaterData(msgCount)
            .withDel();


        if (mTopic.isOwner()) {
            metaGetBuilder = metaGetBuilder.withTags();
        }

        // Both are set up before subscribing, so data arriving during the subscribe is debounced
        // and subscriptions in the reply are collected for removeOldSubscriptionsAccess.
        mDelayedUpdateMessagesHandler = new DelayedUpdateMessagesHandler(this);
        mSubscribersToRemoveAccess = new ArrayList<>();

        UiUtils.show(mProgress);

        MsgSetMeta meta = null;

        // chat_with topics subscribe with the explicit mode "JRWPS" for the current user; others
        // use the default.
        if (mTopic != null && mTopic.getPub() != null && mTopic.getPub().chat_with != null) {
            meta = new MsgSetMeta<>(new MetaSetSub("", "JRWPS"));
        }

        // Subscribe, then update desc.
        return mTopic.subscribe(meta, metaGetBuilder.build())
            .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(final ServerMessage msg) {
                    // On the UI thread, in this order: access is revoked for subscriptions absent
                    // from the reply, the debounced reload is flushed, then topicSubscribed
                    // finishes the attach.
                    LandingMessagesView.this.post(() -> {
                        UiUtils.hide(mProgress);
                        removeOldSubscriptionsAccess();
                        endRunDelayedMessagesLoader();
                        topicSubscribed();
                    });
                    return null;
                }
            }).thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onFailure(final Exception err) {
                    post(() -> onSubscribeError(err));
                    return null;
                }
            });
    }

    /**
     * No-op while hidden; otherwise updates mIsRefreshing together with the spinner.
     */
    public void setProgressIndicator(boolean active) {
        if (isFragmentHidden()) {
            return;
        }

        mIsRefreshing = active;

        mRefresh.setRefreshing(active);
    }

    /**
     * Queues a sync on the single executor: -1 syncs all pending messages, a positive id syncs
     * that draft. Calls made while no executor exists are dropped.
     */
    public void syncMessages(final long startMsgId) {
        if (mMessageSender == null) {
            return;
        }

        mMessageSender.submit(() -> syncMessagesTask(startMsgId));
    }

    /**
     * Returns true only when a message was handed to sendMessage. If the user is signed in, the
     * topic is not subscribed yet and this is the first subscription, it subscribes first and
     * calls itself again on success, returning false for now.
     */
    final boolean sendText() {
        if (isFragmentHidden()) {
            return false;
        }

        if (mChat.isAuthenticated() && !mTopic.isAttached() && mIsFirstSubscription) {
            topicAttach(true).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    post(() -> sendText());
                    return null;
                }
            });

            return false;
        }

        final String text = mEditor.getText().toString().trim();
        // Check if message needs to be sent
        if (!text.equals("") && sendMessage(Drafty.parse(text))) {
            // Clear the editing area.
            mEditor.setText(null);
            // Publishing while not authenticated is logged and triggers refresh so the topic is
            // connected again.
            if (!mChat.isAuthenticated()) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("sendText without authentication"));
                refresh();
            }
            return true;
        }
        return false;
    }

    /**
     * Final step of attaching: resuming the executor lets queued syncs run, then all pending
     * messages are synced, and the menu and form reflect the new access mode.
     */
    public void topicSubscribed() {
        setProgressIndicator(false);

        if (mMessageSender != null) {
            mMessageSender.resume();
            syncMessages(-1);
        }

        updateMenu();
        updateFormValues();

        if (mTopic.getUnreadCount() > 0) {
            removeNotifications();
            mMessagesAdapter.setFirstUnreadMessagesSeqId(mTopic.getRead() + 1);
        }

        if (mIsFirstSubscription) {
            mIsFirstSubscription = false;
        }

        // Setup timer to send delayed read notifications.
        if (mNoteTimer == null) {
            // Created once per attach and cancelled in topicDetach; the task runs every second on
            // the Timer's own thread, starting after one second.
            mNoteTimer = new Timer();
            mNoteTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendReadNotification();
                }
            }, 1000, 1000);
        }
    }

    /**
     * Sends one draft when startMsgId is 0 or more, otherwise all pending ones. Success stores the
     * topic's latest seq and clears the error flag so the chat list shows it as sent; a failure of
     * a single message sets the error flag, and the spinner stops either way.
     */
    private void syncMessagesTask(long startMsgId) {
        PromisedReply<ServerMessage> promisedReply = startMsgId >= 0 ?
            mTopic.syncOne(startMsgId) : mTopic.syncAll();

        promisedReply.thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                if (result != null) {
                    mTopic.getDesc().merge(new MetaSetDesc(null, new PrivateType()));
                    mTopic.getPriv().remove("last_publish_message_error");
                    mTopic.getPriv().put("last_publish_message_seq", String.valueOf(mTopic.getSeq()));
                    mChat.getStore().topicUpdate(mTopic);

                    runMessagesLoader();
                }

                return null;
            }
        });

        promisedReply.thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
            @Override
            public PromisedReply<ServerMessage> onFailure(Exception err) {
                if (startMsgId >= 0) {
                    mTopic.getDesc().merge(new MetaSetDesc(null, new PrivateType()));
                    mTopic.getPriv().put("last_publish_message_error", Boolean.TRUE.toString());
                    mChat.getStore().topicUpdate(mTopic);
                }

                return null;
            }
        });

        promisedReply.thenFinally(new PromisedReply.FinalListener() {
            @Override
            public void onFinally() {
                setProgressIndicator(false);
            }
        });
    }

    /**
     * Updates only a row that is currently on screen. The payload is a fraction when the total is
     * known, so 300 of 1200 bytes gives 0.25, and the raw byte count otherwise.
     */
    private void uploadProgress(int loaderId, long msgId, long uploaded, long total) {

        int firstItem = mMessageViewLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mMessageViewLayoutManager.findLastVisibleItemPosition();

        // findLastVisibleItemPosition returns -1 when nothing is laid out.
        if (lastItem == -1) {
            // can't find visible item positions -> adapter is empty.
            return;
        }

        int pos = mMessagesAdapter.getItemPositionById(msgId, firstItem, lastItem);

        if (pos >= 0) {
            // Found attachment message as a visible item. Let's update its 'Upload in progress' indicator.
            mMessagesAdapter.notifyItemChanged(pos, total > 0 ? (Object) ((float) uploaded / total) : (Object) uploaded);
        }
    }

    /**
     * Progress for a view that has been collected is dropped while the upload carries on;
     * otherwise it is passed to onProgress with this loader's id.
     */
    private static void reportUploadProgress(WeakReference<UploadProgress> progressHandlerReference, int loaderId, UploadResult result, LargeFileHelper uploader, long progress, long total) {
        UploadProgress progressHandler = progressHandlerReference.get();
        // A false result means the upload is no longer wanted.
        if (progressHandler != null && !progressHandler.onProgress(loaderId, result.msgId, progress, total)) {
            uploader.cancel();
        }
    }

    /**
     * Returns false only without a topic. When product info is present a product card is published
     * first and the info is cleared, so later messages go out alone. The last-text cache is
     * updated before publishing, and the list reloads right after publish so the pending message
     * shows, and again when the publish settles.
     */
    private boolean sendMessage(Drafty content) {
        if (mTopic != null) {
            MKAnalytics.get().pushEvent(EventType.CHAT_SEND, mTopicName);
            AnalyticsUtils.getHelper().chatMessageSend(getContext(), mTopicName, mChatInfo);
            if (mChatInfo != null) {
                String productInfo = mChatInfo.getProduct_name() != null ? mChatInfo.getProduct_name() : "";
                int productId = mChatInfo.getProduct_id() != null ? mChatInfo.getProduct_id() : 0;
                Map<String, Object> productMetaData = new HashMap<>();

                productMetaData.put("id", productId);
                productMetaData.put("key", mChatInfo.getProduct_key());
                productMetaData.put("photo_url", mChatInfo.getProduct_image());

                if (mChatInfo.getProduct_price() != null && mChatInfo.getCampaign_finishes_at() != null) {
                    // The price is rounded to a whole number, so 19.6 becomes 20, and it is sent
                    // only together with a campaign end time.
                    productMetaData.put("price", Math.round(mChatInfo.getProduct_price().floatValue()));
                    productMetaData.put("campaign_finishes_at", mChatInfo.getCampaign_finishes_at());
                }

                Drafty productMessage = Drafty.parse(productInfo);
                // One style over the whole product name refers to entity 0, the "PR" entity
                // carrying the product metadata.
                productMessage.fmt = Arrays.asList(new Drafty.Style(0, productInfo.length(), 0)).toArray(new Drafty.Style[1]);
                productMessage.ent = Arrays.asList(new Drafty.Entity("PR", productMetaData)).toArray(new Drafty.Entity[1]);
                mTopic.publish(productMessage);

                mChatInfo = null;
                updateFormValues();
            }

            onUpdatedMessageLastText(content.toString());

            final PromisedReply<ServerMessage> future = mTopic.publish(content);

            runMessagesLoader();

            future.thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    mTopic.getDesc().merge(new MetaSetDesc(null, new PrivateType()));
                    mTopic.getPriv().remove("last_publish_message_error");
                    mTopic.getPriv().put("last_publish_message_seq", String.valueOf(mTopic.getSeq()));
                    mChat.getStore().topicUpdate(mTopic);

                    // A successful message to an archived chat brings it back out of the archive.
                    if (mTopic.isArchived()) {
                        mTopic.updateArchived(false);
                    }

                    return null;
                }
            }).thenCatch(new PromisedReply.FailureListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onFailure(Exception err) {
                    // A failed publish sets the error flag that marks the chat as having an unsent
                    // message.
                    mTopic.getDesc().merge(new MetaSetDesc(null, new PrivateType()));
                    mTopic.getPriv().put("last_publish_message_error", Boolean.TRUE.toString());
                    mChat.getStore().topicUpdate(mTopic);

                    return null;
                }
            }).thenFinally(new PromisedReply.FinalListener() {
                @Override
                public void onFinally() {
                    runMessagesLoader();
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Each tick sends a read note if the topic is attached, advances the typing countdown, and
     * while unread messages remain in the list schedules a reload five seconds later. Nothing
     * happens while read notes are suppressed.
     */
    private void sendReadNotification() {
        // Runs on the timer thread; only while the screen is visible.
        if (mTopic != null && !isFragmentHidden() && mSendReadNotification) {
            if (mTopic.isAttached()) {
                mTopic.noteRead();
            }
            // Decrements only while positive, so starting from 5 the indicator is cleared on the
            // fifth tick after the last key press.
            if (mHideTypingTimerCount > 0 && --mHideTypingTimerCount == 0) {
                post(LandingMessagesView.this::stopTypingIndicator);
            }

            // Local copy, since topicDetach can null the field between the check and the schedule.
            final Timer noteTimer = mNoteTimer;
            if (noteTimer != null && mMessagesAdapter != null && mMessagesAdapter.hasUnreadMessages()) {
                if (mTopic.isArchived()) {
                    mTopic.updateArchived(false);
                }

                try {
                    noteTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!isFragmentHidden()) {
                                runMessagesLoader();
                            }
                        }
                    }, 5000);
                } catch (IllegalStateException ignored) {
                    // The timer was cancelled by topicDetach.
                }
            }
        }
    }

    private void stopTypingIndicator() {
        updateTypingIndicator(false);
    }

    /**
     * Called when the screen is hidden. Syncs are paused, the client listener and read timer are
     * removed, then the topic and the "me" topic are left in that order before disconnecting;
     * without an attached topic it disconnects at once.
     */
    private void topicDetach() {
        if (mMessageSender != null) {
            mMessageSender.pause();
        }

        mChat.removeListener(mChatEventListener);

        // Stop the read notifier.
        if (mNoteTimer != null) {
            mNoteTimer.cancel();
            mNoteTimer = null;
        }

        // Detach UI from the topic
        if (mTopic != null) {
            mTopic.setListener(null);

            if (mTopic.isAttached()) {
                mTopic.leave().thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                        return detachMeTopic();
                    }
                }).thenFinally(new PromisedReply.FinalListener() {
                    @Override
                    public void onFinally() {
                        mChat.disconnect();
                    }
                });
            } else {
                // Client is not subscribed to the topic.
                mChat.disconnect();
            }
        } else {
            mChat.disconnect();
        }
    }

    /**
     * Binds the layout's views and button handlers; it must run before anything touches these
     * fields.
     */
    private void initViews() {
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

        mSendButton.setOnClickListener(this::chatSendClick);
        findViewById(R.id.attachImage).setOnClickListener(this::attachImageClick);
        findViewById(R.id.attachFile).setOnClickListener(this::attachFileClick);
        mPeersMessagingDisabled.setOnClickListener(this::enablePeerClick);
        findViewById(R.id.enableAnswerSupportChatButton).setOnClickListener(this::enableAnswerSupportChatClick);
    }

    private void chatSendClick(View view) {
        onChatSendButtonClicked();
    }

    private void attachImageClick(View v) {
        onAttachImageClicked();
    }

    private void attachFileClick(View v) {
        onAttachFileClicked();
    }

    private void enablePeerClick(View v) {
        onEnablePeerButtonClicked();
    }

    private void enableAnswerSupportChatClick(View v) {
        onEnableAnswerSupportChatButtonClicked();
    }

    private void showGroupSettingsClick(View v) {
        GroupSettingsFragment.Companion.show(getContext(), mTopicName);
    }

    /**
     * The agent takes over the support chat; on success the next send panel opens the keyboard and
     * the topic is loaded again.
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
     * Adds "+RW" to the access given to the other side, sends it as a subscription update named
     * after the topic, then subscribes again so the form reflects the change.
     */
    public void onEnablePeerButtonClicked() {
        // Allow peer to write
        Acs access = new Acs(mTopic.getAccessMode());
        AccessChange change = new AccessChange(null, "+RW");
        access.update(change);
        try {
            mTopic.setMeta(new MsgSetMeta<>(new MetaSetSub(mTopic.getName(), access.getGiven())));
        } catch (Throwable ex) {
        }

        topicAttach(true);
    }

    public void onChatSendButtonClicked() {
        sendText();
    }

    public void onAttachImageClicked() {
        EventBus.postToUi(new MessagesFragment.ChatOpenImageSelector());
    }

    /**
     * An image chosen elsewhere starts an image upload for this topic under a fresh loader id.
     */
    @Subscribe
    public void onChatUploadImageEvent(MessagesFragment.ChatUploadImage e) {
        BaseActivity.get(getContext()).getSupportLoaderManager()
            .initLoader(++mUniqueCounter, null, new OnActionAttachLoadListener(getContext(), mChat, mTopicName, e.get().getData(), ACTION_ATTACH_IMAGE, this));
    }

    /**
     * File picking needs storage read permission; if it is missing the request is made and
     * onResultPermissionsEvent opens the picker once it is granted.
     */
    public void onAttachFileClicked() {
        if (!isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(BaseActivity.get(getContext()),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                ACTION_PERMISSION_ATTACH_FILE);
        } else {
            openFileSelector("*/*", R.string.select_file, ACTION_ATTACH_FILE);
        }
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Subscribe
    public void onSignOutEvent(AuthController.SignOutEvent e) {
        removeFragment();
    }

    @Subscribe
    public void onSignedInEvent(AuthController.SignedInEvent e) {
    }

    /**
     * Becoming visible logs analytics and refreshes; becoming hidden stops the spinner and
     * detaches from the topic.
     */
    @Override
    public void onScreenVisibilityChanged(boolean visible) {
        if (visible) {
            MKAnalytics.get().pushEvent(EventType.CHAT_TOPIC);
            AnalyticsUtils.getHelper().chatMessagesOpen(getContext(), mTopicName, mChatInfo);
            refresh();
        } else {
            setProgressIndicator(false);
            topicDetach();
        }
    }

    /**
     * Swipe to load older messages: the adapter's next locally cached page comes first, and only
     * when none is left and the topic is not fully loaded does it fetch 24 earlier messages from
     * the server. That fetch is wrapped in a debounce handler so the stored messages cause one
     * reload, flushed on success.
     */
    @Override
    public void onRefresh() {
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

        if (!mMessagesAdapter.loadNextPage(BaseActivity.get(getContext()).getSupportLoaderManager()) && !StoredTopic.isAllDataLoaded(mTopic)) {
            // No more cached messages. Try to load from the server.
            mDelayedUpdateMessagesHandler = new DelayedUpdateMessagesHandler(this);
            try {
                mTopic.getMeta(mTopic.getMetaGetBuilder().withEarlierData(MESSAGES_TO_LOAD).build())
                    .thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                        @Override
                        public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                            post(LandingMessagesView.this::endRunDelayedMessagesLoader);
                            return null;
                        }
                    }, new PromisedReply.FailureListener<ServerMessage>() {
                        @Override
                        public PromisedReply<ServerMessage> onFailure(Exception err) {
                            // Cleared on the UI thread so incoming data no longer waits for this
                            // handler.
                            post(() -> mDelayedUpdateMessagesHandler = null);
                            return null;
                        }
                    });
            } catch (Exception exception) {
                mDelayedUpdateMessagesHandler = null;
                setProgressIndicator(false);
            }
        } else {
            setProgressIndicator(false);
        }
    }

    /**
     * Content inserted from the keyboard goes through the same image upload path as a picked
     * picture.
     */
    private void onInputContentAttach(InputContentInfoCompat contentInfoCompat, int flags, Bundle opts) {
        if (contentInfoCompat != null && contentInfoCompat.getContentUri() != null && !TextUtils.isEmpty(contentInfoCompat.getContentUri().toString())) {
            BaseActivity.get(getContext()).getSupportLoaderManager()
                .initLoader(++mUniqueCounter, null, new OnActionAttachLoadListener(getContext(), mChat, mTopicName, contentInfoCompat.getContentUri(), ACTION_ATTACH_IMAGE, this));
        }
    }

    @Subscribe
    public void onInternetConnectionAvailableEvent(BaseActivity.OnInternetConnectionAvailableEvent e) {
        if (!isFragmentHidden()) {
            refresh();
        }
    }

    @Subscribe
    public void onChatLoginSuccessEvent(ChatEventListener.OnChatLoginSuccessEvent e) {
        if (!isFragmentHidden()) {
            refresh();
        }
    }

    @Subscribe
    public void onChatConnectionChangedEvent(ChatEventListener.OnChatConnectionChangedEvent e) {
    }

    @Subscribe
    public void onItemClickEvent(ChatsAdapter.OnItemClickEvent e) {
    }

    @Subscribe
    public void onDestroySelectionModeEvent(OnDestroySelectionModeEvent e) {
        if (!isFragmentHidden()) {
            mMessagesAdapter.resetSelectedItems();
        }
    }

    /**
     * Downloads an attachment into the public Downloads folder with the system DownloadManager,
     * sending the client's HTTP origin plus any headers carried by the event. A file name that
     * would resolve outside that folder ends the request with no download.
     */
    @Subscribe
    public void onRequestChatDownloadEvent(MessagesAdapter.OnRequestChatDownloadEvent e) {
        if (!isFragmentHidden() && e != null && e.get() != null) {
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloads.mkdirs();
            File destination = downloadDestination(downloads, e.getFname());
            if (destination == null) {
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(e.get());
            request.addRequestHeader("Origin", mChat.getHttpOrigin());
            if (e.getHeaders() != null) {
                for (Map.Entry<String, String> entry : e.getHeaders().entrySet()) {
                    request.addRequestHeader(entry.getKey(), entry.getValue());
                }
            }

            DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setMimeType(e.getMime())
                .setAllowedOverRoaming(false)
                .setTitle(e.getFname())
                .setDescription(getResources().getString(R.string.chat_download_title))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setVisibleInDownloadsUi(true)
                .setDestinationUri(Uri.fromFile(destination)));
        }
    }

    /**
     * Keeps only the last path component of the name and returns null when the result still
     * resolves outside dir. For example "docs/x.pdf" becomes dir/x.pdf, while ".." resolves to the
     * parent of dir, fails the prefix check and gives null.
     */
    private static File downloadDestination(File dir, String fname) {
        File file = new File(dir, new File(fname).getName());
        try {
            // The separator is appended so a sibling folder sharing the prefix, such as
            // "Downloads2", does not pass.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base) ? file : null;
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Copies the selected messages to the clipboard, separated by blank lines. With more than one
     * message each run from the same sender gets a "name:" header, taken from the sender's public
     * card or, failing that, their private comment. The selection is cleared afterwards.
     */
    @Subscribe
    public void onRequestCopyMessagesEvent(OnRequestCopyMessagesEvent e) {
        if (!isFragmentHidden() && mTopic != null) {
            List<StoredMessage> selectedItems = mMessagesAdapter.getSelectedItems();
            if (selectedItems != null && !selectedItems.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // Sender names are added only when several messages are copied.
                boolean withSenderNames = selectedItems.size() > 1;
                String lastSender = null;

                for (StoredMessage data : selectedItems) {
                    if (builder.length() != 0) {
                        builder.append("\n\n");
                    }

                    if (withSenderNames) {
                        Subscription<VxCard, PrivateType> subscription = mTopic.getSubscription(data.from);
                        if (subscription != null) {
                            String fn = subscription.pub != null ? subscription.pub.fn : null;
                            if (TextUtils.isEmpty(fn) && subscription.priv != null) {
                                fn = subscription.priv.getComment();
                            }
                            if (!TextUtils.isEmpty(fn) && !fn.equals(lastSender)) {
                                builder.append(fn);
                                builder.append(":\n");
                                lastSender = fn;
                            }
                        }
                    }

                    builder.append(data.content.toString());
                }

                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message text", builder.toString()));
                }

                MKToast.showShort(getContext(), R.string.chat_messages_copy_done);
                mMessagesAdapter.resetSelectedItems();
                EventBus.postToUi(new OnRequestUpdateSelectionModeEvent());
            }
        }
    }

    /**
     * The callback posts delete, copy and destroy events back onto the bus, where this view
     * handles them.
     */
    @Subscribe
    public void onRequestCreateSelectionModeEvent(OnRequestCreateSelectionModeEvent e) {
        if (!isFragmentHidden()) {
            mSelectionModeCallback = new SelectionActionModeCallback();
            mSelectionMode = BaseActivity.get(getContext()).startSupportActionMode(mSelectionModeCallback);
        }
    }

    /**
     * Synced messages are deleted on the server by seq as a hard delete; unsent ones exist only in
     * local storage and are discarded there. If the topic's latest seq was among them, the cached
     * last-message fields are cleared so the chat list does not show a deleted text.
     */
    @Subscribe
    public void onRequestDeleteMessagesEvent(OnRequestDeleteMessagesEvent e) {
        if (!isFragmentHidden() && mTopic != null) {
            List<StoredMessage> selectedItems = mMessagesAdapter.getSelectedItems();
            if (selectedItems != null && !selectedItems.isEmpty()) {
                mMessagesAdapter.resetSelectedItems();

                ArrayList<Integer> toDelete = new ArrayList<>();
                int discarded = 0;
                boolean lastMessageDeleted = false;

                for (StoredMessage message : selectedItems) {
                    if (message != null) {
                        // Only synced messages have a server seq; anything else is a local draft.
                        if (message.isSynced()) {
                            toDelete.add(message.seq);
                            if (mTopic.getSeq() == message.seq) {
                                lastMessageDeleted = true;
                            }
                            continue;
                        }

                        // Unsent messages are only stored locally.
                        ChatDb.getInstance().getStore().msgDiscard(mTopic, message.getId());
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
                    // Only local drafts were removed, so a reload from storage is enough.
                    requestUpdateMessages();
                }

                EventBus.postToUi(new OnRequestUpdateSelectionModeEvent());
            }
        }
    }

    /**
     * Publishes a message handed back by the adapter; the list reloads right away and again once
     * the publish settles.
     */
    @Subscribe
    public void onRequestSendChatMessageEvent(MessagesAdapter.OnRequestSendChatMessageEvent e) {
        if (!isFragmentHidden() && e != null && e.get() != null) {
            if (mTopic != null) {
                PromisedReply<ServerMessage> future = mTopic.publish(e.get());

                runMessagesLoader();

                future.thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                    @Override
                    public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                        if (mTopic.isArchived()) {
                            mTopic.updateArchived(false);
                        }

                        return null;
                    }
                }).thenFinally(new PromisedReply.FinalListener() {
                    @Override
                    public void onFinally() {
                        runMessagesLoader();
                    }
                });
            }
        }
    }

    /**
     * Ends the action mode when nothing is selected, otherwise shows the count as its title.
     */
    @Subscribe
    public void onRequestUpdateSelectionModeEvent(OnRequestUpdateSelectionModeEvent e) {
        if (!isFragmentHidden() && mSelectionMode != null) {
            if (mMessagesAdapter.getSelectedItemsCount() == 0) {
                mSelectionMode.finish();
                mSelectionMode = null;
            } else {
                mSelectionMode.setTitle(String.valueOf(mMessagesAdapter.getSelectedItemsCount()));
            }
        }
    }

    /**
     * Fetches the description of the topic named in the event, then reloads so rows pick up the
     * new names and avatars.
     */
    @Subscribe
    public void onRequestUpdateUserInfoEvent(OnRequestUpdateUserInfoEvent e) {
        if (!isFragmentHidden() && e.get() != null) {
            MsgGetMeta meta = new MsgGetMeta();
            meta.setDesc(null);
            mChat.getMeta(e.get(), meta).thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                @Override
                public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                    runMessagesLoader();
                    return null;
                }
            });
        }
    }

    /**
     * Only successful results for the two attach codes start an upload, each under a new loader
     * id.
     */
    @Subscribe
    public void onResult(BaseActivity.ResultEvent e) {
        if (!BaseActivity.isActivityDestroyed(getContext()) && e != null
                && (e.getRequestCode() == ACTION_ATTACH_IMAGE || e.getRequestCode() == ACTION_ATTACH_FILE)
                && e.getResultCode() == Activity.RESULT_OK) {
            BaseActivity.get(getContext()).getSupportLoaderManager()
                .initLoader(++mUniqueCounter, null, new OnActionAttachLoadListener(getContext(), mChat, mTopicName,
                    e.getData().getData(), e.getRequestCode(), this));
        }
    }

    /**
     * Only the first grant result is checked; the request code chooses between the file and the
     * image picker.
     */
    @Subscribe
    public void onResultPermissionsEvent(BaseActivity.ResultPermissionsEvent e) {
        if (!BaseActivity.isActivityDestroyed(getContext())) {
            if (mFragment != null && mFragment.get() != null && !mFragment.get().isHidden()
                    && e.getGrantResults() != null && e.getGrantResults().length != 0
                    && e.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
                int requestCode = e.getRequestCode();
                if (requestCode == ACTION_PERMISSION_ATTACH_FILE) {
                    openFileSelector("*/*", R.string.select_file, ACTION_ATTACH_FILE);
                } else if (requestCode == ACTION_PERMISSION_ATTACH_IMAGE) {
                    openFileSelector("image/*", R.string.select_image, ACTION_ATTACH_IMAGE);
                }
            }
        }
    }

    /**
     * Dispatches toolbar menu choices; finishing a support chat asks for confirmation first, and
     * every action needs a known topic name.
     */
    @Subscribe
    public void onRetry(ChatMessagesMenuController.ChatMessagesMenuItemClickEvent e) {
        if (!isFragmentHidden() && e != null && e.get() != null && mTopicName != null) {
            int itemId = e.get().getItemId();
            if (itemId != R.id.chat_menu_finish) {
                switch (itemId) {
                    case R.id.menu_chat_add_members:
                    case R.id.menu_chat_share: {
                        MaterialDialog dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(getContext(),
                            R.layout.share_chat_dialog_view, true);
                        ((ShareChatDialogView) dialog.getCustomView()).setTopicName(mTopicName, dialog::dismiss);
                        dialog.show();
                        break;
                    }
                    case R.id.menu_chat_block: {
                        // Updates the user's own access mode with the "-JP" change and closes the
                        // screen once the server accepts it.
                        mTopic.updateMode(null, "-JP").thenApply(new PromisedReply.SuccessListener<ServerMessage>() {
                            @Override
                            public PromisedReply<ServerMessage> onSuccess(ServerMessage result) {
                                post(LandingMessagesView.this::removeFragment);
                                return null;
                            }
                        });
                        break;
                    }
                    case R.id.menu_chat_edit:
                        GroupEditFragment.Companion.show(getContext(), mTopic.getName());
                        break;
                    case R.id.menu_chat_leave:
                        deleteTopic(true);
                        break;
                    case R.id.menu_chat_mute:
                    case R.id.menu_chat_unmute: {
                        // Toggles the mute state and swaps the two menu items at once, without
                        // waiting for the server reply.
                        boolean muted = mTopic.isMuted();
                        mTopic.updateMuted(!muted);
                        mMenuController.setMenuItemVisible(R.id.menu_chat_mute, muted);
                        mMenuController.setMenuItemVisible(R.id.menu_chat_unmute, !muted);
                        BaseActivity.get(getContext()).supportInvalidateOptionsMenu();
                        break;
                    }
                    case R.id.menu_chat_remove:
                    case R.id.menu_chat_remove_group:
                        deleteTopic(false);
                        break;
                    case R.id.menu_chat_supplier_transfer: {
                        // The supplier from the topic's card is passed on, and the screen closes
                        // after a transfer.
                        Topic topic = (ComTopic) mChat.getTopic(mTopicName);
                        SupplierTransferFragment.Companion.show(getContext(), ((VxCard) topic.getPub()).supplier,
                            topic.getName(), this::removeFragment);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                new MaterialDialog.Builder(getContext())
                    .content(R.string.chat_menu_close)
                    .positiveText(R.string.yes_upper)
                    .negativeText(R.string.no_upper)
                    .onPositive((dialog, which) -> finishChat())
                    .show();
            }
        }
    }

    @Subscribe
    public void onRetry(ErrorView.RetryClickedEvent e) {
        if (e.isAnotherContext(getContext())) {
            return;
        }
        boolean chatsVisible = MainActivity.getMainActivity(getContext()).getCurrentFragment() instanceof ChatsFragment;
    }

    /**
     * Retry from an error view reloads the topic while the screen is visible.
     */
    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent e) {
        if (!isFragmentHidden()) {
            refresh();
        }
    }

    /**
     * Bridges a FileUploader loader back to the view. Context and view are held weakly so a
     * finished upload does not keep a closed screen alive.
     */
    public static class OnActionAttachLoadListener implements LoaderManager.LoaderCallbacks<UploadResult> {
        final private WeakReference<Context> mContext;
        private final MkChat mChatApi;
        private final String mTopicName;
        private final Uri mUri;
        private final int mRequestCode;
        private final WeakReference<LandingMessagesView> mFinishListener;

        public OnActionAttachLoadListener(Context context, MkChat chatApi, String topicName, Uri uri, int requestCode, LandingMessagesView finishListener) {
            mContext = new WeakReference<>(context);
            mFinishListener = new WeakReference<>(finishListener);
            this.mChatApi = chatApi;
            this.mTopicName = topicName;
            this.mUri = uri;
            this.mRequestCode = requestCode;
        }

        @Override
        public Loader<UploadResult> onCreateLoader(int id, Bundle args) {
            return new FileUploader(BaseActivity.get(mContext.get()), mChatApi, mTopicName, mUri, mRequestCode);
        }

        @Override
        public void onLoaderReset(Loader<UploadResult> loader) {
        }

        @Override
        public void onLoadFinished(Loader<UploadResult> loader, UploadResult data) {
            // The loader is destroyed first so its id is never reused, and the processed flag
            // keeps a result delivered twice from being handled twice.
            BaseActivity.get(mContext.get()).getSupportLoaderManager().destroyLoader(loader.getId());

            if (data.processed) {
                return;
            }
            data.processed = true;

            LandingMessagesView landingMessagesView = mFinishListener.get();
            // A kept draft with a positive id is synced to the server; an error reloads the list
            // to drop the discarded row and shows the error text.
            if (data.msgId > 0) {
                if (landingMessagesView != null) {
                    landingMessagesView.post(() -> landingMessagesView.syncMessages(data.msgId));
                }
            } else if (data.error != null) {
                if (landingMessagesView != null) {
                    landingMessagesView.runMessagesLoader();
                }
                MKToast.show(mContext.get(), data.error, Toast.LENGTH_LONG);
            }
        }

    }

    /**
     * Outcome of doUpload: msgId stays positive only when the draft was kept, error holds text to
     * show, and processed marks a result the listener has already handled.
     */
    public static class UploadResult {
        String error = null;
        long msgId = -1;
        boolean processed = false;

        @Override
        public String toString() {
            return "msgId=" + msgId + ", error='" + error + "'";
        }
    }

    /**
     * AsyncTaskLoader that performs one upload. The first start creates an empty draft on the UI
     * thread so a row appears at once; loadInBackground runs doUpload once and caches the result,
     * so a restarted loader delivers it again instead of uploading twice.
     */
    public static class FileUploader extends AsyncTaskLoader<UploadResult> {
        /**
         * Static and weak, shared by every FileUploader; set by the view in onFinishInflate.
         */
        private static WeakReference<UploadProgress> sProgress;
        private final MkChat mChat;
        private final String mTopicName;
        private final Uri mUri;
        private final int mRequestCode;
        private UploadResult mResult = null;
        private long msgId;

        public FileUploader(Context context, MkChat chat, String topicName, Uri uri, int requestCode) {
            super(context);
            this.mChat = chat;
            this.mTopicName = topicName;
            this.mUri = uri;
            this.mRequestCode = requestCode;
        }

        public static void setProgressHandler(UploadProgress progressHandler) {
            sProgress = new WeakReference<>(progressHandler);
        }

        @Override
        public void onStartLoading() {
            // A cached result is delivered directly; a msgId of 0 or less means no draft exists
            // yet, so one is created and reported before the load starts.
            if (mResult != null) {
                deliverResult(mResult);
            } else if (msgId <= 0) {
                msgId = ChatDb.getInstance().getStore().msgDraft(mChat.getTopic(mTopicName), new Drafty());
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

            // Stopping the loader also cancels its background work.
            cancelLoad();
        }

        @Override
        public UploadResult loadInBackground() {
            if (mResult == null) {
                mResult = doUpload(mChat, getId(), getContext(), msgId, mTopicName, mUri, mRequestCode, sProgress);
            }
            return mResult;
        }
    }

    /**
     * Guards each message against competing uploads: the first loader reporting progress for a
     * msgId is recorded in the adapter, and any other loader for it gets false, which cancels its
     * upload. Accepted progress is posted to the UI thread.
     */
    public class UploadProgress {
        public boolean onProgress(int loaderId, long msgId, long uploaded, long total) {
            // Get the currently handled load id.
            Integer curr = mMessagesAdapter.getLoaderMapping(msgId);
            if (curr == null) {
                mMessagesAdapter.addLoaderMapping(msgId, loaderId);
            } else if (curr != loaderId) {
                return false;
            }

            // Sending progress update
            LandingMessagesView.this.post(() -> uploadProgress(loaderId, msgId, uploaded, total));
            return true;
        }

        /**
         * A start notice only reloads the list so the draft row appears.
         */
        public void onStart(long msgId) {
            LandingMessagesView.this.runMessagesLoader();
        }
    }

    /**
     * Single worker thread whose tasks can be held back: beforeExecute waits on the condition
     * while paused, so a task already taken from the queue blocks until resume, while one already
     * running is not affected.
     */
    public static class PausableSingleThreadExecutor extends ThreadPoolExecutor {
        private boolean isPaused;
        private ReentrantLock pauseLock = new ReentrantLock();
        private Condition unpaused = pauseLock.newCondition();

        public PausableSingleThreadExecutor() {
            super(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
        }

        @Override
        public void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
            pauseLock.lock();
            try {
                while (isPaused) {
                    unpaused.await();
                }
            } catch (InterruptedException ie) {
                t.interrupt();
            } finally {
                pauseLock.unlock();
            }
        }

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
                // signalAll wakes the worker blocked in beforeExecute.
                unpaused.signalAll();
            } finally {
                pauseLock.unlock();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * JPEG input stays JPEG; every other type, including GIF, is encoded as PNG. Quality 75
     * affects only JPEG, since PNG is lossless.
     */
    public static ByteArrayOutputStream bitmapToStream(Bitmap bmp, String mime) {
        Bitmap.CompressFormat cf = "image/jpeg".equals(mime) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(cf, 75, baos);

        return baos;
    }

    /**
     * Returns a bitmap whose longest side is at most maxWidth, rotated by orientation degrees. A
     * null stream gives null, and unknown original dimensions of 0 decode the image as is. The
     * stream must be positioned at the start of the image.
     */
    public static Bitmap scaleBitmap(InputStream is, int orientation, int oWidth, int oHeight, int maxWidth) {

        // Sanity checks
        if (is == null) {
            return null;
        } else if (oWidth == 0 || oHeight == 0) {
            return BitmapFactory.decodeStream(is, null, null);
        }

        // Target dimensions
        int width;
        int height;

        // Keep aspect ratio
        if (oWidth >= oHeight) {
            // Example: 4000x3000 with a limit of 3072 gives 3072x2304, since 3000*3072/4000 =
            // 2304; a portrait 3000x4000 gives 2304x3072.
            if (oWidth > maxWidth) {
                width = maxWidth;
                height = oHeight * maxWidth / oWidth;
            } else {
                width = oWidth;
                height = oHeight;
            }
        } else {
            if (oHeight > maxWidth) {
                width = oWidth * maxWidth / oHeight;
                height = maxWidth;
            } else {
                width = oWidth;
                height = oHeight;
            }
        }

        Matrix transform = null;
        if (oWidth != width || oHeight != height) {
            transform = new Matrix();
            transform.setScale((float) width / oWidth, (float) height / oHeight);
        }

        // Values above 1 are used directly as rotation degrees, for example 90 or 180.
        if (orientation > 1) {
            if (transform == null) {
                transform = new Matrix();
            }
            transform.postRotate(orientation);
        }

        // Estimate dimensions of the original bitmap after downsampling to reduce memory allocations.
        int scaleFactor = Math.min((int) ((float) oWidth / height), (int) ((float) oHeight / height));
        BitmapFactory.Options options = null;
        // Both ratios are divided by the target height. Fitting 8000x4000 into 3072x1536 gives
        // min(5, 2) = 2, so the decoder subsamples by 2; the matrix is then adjusted to the real
        // size of the decoded bitmap.
        if (scaleFactor > 1) {
            options = new BitmapFactory.Options();
            options.inSampleSize = scaleFactor;
        }

        final Bitmap result;
        // Nothing to scale or rotate: the image is decoded at full size with no subsampling.
        if (transform == null) {
            // No scaling
            result = BitmapFactory.decodeStream(is, null, null);
        } else {
            Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
            // preScale restores the original coordinate space: 8000x4000 decoded with sample size
            // 2 is 4000x2000, preScale(2, 2) doubles it back, and the 0.384 target scale then
            // yields 4000*2*0.384 = 3072 pixels.
            transform.preScale((float) oWidth / bmp.getWidth(), (float) oHeight / bmp.getHeight());
            result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), transform, true);
        }

        return result;
    }

    /**
     * Shrinks to at most maxWidth on the longest side, keeping the aspect ratio, so 3072x2304
     * becomes 512x384. The same instance is returned when no scaling is needed, which doUpload
     * checks by identity.
     */
    public static Bitmap scaleBitmapPreview(Bitmap bmp, int maxWidth) {
        if (bmp == null) {
            return null;
        }

        // Bounds
        int existingWidth = bmp.getWidth();
        int existingHeight = bmp.getHeight();

        if (existingWidth == 0 || existingHeight == 0) {
            return bmp;
        }

        int newWidth;
        int newHeight;

        // Dimensions to be scaled to. Keep aspect ratio.
        if (existingWidth >= existingHeight) {
            if (existingWidth > maxWidth) {
                // Width is bigger, using maxWidth for width
                newWidth = maxWidth;
                newHeight = existingHeight * maxWidth / existingWidth;
            } else {
                // The bitmap is smaller than new dimensions, using existing width and height.
                newWidth = existingWidth;
                newHeight = existingHeight;
            }
        } else {
            // Height is bigger, using maxWidth for height.
            if (existingHeight > maxWidth) {
                newWidth = existingWidth * maxWidth / existingHeight;
                newHeight = maxWidth;
            } else {
                // The bitmap is smaller than new dimensions, using existing width and height.
                newWidth = existingWidth;
                newHeight = existingHeight;
            }
        }

        if (existingWidth != newWidth || existingHeight != newHeight) {
            // Matrix is used for scaling only.
            Matrix scale = new Matrix();
            scale.setScale((float) newWidth / existingWidth, (float) newHeight / existingHeight);

            bmp = Bitmap.createBitmap(bmp, 0, 0, existingWidth, existingHeight, scale, true);
        }

        return bmp;
    }

    public interface IFinishChat {
        void finish();
    }

    public static class OnDestroySelectionModeEvent {
    }

    /**
     * Debounce timer for list reloads, bound to the looper of the thread that creates it. Each
     * runDelayed after cancel restarts a one-second wait, and the view is held weakly so a queued
     * tick does not keep it alive.
     */
    public static class DelayedUpdateMessagesHandler extends Handler {
        private static final int TICK_ID = 13;
        private static final int DELAY_MILLIS = 1000;

        private WeakReference<LandingMessagesView> mCallback;

        public DelayedUpdateMessagesHandler(LandingMessagesView callback) {
            mCallback = new WeakReference<>(callback);
        }

        public void runDelayed() {
            Message msg = Message.obtain(this, TICK_ID);
            sendMessageDelayed(msg, DELAY_MILLIS);
        }

        public void cancel() {
            removeMessages(TICK_ID);
        }

        @Override
        public void handleMessage(Message msg) {
            LandingMessagesView callback = mCallback.get();
            if (callback != null) {
                // Passing itself lets the view ignore ticks from a handler that is no longer
                // current.
                callback.onRunDelayedMessagesLoader(this);
            }
        }
    }

    /**
     * Action mode for selected messages: delete and copy are forwarded as bus events, and closing
     * the mode posts OnDestroySelectionModeEvent so the view clears the selection.
     */
    public static class SelectionActionModeCallback implements ActionMode.Callback {
        private SelectionActionModeCallback() {
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.actions_chat_messages_selected, menu);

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
                case R.id.action_delete: {
                    EventBus.post(new OnRequestDeleteMessagesEvent());
                    break;
                }
                case R.id.action_copy: {
                    EventBus.post(new OnRequestCopyMessagesEvent());

                    break;
                }
                default: return false;
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            EventBus.post(new OnDestroySelectionModeEvent());
        }
    }

    public static class OnRequestCreateSelectionModeEvent {
        public OnRequestCreateSelectionModeEvent() {}
    }

    /**
     * Carries a topic name whose description onRequestUpdateUserInfoEvent fetches.
     */
    public static class OnRequestUpdateUserInfoEvent extends EventBus.Event<String> {
        public OnRequestUpdateUserInfoEvent(String msg) {
            super(msg);
        }
    }

    public static class OnRequestDeleteMessagesEvent {
        public OnRequestDeleteMessagesEvent() {}
    }

    public static class OnRequestCopyMessagesEvent {
        public OnRequestCopyMessagesEvent() {}
    }

    public static class OnRequestUpdateSelectionModeEvent {
        public OnRequestUpdateSelectionModeEvent() {}
    }

}

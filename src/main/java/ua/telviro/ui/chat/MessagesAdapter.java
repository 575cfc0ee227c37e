/*
 * Shows one topic's stored messages in a RecyclerView and tracks which of them are selected.
 * resetContent and loadNextPage set how many pages to read, and restartLoader hands the total
 * limit to a MessageLoader, which queries MessageDb off the main thread; onLoadFinished then swaps
 * in the whole new list. isMine splits messages into the user's side and the other side, which
 * picks the row layout and drives hasUnreadMessages. Selection lives in mSelectedIds, keyed by
 * local message id, and every change is reported over the event bus to both messages views.
 */
package ua.telviro.ui.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.tinode.tinodesdk.Topic;
import co.tinode.tinodesdk.model.Drafty;
import co.tinode.tinodesdk.model.Subscription;

import com.bumptech.glide.request.RequestOptions;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.chat.MkChat;
import ua.telviro.data.chat.VxCard;
import ua.telviro.data.chat.provider.MessageDb;
import ua.telviro.data.chat.provider.StoredMessage;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.ImageUtils;

/**
 * The messages of one chat topic, newest first (the list is laid out reversed), read page by page
 * from the device's store. A long click starts selecting messages; a click on a message opens its
 * link or downloads its attachment.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    /**
     * Loader id used with the caller's LoaderManager; restartLoader replaces and resetContent
     * destroys the loader under this same id.
     */
    private static final int MESSAGES_LOADER_ID = 200;
    /**
     * Each page adds this many rows to the query limit: one page reads 24, three pages read 72.
     */
    private static final int MESSAGES_PAGE_SIZE = 24;
    private static final String ARG_TOPIC_NAME = "topic_name";
    private static final String ARG_LIMIT = "limit";

    /**
     * Row kinds: own messages on the right, others on the left, and others in a group topic with
     * avatar and name.
     */
    private static final int VIEW_TYPE_MINE = 0;
    private static final int VIEW_TYPE_OTHER = 1;
    private static final int VIEW_TYPE_OTHER_GROUP = 2;

    private final Context mContext;
    private final SwipeRefreshLayout mRefresher;
    private final MkChat mChat;
    private final DeepLinkDispatcher mDeepLinkDispatcher;
    private final HostProvider mHostProvider;

    private final MessageLoaderCallbacks mLoaderCallbacks = new MessageLoaderCallbacks();
    /**
     * Local ids of selected messages; a non-empty set means selection mode, where clicks toggle
     * instead of opening.
     */
    private final Set<Long> mSelectedIds = new HashSet<>();
    /**
     * Message id to loader id, filled and read only by callers through addLoaderMapping and
     * getLoaderMapping.
     */
    private final Map<Long, Integer> mLoaderMapping = new HashMap<>();
    /**
     * Replaced as a whole by each load and by reset; never modified in place.
     */
    private List<StoredMessage> mMessages = new ArrayList<>();

    private String mTopicName;
    /**
     * Pages requested by the current load; the limit passed to the loader is this times
     * MESSAGES_PAGE_SIZE.
     */
    private int mPagesToLoad;
    /**
     * Seq of the first unread message; zero or less means none is known.
     */
    private int mFirstUnreadSeq;

    // Supplier chat: an agent of the supplier sees every agent's messages as his own and the
    // customer's messages as the other side.
    private boolean mIsAgent;
    private VxCard.Customer mCustomer;
    private boolean mIsSupplierChat;

    public MessagesAdapter(Context context, SwipeRefreshLayout refresher, MkChat chat,
                           DeepLinkDispatcher deepLinkDispatcher, HostProvider hostProvider) {
        mContext = context;
        mRefresher = refresher;
        mChat = chat;
        mDeepLinkDispatcher = deepLinkDispatcher;
        mHostProvider = hostProvider;
        // getItemId returns each message's local id, so rows keep their identity across the full
        // reloads that end in notifyDataSetChanged.
        setHasStableIds(true);
    }

    public void setupSupplier(boolean isAgent, VxCard.Customer customer, boolean isSupplierChat) {
        mIsAgent = isAgent;
        mCustomer = customer;
        mIsSupplierChat = isSupplierChat;
        // Every row is rebound because isMine, and so each message's side and layout, depends on
        // these values.
        notifyDataSetChanged();
    }

    public void setFirstUnreadMessagesSeqId(int seq) {
        mFirstUnreadSeq = seq;
    }

    public void resetFirstUnreadMessagesSeq() {
        mFirstUnreadSeq = 0;
    }

    /**
     * True when a loaded message of the other side is at or after the first unread seq.
     */
    public boolean hasUnreadMessages() {
        // Only messages loaded so far are checked. Example: first unread seq 40 and loaded seqs 30
        // to 45 with seq 42 from the other side gives true; if only own messages sit at 40 and
        // above, false.
        if (mFirstUnreadSeq <= 0) {
            return false;
        }
        for (StoredMessage message : mMessages) {
            if (message.seq >= mFirstUnreadSeq && !isMine(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reloads the first page of the topic's messages; a null topic clears the list.
     */
    public void resetContent(String topicName, LoaderManager loaderManager) {
        mTopicName = topicName;
        if (topicName == null) {
            // Destroying the loader keeps a pending query for the old topic from refilling the
            // list.
            loaderManager.destroyLoader(MESSAGES_LOADER_ID);
            mMessages = new ArrayList<>();
            mSelectedIds.clear();
            notifyDataSetChanged();
            return;
        }
        // A new topic starts again from one page, so the first query has limit 24.
        mPagesToLoad = 1;
        restartLoader(loaderManager);
    }

    /**
     * Loads one more page when the last load filled every page. Returns false when there is
     * nothing more to load.
     */
    public boolean loadNextPage(LoaderManager loaderManager) {
        // A short load means the store holds no more messages. Example: two pages requested and 48
        // loaded leads to a third page with limit 72; 40 loaded returns false and restarts
        // nothing.
        if (mTopicName == null || mMessages.size() < mPagesToLoad * MESSAGES_PAGE_SIZE) {
            return false;
        }
        // The next load rereads the whole range with the larger limit rather than appending one
        // page.
        mPagesToLoad++;
        restartLoader(loaderManager);
        return true;
    }

    private void restartLoader(LoaderManager loaderManager) {
        Bundle args = new Bundle();
        args.putString(ARG_TOPIC_NAME, mTopicName);
        args.putInt(ARG_LIMIT, mPagesToLoad * MESSAGES_PAGE_SIZE);
        // restartLoader drops any running load under this id, so only the newest limit delivers
        // its result.
        loaderManager.restartLoader(MESSAGES_LOADER_ID, args, mLoaderCallbacks);
    }

    public Integer getLoaderMapping(long msgId) {
        return mLoaderMapping.get(msgId);
    }

    public void addLoaderMapping(long msgId, int loaderId) {
        mLoaderMapping.put(msgId, loaderId);
    }

    /**
     * Position of the message with the given local id among positions from..to, or -1.
     */
    public int getItemPositionById(long msgId, int from, int to) {
        // A from below zero starts at 0, and to is inclusive and cut at the list end; a range
        // outside the list returns -1.
        for (int position = Math.max(from, 0); position <= to && position < mMessages.size(); position++) {
            if (mMessages.get(position).getId() == msgId) {
                return position;
            }
        }
        return -1;
    }

    public int getSelectedItemsCount() {
        return mSelectedIds.size();
    }

    /**
     * The selected messages, newest first.
     */
    public List<StoredMessage> getSelectedItems() {
        // Walks mMessages, so the result keeps list order rather than the order of selection.
        List<StoredMessage> selected = new ArrayList<>();
        for (StoredMessage message : mMessages) {
            if (mSelectedIds.contains(message.getId())) {
                selected.add(message);
            }
        }
        return selected;
    }

    public void resetSelectedItems() {
        mSelectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    @Override
    public long getItemId(int position) {
        return mMessages.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        StoredMessage message = mMessages.get(position);
        if (isMine(message)) {
            return VIEW_TYPE_MINE;
        }
        Topic topic = getTopic();
        // Group topics get the avatar layout so each sender is shown; a topic the chat does not
        // know gets the plain left layout.
        return topic != null && topic.isGrpType() ? VIEW_TYPE_OTHER_GROUP : VIEW_TYPE_OTHER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == VIEW_TYPE_MINE) {
            layoutId = R.layout.message_right_single;
        } else if (viewType == VIEW_TYPE_OTHER_GROUP) {
            layoutId = R.layout.message_left_single_avatar;
        } else {
            layoutId = R.layout.message_left_single;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An upload reports its progress as the payload; the message itself has not changed.
        if (!payloads.isEmpty() && payloads.get(0) instanceof Float) {
            UiUtils.setVisible((Float) payloads.get(0) < 1f, holder.progress);
            return;
        }
        // The base class forwards to the two-argument onBindViewHolder below.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StoredMessage message = mMessages.get(position);

        holder.text.setText(message.content != null ? message.content.toString() : null);
        holder.meta.setText(message.ts != null ? DateFormat.getTimeFormat(mContext).format(message.ts) : null);
        UiUtils.setVisible(mSelectedIds.contains(message.getId()), holder.selected);

        Topic topic = getTopic();
        // Views missing from the chosen layout are null after findViewById, hence these checks.
        if (holder.viewedIcon != null) {
            // The viewed mark needs the message synced with the server and at least one reader
            // counted for its seq.
            UiUtils.setVisible(topic != null && message.isSynced() && topic.msgReadCount(message.seq) > 0, holder.viewedIcon);
        }
        if (holder.progress != null) {
            UiUtils.setVisible(!message.isSynced(), holder.progress);
        }
        if (holder.avatar != null) {
            // Name and photo come from the public card of the sender's subscription; without one
            // the name is cleared and the placeholder shows.
            Subscription sub = topic != null ? topic.getSubscription(message.from) : null;
            VxCard pub = sub != null && sub.pub instanceof VxCard ? (VxCard) sub.pub : null;
            if (holder.userName != null) {
                holder.userName.setText(pub != null ? pub.fn : null);
            }
            ImageUtils.getGlide(mContext)
                    .load(pub != null ? pub.photo_url : null)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_person_circle)
                    .into(holder.avatar);
        }

        // Listeners are set on every bind so a recycled row captures its current message.
        holder.itemView.setOnLongClickListener(v -> {
            toggleSelection(message);
            return true;
        });
        holder.itemView.setOnClickListener(v -> {
            // While anything is selected a click toggles selection instead of opening content.
            if (!mSelectedIds.isEmpty()) {
                toggleSelection(message);
            } else {
                openContent(message);
            }
        });
    }

    private void toggleSelection(StoredMessage message) {
        // Remembers whether this toggle starts selection mode.
        boolean first = mSelectedIds.isEmpty();
        // remove returns false when the id was not selected, so the same call both unselects and,
        // through add, selects.
        if (!mSelectedIds.remove(message.getId())) {
            mSelectedIds.add(message.getId());
        }
        notifyDataSetChanged();
        // The hosting messages view starts or updates its selection mode.
        if (first && !mSelectedIds.isEmpty()) {
            EventBus.postToUi(new MessagesView.OnRequestCreateSelectionModeEvent());
            EventBus.postToUi(new LandingMessagesView.OnRequestCreateSelectionModeEvent());
        }
        // Sent on every toggle, including the one that empties the selection, and to both view
        // classes since either may host this adapter.
        EventBus.postToUi(new MessagesView.OnRequestUpdateSelectionModeEvent());
        EventBus.postToUi(new LandingMessagesView.OnRequestUpdateSelectionModeEvent());
    }

    /**
     * Opens the message's link, or asks for its attachment to be downloaded.
     */
    private void openContent(StoredMessage message) {
        Drafty content = message.content;
        if (content == null || content.getEntities() == null) {
            return;
        }
        // Entities are checked in order and the first link or attachment with usable data decides;
        // later ones are ignored.
        for (Drafty.Entity entity : content.getEntities()) {
            Map<String, Object> data = entity.getData();
            if (data == null) {
                continue;
            }
            if ("LN".equals(entity.getType()) && data.get("url") instanceof String) {
                mDeepLinkDispatcher.start((String) data.get("url"));
                return;
            }
            if ("EX".equals(entity.getType()) && data.get("ref") instanceof String) {
                try {
                    // The ref is resolved against the chat's base url: a relative path is joined
                    // to it, a full url replaces it.
                    Uri uri = Uri.parse(new URL(mChat.getBaseUrl(), (String) data.get("ref")).toString());
                    Map<String, String> headers = new HashMap<>();
                    // The download needs the chat's api key and auth token as request headers.
                    headers.put(MkChat.CHAT_API_KEY_HEADER, mChat.getApiKey());
                    headers.put(MkChat.CHAT_AUTH_TOKEN_HEADER, mChat.getHeaderAuthToken());
                    // Without a name in the entity, the last path segment of the url names the
                    // file.
                    String name = data.get("name") instanceof String ? (String) data.get("name") : uri.getLastPathSegment();
                    String mime = data.get("mime") instanceof String ? (String) data.get("mime") : null;
                    EventBus.postToUi(new OnRequestChatDownloadEvent(uri, name, mime, headers));
                } catch (java.net.MalformedURLException e) {
                    // Not a reachable attachment.
                }
                // Returns after the first attachment entity even when its url could not be built.
                return;
            }
        }
    }

    private Topic getTopic() {
        return mTopicName != null ? mChat.getTopic(mTopicName) : null;
    }

    private boolean isMine(StoredMessage message) {
        // For a supplier agent every message not sent by the customer is his side; with no
        // customer set, all messages are.
        if (mIsAgent && mIsSupplierChat) {
            return mCustomer == null || !TextUtils.equals(mCustomer.user_id, message.from);
        }
        // Outside that case a message with no sender counts as the user's own.
        return message.from == null || mChat.isMe(message.from);
    }

    private final class MessageLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<StoredMessage>> {
        @NonNull
        @Override
        public Loader<List<StoredMessage>> onCreateLoader(int id, Bundle args) {
            // Topic and limit come from the Bundle built in restartLoader.
            return new MessageLoader(mContext, args.getString(ARG_TOPIC_NAME), args.getInt(ARG_LIMIT));
        }

        @Override
        public void onLoadFinished(@NonNull Loader<List<StoredMessage>> loader, List<StoredMessage> data) {
            // A null result becomes an empty list, so counting and binding never see null.
            mMessages = data != null ? data : new ArrayList<>();
            notifyDataSetChanged();
            if (mRefresher != null) {
                // Stops the pull-to-refresh spinner once any load, first or later page, finishes.
                mRefresher.setRefreshing(false);
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<List<StoredMessage>> loader) {
            // The old list is dropped when the loader is reset, so rows no longer reference its
            // data.
            mMessages = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    private static final class MessageLoader extends AsyncTaskLoader<List<StoredMessage>> {
        private final String mTopicName;
        private final int mLimit;

        MessageLoader(Context context, String topicName, int limit) {
            super(context);
            mTopicName = topicName;
            mLimit = limit;
        }

        @Override
        protected void onStartLoading() {
            // No result is cached, so every start of the loader queries the store again.
            forceLoad();
        }

        @Override
        public List<StoredMessage> loadInBackground() {
            // Runs on a worker thread, off the main thread.
            return MessageDb.query(mTopicName, mLimit);
        }
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView meta;
        final View selected;
        final ImageView viewedIcon;
        final View progress;
        final ImageView avatar;
        final TextView userName;

        /**
         * Each layout holds only some of these ids; absent ones stay null and binding skips them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.messageText);
            meta = itemView.findViewById(R.id.messageMeta);
            selected = itemView.findViewById(R.id.selected);
            viewedIcon = itemView.findViewById(R.id.messageViewedIcon);
            progress = itemView.findViewById(R.id.progressInclide);
            avatar = itemView.findViewById(R.id.avatar);
            userName = itemView.findViewById(R.id.userName);
        }
    }

    /**
     * Asks the messages view to send this content to the topic.
     */
    public static class OnRequestSendChatMessageEvent extends EventBus.Event<Drafty> {
        public OnRequestSendChatMessageEvent(Drafty content) {
            super(content);
        }
    }

    /**
     * Asks the messages view to download an attachment into Downloads.
     */
    public static class OnRequestChatDownloadEvent extends EventBus.Event<Uri> {
        private final String mFname;
        private final String mMime;
        private final Map<String, String> mHeaders;

        /**
         * The uri is the event's payload; fname and mime may be null when the message gives none.
         */
        public OnRequestChatDownloadEvent(Uri uri, String fname, String mime, Map<String, String> headers) {
            super(uri);
            mFname = fname;
            mMime = mime;
            mHeaders = headers;
        }

        public String getFname() {
            return mFname;
        }

        public String getMime() {
            return mMime;
        }

        public Map<String, String> getHeaders() {
            return mHeaders;
        }
    }
}

package ua.telviro.ui.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.tinode.tinodesdk.ComTopic;
import co.tinode.tinodesdk.model.PrivateType;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ua.telviro.R;
import ua.telviro.data.chat.VxCard;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.DateTimeUtils;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

/**
 * A representation of a single item in contact list.
 */
public class ChatsItemView extends FrameLayout {

    protected static int sColorOnline;
    protected static int sColorOffline;
    protected static int sAvatarSize;
    protected Drawable mImgIcon;
    protected String mImgText;
    protected String mYesterdayText;

    private static final SimpleDateFormat VIEW_DF_YEAR_AGO = new SimpleDateFormat("dd.MM.yyy");
    private static final SimpleDateFormat VIEW_DF_WEEK_DAY = new SimpleDateFormat("EEEE"); /*Friday*/
    private static final SimpleDateFormat VIEW_DF_SIMPLE_DATE = new SimpleDateFormat("dd MMM"); /*01 Sep*/

    /** Cached topic subscription */
    protected ComTopic<VxCard> mTopic;
    /** Position in the list */
    protected int mPosition;
    /** Avatar URL, if one exists */
    protected String mAvatarUrl;

    TextView name;
    TextView unreadCount;
    TextView contactComment;
    TextView contactPriv;
    TextView contactMeta;
    AppCompatImageView avatar;
    ImageView online;
    ImageView muted;
    ImageView blocked;
    ImageView archived;
    ImageView viewed;
    ImageView sendMessageStatus;
    View divider;
    View content;

    public ChatsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        name = findViewById(R.id.contactName);
        unreadCount = findViewById(R.id.unreadCount);
        contactComment = findViewById(R.id.contactComment);
        contactPriv = findViewById(R.id.contactPriv);
        contactMeta = findViewById(R.id.contactMeta);
        avatar = findViewById(R.id.avatar);
        online = findViewById(R.id.online);
        muted = findViewById(R.id.icon_muted);
        blocked = findViewById(R.id.icon_blocked);
        archived = findViewById(R.id.icon_archived);
        viewed = findViewById(R.id.icon_viewed);
        sendMessageStatus = findViewById(R.id.messageViewedIcon);
        divider = findViewById(R.id.chat_list_item_divider);
        content = findViewById(R.id.chat_list_item_content);
    }

    private void showUnreadMessagesCount(int unreadCount) {
        contactPriv.setText(getResources().getQuantityString(R.plurals.plurals_messages_count, unreadCount, unreadCount));

        if (unreadCount == 0) {
            UiUtils.invisibled(contactPriv);
        } else {
            UiUtils.show(contactPriv);
        }
    }

    /**
     * Populate UI view with subscription data.
     */
    public void onBind(ComTopic<VxCard> topic, int position, boolean selected, boolean lastElement) {
        mTopic = topic;
        mPosition = position;
        updateName(topic);
        updatePrivate(topic);

        contactMeta.setText(shortDate(topic.getTouched()));

        UiUtils.hide(unreadCount);

        online.setColorFilter(topic.getOnline() ? sColorOnline : sColorOffline);
        UiUtils.setVisible((topic.getOnline() && !topic.isGrpType()), online);
        UiUtils.setVisible(topic.isMuted() && topic.isJoiner(), muted);
        UiUtils.setVisible(topic.isArchived(), archived);
        UiUtils.setVisible(!topic.isJoiner(), blocked);

        UiUtils.setVisible(position != 0, divider);

        if(position == 0) {
            if(lastElement) {
                content.setBackgroundResource(R.drawable.contact_background_single);
            } else {
                content.setBackgroundResource(R.drawable.contact_background_first);
            }
        } else {
            if(lastElement) {
                content.setBackgroundResource(R.drawable.contact_background_last);
            } else {
                content.setBackgroundResource(R.drawable.contact_background);
            }
        }

        updateAvatarUrl(topic);

        setActivated(selected);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        initViews();

        VIEW_DF_YEAR_AGO.setTimeZone(TimeZone.getDefault());
        VIEW_DF_WEEK_DAY.setTimeZone(TimeZone.getDefault());
        VIEW_DF_SIMPLE_DATE.setTimeZone(TimeZone.getDefault());

        sColorOffline = getResources().getColor(R.color.offline);
        sColorOnline = getResources().getColor(R.color.online);

        mImgIcon = getResources().getDrawable(R.drawable.ic_gallery_img);
        mImgText = getResources().getString(R.string.chat_message_media_text);

        sAvatarSize = getResources().getDimensionPixelSize(R.dimen.max_button_height);

        mYesterdayText = getResources().getString(R.string.chat_yesterday_date);
    }

    public String shortDate(Date d) {
        if (d == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        Calendar today = Calendar.getInstance();
        DateTimeUtils.resetToStartOfDay(today);

        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L));
        DateTimeUtils.resetToStartOfDay(yesterday);

        Calendar longAgo = Calendar.getInstance();
        longAgo.add(Calendar.MONTH, -11);
        DateTimeUtils.resetToStartOfDay(longAgo).set(Calendar.DAY_OF_MONTH, 1);


        if (cal.before(longAgo)) { // year and more
            return VIEW_DF_YEAR_AGO.format(cal.getTime());
        } else if (cal.before(today)) {
            if (cal.before(yesterday)) {
                if (cal.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)) {
                    return VIEW_DF_WEEK_DAY.format(cal.getTime());
                } else { // month and day.
                    return VIEW_DF_SIMPLE_DATE.format(cal.getTime());
                }
            } else {
                return mYesterdayText;
            }
        } else { // just time of day
            return SimpleDateFormat.getTimeInstance(DateFormat.SHORT).format(cal.getTime());
        }
    }

    public void updateAvatarUrl(ComTopic<VxCard> topic) {
        String url = topic.getPub() != null ? topic.getPub().photo_url : null;
        if (TextUtils.isEmpty(url)) {
            avatar.setImageResource(topic.isGrpType() ? R.drawable.ic_chat_group_avatar_circle : R.drawable.ic_person_circle);
            // Remove stored image url if any.
            mAvatarUrl = null;
        } else if (!TextUtils.equals(mAvatarUrl, url)) {
            mAvatarUrl = url;

            String avatarUrl = ImageUrlRebuilder.rebuildWithTable(mAvatarUrl, sAvatarSize, 75, false);

            if (getContext() != null) {
                ImageUtils.getGlide(getContext())
                    .load(avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(topic.isGrpType() ? R.drawable.ic_chat_group_avatar_circle : R.drawable.ic_person_circle)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatar);
            }
        }
    }

    public void updateName(ComTopic<VxCard> topic) {
        name.setText(topic.getPub() != null ? topic.getPub().fn : null);
    }

    public void updatePrivate(ComTopic<VxCard> topic) {
        PrivateType priv = topic.getPriv();
        Object lastMessage = priv != null ? priv.get("last_message") : null;
        if (priv != null) {
            priv.get("last_message_user");
        }
        Object lastMessagePublishSeq = priv != null ? priv.get("last_publish_message_seq") : null;
        Object lastMessagePublishErrorStatus = priv != null ? priv.get("last_publish_message_error") : null;

        if (lastMessage != null) {
            UiUtils.setVisible(contactComment.getText().length() != 0, contactComment);
            contactPriv.setText(lastMessage.toString());
            if (topic.getSeq() > 0 && " ".equals(contactPriv.getText())) {
                contactPriv.setText(mImgText);
                contactPriv.setCompoundDrawablesWithIntrinsicBounds(mImgIcon, null, null, null);
            } else {
                contactPriv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            UiUtils.hide(contactComment);
            contactPriv.setText(topic.getComment());
            contactPriv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        int unreadCount;
        if (topic.getPub() != null && topic.getPub().session_end_seq != null) {
            if (topic.isJoiner()) {
                unreadCount = topic.getUnreadCount(Math.max(topic.getDesc().read, topic.getPub().session_end_seq));
            } else {
                unreadCount = 0;
            }
        } else {
            if (topic.isJoiner()) {
                unreadCount = topic.getUnreadCount();
            } else {
                unreadCount = 0;
            }
        }

        showUnreadMessagesCount(unreadCount);

        if (Boolean.TRUE.toString().equals(lastMessagePublishErrorStatus)) {
            UiUtils.show(sendMessageStatus);
            sendMessageStatus.setImageResource(R.drawable.ic_warning_red);
        } else if (unreadCount <= 0 && String.valueOf(topic.getSeq()).equals(lastMessagePublishSeq)) {
            UiUtils.show(sendMessageStatus);
            if (topic.msgReadCount(topic.getSeq()) > 0) {
                sendMessageStatus.setImageResource(R.drawable.ic_delivered_dark);
            } else if (topic.msgRecvCount(topic.getSeq()) > 0) {
                sendMessageStatus.setImageResource(R.drawable.ic_send_dark);
            } else {
                sendMessageStatus.setImageResource(R.drawable.ic_send_dark);
            }
        } else {
            UiUtils.hide(sendMessageStatus);
        }
    }
}

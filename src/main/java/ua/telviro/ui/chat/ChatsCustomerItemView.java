/*
 * Chat row variant that takes avatar and name from the topic's customer card, always hides the
 * unread counter, and shows the online dot only for online topics that are not groups. onBind runs
 * the base binding first and then overrides the counter and the online dot.
 */
package ua.telviro.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import co.tinode.tinodesdk.ComTopic;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ua.telviro.R;
import ua.telviro.data.chat.VxCard;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

public class ChatsCustomerItemView extends ChatsItemView {

    public ChatsCustomerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatsCustomerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBind(ComTopic<VxCard> item, int pos, boolean selected, boolean isLastItem) {
        super.onBind(item, pos, selected, isLastItem);

        if (mTopic.isJoiner()) {
            mTopic.getUnreadCount();
        }
        // The unread counter is hidden for every topic here, whatever getUnreadCount returns.
        UiUtils.hide(unreadCount);

        online.setColorFilter(mTopic.getOnline() ? sColorOnline : sColorOffline);
        // Shown only when online and not a group, e.g. an online group topic keeps the dot hidden.
        UiUtils.setVisible(mTopic.getOnline() && !mTopic.isGrpType(), online);
    }

    @Override
    public void updateAvatarUrl(ComTopic<VxCard> topic) {
        String avatarUrl = null;
        if (topic.getPub() != null && topic.getPub().customer != null) {
            avatarUrl = topic.getPub().customer.photo_url;
        }
        // With no customer photo the default icon is shown and mAvatarUrl is cleared, so a later
        // non-empty URL is loaded again.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatar.setImageResource(R.drawable.ic_person_circle);
            mAvatarUrl = null;
        } else if (!TextUtils.equals(mAvatarUrl, avatarUrl)) {
            mAvatarUrl = avatarUrl;
            String imageUrl = ImageUrlRebuilder.rebuildWithTable(avatarUrl, sAvatarSize, 75, false);
            // The memory cache is skipped, while the disk cache keeps the transformed resource.
            ImageUtils.getGlide(getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_person_circle)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(avatar);
        }
    }

    @Override
    public void updateName(ComTopic<VxCard> topic) {
        String name = null;
        if (topic.getPub() != null && topic.getPub().customer != null) {
            name = topic.getPub().customer.fn;
        }
        // name stays null when the customer card is missing, which leaves the TextView empty.
        this.name.setText(name);
    }
}

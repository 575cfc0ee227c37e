/*
 * Row view for a supplier chat. On top of the base binding, it reads supplier fields from the
 * topic's private map: an unread count, the last message date, the customer name, and a
 * last-published seq and error flag. These drive the unread badge, the date text, the subtitle and
 * the send-status icon. A null private map is treated the same as missing keys.
 */
package ua.telviro.ui.chat;

import android.content.Context;
import android.util.AttributeSet;

import co.tinode.tinodesdk.ComTopic;
import co.tinode.tinodesdk.model.PrivateType;

import java.util.Date;

import ua.telviro.R;
import ua.telviro.data.chat.VxCard;
import ua.telviro.ui.tools.UiUtils;

public class ChatsSupplierItemView extends ChatsItemView {


    public ChatsSupplierItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatsSupplierItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBind(ComTopic<VxCard> topic, int position, boolean selected, boolean lastElement) {
        super.onBind(topic, position, selected, lastElement);

        PrivateType priv = topic.getPriv();

        Object unreadCount = priv != null ? priv.get("topic_private_type_supplier_unread") : null;
        if (unreadCount != null) {
            this.unreadCount.setText(unreadCount.toString());
            // The value is shown as text, but the badge is visible only when it parses to a
            // positive int: "3" shows it, "0" hides it, and a non-numeric string throws
            // NumberFormatException.
            UiUtils.setVisible(Integer.parseInt(unreadCount.toString()) > 0, this.unreadCount);
        } else {
            UiUtils.setVisible(false, this.unreadCount);
        }

        Object lastMessageDate = priv != null ? priv.get("topic_private_type_last_message_date") : null;
        // Values that are not a Date are ignored and leave contactMeta as set by the base binding.
        if(lastMessageDate != null && lastMessageDate instanceof Date) {
            contactMeta.setText(shortDate((Date)lastMessageDate));
        }

        online.setColorFilter(mTopic.getOnline() ? sColorOnline : sColorOffline);
        // The dot is tinted by online state but shown only for online topics that are not groups.
        UiUtils.setVisible((mTopic.getOnline() && !mTopic.isGrpType()), online);

    }

    @Override
    public void updatePrivate(ComTopic<VxCard> topic) {
        UiUtils.hide(contactComment);

        contactPriv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        int unreadCount;
        // Only joiner topics report unread messages; all others count as zero.
        if (topic.isJoiner()) {
            unreadCount = topic.getUnreadCount();
        } else {
            unreadCount = 0;
        }

        PrivateType priv = topic.getPriv();
        Object lastMessagePublishSeq = priv != null ? priv.get("last_publish_message_seq") : null;
        Object lastMessagePublishErrorStatus = priv != null ? priv.get("last_publish_message_error") : null;
        Object customersName = priv != null ? priv.get("topic_private_type_supplier_customers_name") : null;
        // Values that are not a String leave contactPriv untouched.
        if(customersName != null && customersName instanceof String) {
            contactPriv.setText((String) customersName);
        }

        // Only the String "true" counts as a failed publish, and that takes precedence over the
        // delivery icons.
        if (Boolean.TRUE.toString().equals(lastMessagePublishErrorStatus)) {
            UiUtils.show(sendMessageStatus);
            sendMessageStatus.setImageResource(R.drawable.ic_warning_red);
        } else if (unreadCount <= 0 && String.valueOf(topic.getSeq()).equals(lastMessagePublishSeq)) {
            UiUtils.show(sendMessageStatus);
            // A read receipt gives the delivered icon; otherwise the send icon is used.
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

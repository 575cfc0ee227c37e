/*
 * Binds the content of a chat list row: avatar, contact name, comment, meta and priv text, unread
 * counter, online indicator, icons for archived, blocked, muted and viewed states, a separate
 * viewed marker, the content container and a divider. It has no inflate overload without a parent.
 * Its single inflate always attaches the inflated children straight into a required parent and
 * then binds that parent, so getRoot returns the caller's container rather than a new view. bind
 * performs fourteen ordered lookups and either returns a fully filled holder or throws with the
 * first absent id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ChatListItemContentBinding implements ViewBinding {
    /**
     * Typed as plain View and set to whatever view bind received; through inflate that is the
     * parent passed in, so no cast is done and any view type is accepted as root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final LinearLayout chatListItemContent;

    /**
     * Typed only as View, so a widget of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View chatListItemDivider;

    @NonNull
    public final TextView contactComment;

    @NonNull
    public final TextView contactMeta;

    @NonNull
    public final MKTextView contactName;

    @NonNull
    public final TextView contactPriv;

    @NonNull
    public final ImageView iconArchived;

    @NonNull
    public final ImageView iconBlocked;

    @NonNull
    public final ImageView iconMuted;

    @NonNull
    public final ImageView iconViewed;

    /**
     * Looked up separately from iconViewed; both ids must exist in the tree for bind to succeed.
     */
    @NonNull
    public final ImageView messageViewedIcon;

    @NonNull
    public final ImageView online;

    @NonNull
    public final TextView unreadCount;

    private ChatListItemContentBinding(@NonNull View rootView, @NonNull AppCompatImageView avatar,
            @NonNull LinearLayout chatListItemContent, @NonNull View chatListItemDivider,
            @NonNull TextView contactComment, @NonNull TextView contactMeta,
            @NonNull MKTextView contactName, @NonNull TextView contactPriv,
            @NonNull ImageView iconArchived, @NonNull ImageView iconBlocked,
            @NonNull ImageView iconMuted, @NonNull ImageView iconViewed,
            @NonNull ImageView messageViewedIcon, @NonNull ImageView online,
            @NonNull TextView unreadCount) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chatListItemContent = chatListItemContent;
        this.chatListItemDivider = chatListItemDivider;
        this.contactComment = contactComment;
        this.contactMeta = contactMeta;
        this.contactName = contactName;
        this.contactPriv = contactPriv;
        this.iconArchived = iconArchived;
        this.iconBlocked = iconBlocked;
        this.iconMuted = iconMuted;
        this.iconViewed = iconViewed;
        this.messageViewedIcon = messageViewedIcon;
        this.online = online;
        this.unreadCount = unreadCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatListItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is mandatory here because the layout is attached to it and it becomes the
        // binding's root, so null is rejected up front with a named exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null, so the inflated
        // views become its children at once; calling this twice on the same parent adds a second
        // copy, and bind would then pick up the first match for each id.
        inflater.inflate(R.layout.chat_list_item_content, parent);
        // Binds the parent rather than the inflated view, because the parent is what now contains
        // every child being looked up.
        return bind(parent);
    }

    @NonNull
    public static ChatListItemContentBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Order matters only for error reporting: with icon_muted and unreadCount both missing, id
        // is left at icon_muted, the first miss, and unreadCount is never searched.
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chat_list_item_content;
            LinearLayout chatListItemContent = ViewBindings.findChildViewById(rootView, id);
            if (chatListItemContent == null) {
                break missingId;
            }

            id = R.id.chat_list_item_divider;
            View chatListItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (chatListItemDivider == null) {
                break missingId;
            }

            id = R.id.contactComment;
            TextView contactComment = ViewBindings.findChildViewById(rootView, id);
            if (contactComment == null) {
                break missingId;
            }

            id = R.id.contactMeta;
            TextView contactMeta = ViewBindings.findChildViewById(rootView, id);
            if (contactMeta == null) {
                break missingId;
            }

            id = R.id.contactName;
            MKTextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contactPriv;
            TextView contactPriv = ViewBindings.findChildViewById(rootView, id);
            if (contactPriv == null) {
                break missingId;
            }

            id = R.id.icon_archived;
            ImageView iconArchived = ViewBindings.findChildViewById(rootView, id);
            if (iconArchived == null) {
                break missingId;
            }

            id = R.id.icon_blocked;
            ImageView iconBlocked = ViewBindings.findChildViewById(rootView, id);
            if (iconBlocked == null) {
                break missingId;
            }

            id = R.id.icon_muted;
            ImageView iconMuted = ViewBindings.findChildViewById(rootView, id);
            if (iconMuted == null) {
                break missingId;
            }

            id = R.id.icon_viewed;
            ImageView iconViewed = ViewBindings.findChildViewById(rootView, id);
            if (iconViewed == null) {
                break missingId;
            }

            id = R.id.messageViewedIcon;
            ImageView messageViewedIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageViewedIcon == null) {
                break missingId;
            }

            id = R.id.online;
            ImageView online = ViewBindings.findChildViewById(rootView, id);
            if (online == null) {
                break missingId;
            }

            id = R.id.unreadCount;
            TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
            if (unreadCount == null) {
                break missingId;
            }

            // rootView is stored without a cast, so a binding made through inflate reports the
            // caller's parent from getRoot.
            return new ChatListItemContentBinding(rootView, avatar, chatListItemContent, chatListItemDivider,
                    contactComment, contactMeta, contactName, contactPriv, iconArchived, iconBlocked,
                    iconMuted, iconViewed, messageViewedIcon, online, unreadCount);
        }
        // Resolves the int left in id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

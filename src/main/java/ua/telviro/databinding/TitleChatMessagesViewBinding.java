/*
 * Binds the chat-messages title bar layout to typed fields, so callers can reach its nine child
 * views without repeated lookups. The inflate overloads build the view tree from the layout
 * resource, attach it to a parent if asked, and pass the root to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when every lookup succeeds. The first missing id
 * ends the search with a NullPointerException that names that id's resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * A view binding class for a layout <code>/res/layout/title_chat_messages_view.xml</code>.
 */
public final class TitleChatMessagesViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final LinearLayout chatListItemContent;

    @NonNull
    public final ImageView chatMessageMore;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final ImageView imageUp;

    @NonNull
    public final LinearLayout mkTitleContent;

    @NonNull
    public final MKTextView textTitle;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final MKTextView titleTopicStatus;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view, so no
     * field of a built instance is null.
     */
    private TitleChatMessagesViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView avatar, @NonNull LinearLayout chatListItemContent,
            @NonNull ImageView chatMessageMore, @NonNull LinearLayout iconLayout,
            @NonNull ImageView imageUp, @NonNull LinearLayout mkTitleContent,
            @NonNull MKTextView textTitle, @NonNull LinearLayout titleLayout,
            @NonNull MKTextView titleTopicStatus) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chatListItemContent = chatListItemContent;
        this.chatMessageMore = chatMessageMore;
        this.iconLayout = iconLayout;
        this.imageUp = imageUp;
        this.mkTitleContent = mkTitleContent;
        this.textTitle = textTitle;
        this.titleLayout = titleLayout;
        this.titleTopicStatus = titleTopicStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleChatMessagesViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view is created detached and gets no layout params from
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleChatMessagesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent, when given, still supplies layout
        // params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.title_chat_messages_view, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleChatMessagesViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // The labelled block lets any failed lookup skip past the return straight to the error
        // path below.
        missingId: {
            id = R.id.avatar;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. It returns null when nothing matches.
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chat_list_item_content;
            LinearLayout chatListItemContent = ViewBindings.findChildViewById(rootView, id);
            if (chatListItemContent == null) {
                break missingId;
            }

            id = R.id.chat_message_more;
            ImageView chatMessageMore = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageMore == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.image_up;
            ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
            if (imageUp == null) {
                break missingId;
            }

            id = R.id.mk_title_content;
            LinearLayout mkTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (mkTitleContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_topic_status;
            MKTextView titleTopicStatus = ViewBindings.findChildViewById(rootView, id);
            if (titleTopicStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new TitleChatMessagesViewBinding((LinearLayout) rootView, avatar,
                    chatListItemContent, chatMessageMore, iconLayout, imageUp, mkTitleContent,
                    textTitle, titleLayout, titleTopicStatus);
        }
        // getResourceName turns the numeric id into a readable "package:type/name" string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

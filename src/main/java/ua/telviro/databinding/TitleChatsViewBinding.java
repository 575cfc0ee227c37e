/*
 * Binds the chats title bar layout to typed fields. inflate builds the tree, attaches it to a
 * parent if asked, and hands it to bind. bind checks seven children by id in a fixed order, and
 * any missing one raises a NullPointerException naming its resource. mkTitleContent has no id
 * lookup; it is filled with the root view itself.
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
 * A view binding class for a layout <code>/res/layout/title_chats_view.xml</code>.
 */
public final class TitleChatsViewBinding implements ViewBinding {
    /**
     * Root of the tree, cast by bind. It is the same object stored in mkTitleContent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final LinearLayout chatListItemContent;

    @NonNull
    public final ImageView chatsTitleMore;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final ImageView imageUp;

    /**
     * Always the same instance as rootView, not a separate child, so changes to either affect
     * both.
     */
    @NonNull
    public final LinearLayout mkTitleContent;

    @NonNull
    public final MKTextView textTitle;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Private; bind reaches it only once all seven lookups have found their views.
     */
    private TitleChatsViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView avatar, @NonNull LinearLayout chatListItemContent,
            @NonNull ImageView chatsTitleMore, @NonNull LinearLayout iconLayout,
            @NonNull ImageView imageUp, @NonNull LinearLayout mkTitleContent,
            @NonNull MKTextView textTitle, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chatListItemContent = chatListItemContent;
        this.chatsTitleMore = chatsTitleMore;
        this.iconLayout = iconLayout;
        this.imageUp = imageUp;
        this.mkTitleContent = mkTitleContent;
        this.textTitle = textTitle;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleChatsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleChatsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the explicit addView below is the only place
        // the view joins the parent.
        View root = inflater.inflate(R.layout.title_chats_view, parent, false);
        // A true flag with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleChatsViewBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up, so a break leaves it pointing at the missing
        // view.
        int id;
        missingId: {
            id = R.id.avatar;
            // The search covers the root's descendants but not the root itself, which is why the
            // title container is taken from rootView rather than looked up.
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chat_list_item_content;
            LinearLayout chatListItemContent = ViewBindings.findChildViewById(rootView, id);
            if (chatListItemContent == null) {
                break missingId;
            }

            id = R.id.chats_title_more;
            ImageView chatsTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (chatsTitleMore == null) {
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

            // The root view itself is the title content container
            return new TitleChatsViewBinding((LinearLayout) rootView, avatar, chatListItemContent,
                    chatsTitleMore, iconLayout, imageUp, (LinearLayout) rootView, textTitle,
                    titleLayout);
        }
        // Converts the id to its "package:type/name" resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

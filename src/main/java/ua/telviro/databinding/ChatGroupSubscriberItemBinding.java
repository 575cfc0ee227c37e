/*
 * Binds a subscriber row whose root is the custom ChatGroupSubscriberItemView, exposing its avatar
 * image and its name, meta, online and priv text views. The root is exposed twice, through
 * getRoot() and through chatGroupSubscriberContent, and both point at the same object. inflate
 * creates the row from chat_group_subscriber_item and passes it to bind. bind casts the root
 * first, then finds the five children in order and throws with the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.chat.group.view.ChatGroupSubscriberItemView;
import ua.telviro.ui.view.MKTextView;

public final class ChatGroupSubscriberItemBinding implements ViewBinding {
    @NonNull
    private final ChatGroupSubscriberItemView rootView;

    /**
     * Same instance as rootView, not a separate child, so changes made through either field affect
     * the same view.
     */
    @NonNull
    public final ChatGroupSubscriberItemView chatGroupSubscriberContent;

    @NonNull
    public final AppCompatImageView subAvatar;

    @NonNull
    public final TextView subContactMeta;

    @NonNull
    public final MKTextView subContactName;

    @NonNull
    public final TextView subContactOnline;

    @NonNull
    public final TextView subContactPriv;

    private ChatGroupSubscriberItemBinding(@NonNull ChatGroupSubscriberItemView rootView,
            @NonNull ChatGroupSubscriberItemView chatGroupSubscriberContent,
            @NonNull AppCompatImageView subAvatar, @NonNull TextView subContactMeta,
            @NonNull MKTextView subContactName, @NonNull TextView subContactOnline,
            @NonNull TextView subContactPriv) {
        this.rootView = rootView;
        this.chatGroupSubscriberContent = chatGroupSubscriberContent;
        this.subAvatar = subAvatar;
        this.subContactMeta = subContactMeta;
        this.subContactName = subContactName;
        this.subContactOnline = subContactOnline;
        this.subContactPriv = subContactPriv;
    }

    @Override
    @NonNull
    public ChatGroupSubscriberItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatGroupSubscriberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGroupSubscriberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; with attachToParent true it must be non-null,
        // because the root is added afterwards through addView.
        View root = inflater.inflate(R.layout.chat_group_subscriber_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGroupSubscriberItemBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup, so a root that is not a
        // ChatGroupSubscriberItemView fails with ClassCastException even if all children exist.
        ChatGroupSubscriberItemView chatGroupSubscriberContent = (ChatGroupSubscriberItemView) rootView;

        // Breaks out of the block with the id of the first missing view.
        int id;
        // Lookups go subAvatar, subContactMeta, subContactName, subContactOnline, subContactPriv;
        // if the name and priv views were both absent, the exception would name subContactName
        // because the search stops there.
        missingId: {
            id = R.id.subAvatar;
            AppCompatImageView subAvatar = ViewBindings.findChildViewById(rootView, id);
            if (subAvatar == null) {
                break missingId;
            }

            id = R.id.subContactMeta;
            TextView subContactMeta = ViewBindings.findChildViewById(rootView, id);
            if (subContactMeta == null) {
                break missingId;
            }

            id = R.id.subContactName;
            MKTextView subContactName = ViewBindings.findChildViewById(rootView, id);
            if (subContactName == null) {
                break missingId;
            }

            id = R.id.subContactOnline;
            TextView subContactOnline = ViewBindings.findChildViewById(rootView, id);
            if (subContactOnline == null) {
                break missingId;
            }

            id = R.id.subContactPriv;
            TextView subContactPriv = ViewBindings.findChildViewById(rootView, id);
            if (subContactPriv == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object, which is why rootView and
            // chatGroupSubscriberContent end up identical.
            return new ChatGroupSubscriberItemBinding((ChatGroupSubscriberItemView) rootView,
                    chatGroupSubscriberContent, subAvatar, subContactMeta, subContactName, subContactOnline,
                    subContactPriv);
        }
        // Turns the int left in id into its full resource name so the message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

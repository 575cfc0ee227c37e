/*
 * Wraps a chat list row whose root is a ChatsItemView and has no child fields of its own, so the
 * binding only gives typed access to that root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.chat.ChatsItemView;

public final class ChatListItemBinding implements ViewBinding {
    @NonNull
    private final ChatsItemView rootView;

    private ChatListItemBinding(@NonNull ChatsItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ChatsItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the root is then added to it
        // with addView.
        View root = inflater.inflate(R.layout.chat_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListItemBinding bind(@NonNull View rootView) {
        // The explicit check gives a named exception for null; a non-null view that is not a
        // ChatsItemView fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ChatListItemBinding((ChatsItemView) rootView);
    }
}

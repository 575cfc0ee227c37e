/*
 * Gives typed access to a toolbar layout whose root is a MessagesTitleToolbar; that root is
 * exposed both through getRoot and through productPhoneToolbar, and both hold the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.chat.MessagesTitleToolbar;

public final class ChatMessagesTitleToolbarBinding implements ViewBinding {
    @NonNull
    private final MessagesTitleToolbar rootView;

    /**
     * Alias of rootView rather than a child looked up by id, so no missing-view error can arise
     * for it.
     */
    @NonNull
    public final MessagesTitleToolbar productPhoneToolbar;

    private ChatMessagesTitleToolbarBinding(@NonNull MessagesTitleToolbar rootView,
            @NonNull MessagesTitleToolbar productPhoneToolbar) {
        this.rootView = rootView;
        this.productPhoneToolbar = productPhoneToolbar;
    }

    @Override
    @NonNull
    public MessagesTitleToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessagesTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessagesTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent must be non-null when attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.chat_messages_title_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessagesTitleToolbarBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a named exception; a root of another type fails at the
        // cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MessagesTitleToolbar productPhoneToolbar = (MessagesTitleToolbar) rootView;

        return new ChatMessagesTitleToolbarBinding((MessagesTitleToolbar) rootView, productPhoneToolbar);
    }
}

/*
 * Wraps the chat_group_edit layout so callers get its apply button, avatar, name input, the
 * input's surrounding layout and the nested progress view as typed fields instead of looking them
 * up one by one. Callers either inflate the layout and optionally add it to a parent, or bind an
 * existing view tree. Both paths end in bind, which resolves every child once and builds a holder
 * whose fields never change. A missing child stops construction with an exception that names that
 * child's resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;

public final class ChatGroupEditBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the given view to FrameLayout, so a root of another type fails
     * with ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MKButton chatGroupApplyButton;

    @NonNull
    public final MKImageView chatGroupAvatar;

    @NonNull
    public final TextInputLayout chatGroupInputLayout;

    @NonNull
    public final MKAppCompatEditText chatGroupInputName;

    /**
     * Holds a nested binding for the included progress view, not the view itself; that binding's
     * own bind runs on the view found under load_progress.
     */
    @NonNull
    public final MkProgressViewBinding loadProgress;

    private ChatGroupEditBinding(@NonNull FrameLayout rootView, @NonNull MKButton chatGroupApplyButton,
            @NonNull MKImageView chatGroupAvatar, @NonNull TextInputLayout chatGroupInputLayout,
            @NonNull MKAppCompatEditText chatGroupInputName, @NonNull MkProgressViewBinding loadProgress) {
        this.rootView = rootView;
        this.chatGroupApplyButton = chatGroupApplyButton;
        this.chatGroupAvatar = chatGroupAvatar;
        this.chatGroupInputLayout = chatGroupInputLayout;
        this.chatGroupInputName = chatGroupInputName;
        this.loadProgress = loadProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot() wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGroupEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so layout params can be built for it, and attachment is always
        // false in this call; attaching happens through addView below, so attachToParent true
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.chat_group_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGroupEditBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Lookups run in this fixed order and stop at the first miss, so if both the avatar and
        // the name input were absent, only chat_group_avatar would be reported and the later
        // lookups would never run.
        missingId: {
            id = R.id.chat_group_apply_button;
            MKButton chatGroupApplyButton = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupApplyButton == null) {
                break missingId;
            }

            id = R.id.chat_group_avatar;
            MKImageView chatGroupAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupAvatar == null) {
                break missingId;
            }

            id = R.id.chat_group_input_layout;
            TextInputLayout chatGroupInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_group_input_name;
            MKAppCompatEditText chatGroupInputName = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupInputName == null) {
                break missingId;
            }

            id = R.id.load_progress;
            View loadProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadProgress == null) {
                break missingId;
            }
            MkProgressViewBinding binding_loadProgress = MkProgressViewBinding.bind(loadProgress);

            return new ChatGroupEditBinding((FrameLayout) rootView, chatGroupApplyButton, chatGroupAvatar,
                    chatGroupInputLayout, chatGroupInputName, binding_loadProgress);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message, and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

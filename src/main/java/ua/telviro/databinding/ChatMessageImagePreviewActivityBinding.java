/*
 * Holds the controls of the chat image preview screen: a close button, a download button and a
 * progress indicator, all under a FrameLayout root. inflate builds the
 * chat_message_image_preview_activity tree and passes it to bind, or bind is used directly on a
 * tree that already exists. bind resolves the three children in close, download, progress order
 * before building the holder. The first child not found stops the lookups and raises an exception
 * naming it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class ChatMessageImagePreviewActivityBinding implements ViewBinding {
    /**
     * bind casts the given view to FrameLayout only after the three lookups succeed, so a wrong
     * root type fails with ClassCastException at that point.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeChatPreview;

    @NonNull
    public final ImageView downloadChatImg;

    @NonNull
    public final ProgressView progressView;

    private ChatMessageImagePreviewActivityBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView closeChatPreview, @NonNull ImageView downloadChatImg,
            @NonNull ProgressView progressView) {
        this.rootView = rootView;
        this.closeChatPreview = closeChatPreview;
        this.downloadChatImg = downloadChatImg;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot() wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; attaching, when asked, happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_message_image_preview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageImagePreviewActivityBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // If download_chat_img is absent, id is left at that resource and progress_view is never
        // looked up, so the message names download_chat_img even if the progress view is missing
        // too.
        missingId: {
            id = R.id.close_chat_preview;
            ImageView closeChatPreview = ViewBindings.findChildViewById(rootView, id);
            if (closeChatPreview == null) {
                break missingId;
            }

            id = R.id.download_chat_img;
            ImageView downloadChatImg = ViewBindings.findChildViewById(rootView, id);
            if (downloadChatImg == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            return new ChatMessageImagePreviewActivityBinding((FrameLayout) rootView, closeChatPreview,
                    downloadChatImg, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

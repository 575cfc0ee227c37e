/*
 * Binds the share_chat_dialog_view layout, whose root is the ShareChatDialogView custom view, to
 * typed fields for its close button, three text views and the share_info container. inflate
 * produces the tree, and bind resolves each child by id. bind fails with a NullPointerException
 * that names the first id not found. The root appears twice, as getRoot() and as the
 * shareChatDialogView field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.chat.group.view.ShareChatDialogView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ShareChatDialogViewBinding implements ViewBinding {
  @NonNull
  private final ShareChatDialogView rootView;

  @NonNull
  public final MKImageView closeButton;

  @NonNull
  public final MKTextView copyLinkTextView;

  @NonNull
  public final MKTextView linkTextView;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ShareChatDialogView shareChatDialogView;

  @NonNull
  public final LinearLayout shareInfo;

  @NonNull
  public final MKTextView shareLinkTextView;

  private ShareChatDialogViewBinding(@NonNull ShareChatDialogView rootView,
      @NonNull MKImageView closeButton, @NonNull MKTextView copyLinkTextView,
      @NonNull MKTextView linkTextView, @NonNull ShareChatDialogView shareChatDialogView,
      @NonNull LinearLayout shareInfo, @NonNull MKTextView shareLinkTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyLinkTextView = copyLinkTextView;
    this.linkTextView = linkTextView;
    this.shareChatDialogView = shareChatDialogView;
    this.shareInfo = shareInfo;
    this.shareLinkTextView = shareLinkTextView;
  }

  @Override
  @NonNull
  public ShareChatDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChatDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChatDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.share_chat_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChatDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      MKImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copy_link_text_view;
      MKTextView copyLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkTextView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      MKTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      // The root cast sits between lookups. For a root of another type, ClassCastException is
      // thrown here after close_button, copy_link_text_view and link_text_view were found, but
      // before share_info or share_link_text_view are checked.
      ShareChatDialogView shareChatDialogView = (ShareChatDialogView) rootView;

      id = R.id.share_info;
      LinearLayout shareInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.share_link_text_view;
      MKTextView shareLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkTextView == null) {
        break missingId;
      }

      // The cast is repeated for the rootView field, so both fields end up referring to the same
      // view.
      return new ShareChatDialogViewBinding((ShareChatDialogView) rootView, closeButton,
          copyLinkTextView, linkTextView, shareChatDialogView, shareInfo, shareLinkTextView);
    }
    // Only reached via break, with id holding the failed lookup; for example, R.id.share_info if
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

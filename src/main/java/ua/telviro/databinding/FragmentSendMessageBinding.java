/*
 * Binds the fragment_send_message layout: a LinearLayout root holding three ImageButtons and an
 * MKAppCompatEditText. inflate produces the tree and calls bind, which resolves the four children
 * by id and reuses the root as sendMessagePanel. Construction succeeds only when every child is
 * found, so all six fields are non-null afterwards.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKAppCompatEditText;

public final class FragmentSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attachFile;

  @NonNull
  public final ImageButton attachImage;

  @NonNull
  public final ImageButton chatSendButton;

  @NonNull
  public final MKAppCompatEditText editMessage;

  @NonNull
  public final LinearLayout sendMessagePanel;

  private FragmentSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attachFile, @NonNull ImageButton attachImage,
      @NonNull ImageButton chatSendButton, @NonNull MKAppCompatEditText editMessage,
      @NonNull LinearLayout sendMessagePanel) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.attachImage = attachImage;
    this.chatSendButton = chatSendButton;
    this.editMessage = editMessage;
    this.sendMessagePanel = sendMessagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path whether or
    // not the caller wants the view attached.
    View root = inflater.inflate(R.layout.fragment_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The four lookups run in the order attachFile, attachImage, chatSendButton, editMessage. If
    // only editMessage is missing, the first three succeed and the break leaves id at
    // R.id.editMessage, which the message then names.
    missingId: {
      id = R.id.attachFile;
      ImageButton attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.attachImage;
      ImageButton attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.chatSendButton;
      ImageButton chatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.editMessage;
      MKAppCompatEditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      // No lookup is needed for sendMessagePanel because it is the root view itself, so this field
      // and getRoot() return the same LinearLayout object.
      LinearLayout sendMessagePanel = (LinearLayout) rootView;

      return new FragmentSendMessageBinding((LinearLayout) rootView, attachFile, attachImage,
          chatSendButton, editMessage, sendMessagePanel);
    }
    // This is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

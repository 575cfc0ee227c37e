/*
 * Binds the message_left_single_avatar layout to typed final fields: a FrameLayout root holding an
 * avatar, a user name, a message bubble with its corner, content, meta and text views, and overlay
 * and selection views. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing root to bind. Both routes end in bind, which looks up each child by ID, stops
 * at the first one that is absent and throws an exception naming that ID. getRoot returns the same
 * FrameLayout that container also points to.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class MessageLeftSingleAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * container is the root view itself, cast to FrameLayout, not a separate child, so it and
   * getRoot return the same object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout messageBubble;

  @NonNull
  public final View messageBubbleCorner;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final MKTextView messageMeta;

  @NonNull
  public final MKTextView messageText;

  @NonNull
  public final View overlay;

  @NonNull
  public final View selected;

  @NonNull
  public final MKTextView userName;

  private MessageLeftSingleAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout container, @NonNull LinearLayout messageBubble,
      @NonNull View messageBubbleCorner, @NonNull FrameLayout messageItemContent,
      @NonNull MKTextView messageMeta, @NonNull MKTextView messageText, @NonNull View overlay,
      @NonNull View selected, @NonNull MKTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.messageBubble = messageBubble;
    this.messageBubbleCorner = messageBubbleCorner;
    this.messageItemContent = messageItemContent;
    this.messageMeta = messageMeta;
    this.messageText = messageText;
    this.overlay = overlay;
    this.selected = selected;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLeftSingleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLeftSingleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.message_left_single_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLeftSingleAvatarBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails and the labelled block is
    // left, the exception below names exactly that view.
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar is checked before the root is cast, so a missing avatar is reported as a missing ID
      // even if the root is also not a FrameLayout.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.messageBubble;
      LinearLayout messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.messageBubbleCorner;
      View messageBubbleCorner = ViewBindings.findChildViewById(rootView, id);
      if (messageBubbleCorner == null) {
        break missingId;
      }

      id = R.id.messageItemContent;
      FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.messageMeta;
      MKTextView messageMeta = ViewBindings.findChildViewById(rootView, id);
      if (messageMeta == null) {
        break missingId;
      }

      id = R.id.messageText;
      MKTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.userName;
      MKTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new MessageLeftSingleAvatarBinding((FrameLayout) rootView, avatar, container,
          messageBubble, messageBubbleCorner, messageItemContent, messageMeta, messageText, overlay,
          selected, userName);
    }
    // Example: if messageMeta is absent, the break leaves id at R.id.messageMeta, and
    // getResourceName turns it into the full resource name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

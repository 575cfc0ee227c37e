/*
 * Binds the message_right_single_avatar layout to typed final fields. The FrameLayout root holds
 * an avatar, a user name, a bubble with meta and text, a viewed icon, overlay and selection views,
 * and an included layout wrapped in its own ProgressBarBinding. Both inflate overloads hand the
 * inflated root to bind, which walks the required IDs in a fixed order and throws on the first one
 * missing. The nested binding is built inside bind, so the outer binding is returned only once
 * that nested bind call has also returned.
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

public final class MessageRightSingleAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * The root itself, cast to FrameLayout; getRoot returns the same object.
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
  public final ImageView messageViewedIcon;

  @NonNull
  public final View overlay;

  /**
   * Holds the nested binding for the included layout, not the included view itself, and its views
   * are reached through this object.
   */
  @NonNull
  public final ProgressBarBinding progressInclide;

  @NonNull
  public final View selected;

  @NonNull
  public final MKTextView userName;

  private MessageRightSingleAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout container, @NonNull LinearLayout messageBubble,
      @NonNull View messageBubbleCorner, @NonNull FrameLayout messageItemContent,
      @NonNull MKTextView messageMeta, @NonNull MKTextView messageText,
      @NonNull ImageView messageViewedIcon, @NonNull View overlay,
      @NonNull ProgressBarBinding progressInclide, @NonNull View selected,
      @NonNull MKTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.messageBubble = messageBubble;
    this.messageBubbleCorner = messageBubbleCorner;
    this.messageItemContent = messageItemContent;
    this.messageMeta = messageMeta;
    this.messageText = messageText;
    this.messageViewedIcon = messageViewedIcon;
    this.overlay = overlay;
    this.progressInclide = progressInclide;
    this.selected = selected;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRightSingleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRightSingleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while the false flag avoids
    // attaching. addView below attaches only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.message_right_single_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRightSingleAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the cast, so a missing avatar is reported as a missing ID rather than as
      // a ClassCastException.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.messageViewedIcon;
      ImageView messageViewedIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageViewedIcon == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root of the included layout carries this ID; it is found like any other child and then
      // wrapped.
      id = R.id.progressInclide;
      View progressInclide = ViewBindings.findChildViewById(rootView, id);
      if (progressInclide == null) {
        break missingId;
      }
      // Builds the nested binding immediately, so anything ProgressBarBinding.bind throws surfaces
      // here, before selected and userName are checked.
      ProgressBarBinding binding_progressInclide = ProgressBarBinding.bind(progressInclide);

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

      // All eleven lookups succeeded, and the nested binding is passed in place of the included
      // view.
      return new MessageRightSingleAvatarBinding((FrameLayout) rootView, avatar, container,
          messageBubble, messageBubbleCorner, messageItemContent, messageMeta, messageText,
          messageViewedIcon, overlay, binding_progressInclide, selected, userName);
    }
    // Example: without messageViewedIcon, the break leaves id at R.id.messageViewedIcon, whose
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

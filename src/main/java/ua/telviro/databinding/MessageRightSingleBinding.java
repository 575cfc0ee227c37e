/*
 * Binds the message_right_single layout to typed final fields: a FrameLayout root with bubble,
 * corner, content, meta, text, a viewed icon, overlay and selection views, and an included layout.
 * Unlike the avatar variant, it has no avatar or user name. Both inflate overloads finish in bind,
 * which resolves the children in a fixed order and wraps the included layout in a
 * ProgressBarBinding on the way. It throws an exception naming the first required ID it cannot
 * find.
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

public final class MessageRightSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, which is cast rather than searched for.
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
   * Nested binding of the included layout rather than its root view.
   */
  @NonNull
  public final ProgressBarBinding progressInclide;

  @NonNull
  public final View selected;

  private MessageRightSingleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout messageBubble, @NonNull View messageBubbleCorner,
      @NonNull FrameLayout messageItemContent, @NonNull MKTextView messageMeta,
      @NonNull MKTextView messageText, @NonNull ImageView messageViewedIcon,
      @NonNull View overlay, @NonNull ProgressBarBinding progressInclide,
      @NonNull View selected) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRightSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRightSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. Attaching happens through addView when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.message_right_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRightSingleBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of a missing-ID error.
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

      id = R.id.progressInclide;
      // The found view is the root of the included layout and is handed straight to
      // ProgressBarBinding.bind below.
      View progressInclide = ViewBindings.findChildViewById(rootView, id);
      if (progressInclide == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressInclide = ProgressBarBinding.bind(progressInclide);

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Reached only after all nine lookups and the nested bind succeed.
      return new MessageRightSingleBinding((FrameLayout) rootView, container, messageBubble,
          messageBubbleCorner, messageItemContent, messageMeta, messageText, messageViewedIcon,
          overlay, binding_progressInclide, selected);
    }
    // Example: a layout without selected leaves id at R.id.selected, and its resource name
    // completes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message_left_single layout to typed final fields: a FrameLayout root with bubble,
 * corner, content, meta, text, overlay and selection views, and no avatar or user name. Both
 * inflate overloads end in bind. bind looks up each required child in a fixed order and returns a
 * filled binding once every one is found. Otherwise it throws an exception naming the first ID it
 * could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class MessageLeftSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root field; it is set from the cast root, not found by ID.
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

  private MessageLeftSingleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout messageBubble, @NonNull View messageBubbleCorner,
      @NonNull FrameLayout messageItemContent, @NonNull MKTextView messageMeta,
      @NonNull MKTextView messageText, @NonNull View overlay, @NonNull View selected) {
    this.rootView = rootView;
    this.container = container;
    this.messageBubble = messageBubble;
    this.messageBubbleCorner = messageBubbleCorner;
    this.messageItemContent = messageItemContent;
    this.messageMeta = messageMeta;
    this.messageText = messageText;
    this.overlay = overlay;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLeftSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLeftSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater does not attach the view. The
    // explicit addView below attaches it instead, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.message_left_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLeftSingleBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried, and the failure path reads it after leaving the labelled block.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a FrameLayout fails with
      // ClassCastException before any child lookup.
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

      // All seven looked-up children exist at this point.
      return new MessageLeftSingleBinding((FrameLayout) rootView, container, messageBubble,
          messageBubbleCorner, messageItemContent, messageMeta, messageText, overlay, selected);
    }
    // Example: a layout lacking overlay leaves id at R.id.overlay, so the thrown
    // NullPointerException ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

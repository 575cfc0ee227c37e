/*
 * Binds the checkout_hint_item layout, rooted at a CheckoutHintItem, to five child references: two
 * plain Views, a LinearLayout, an image and a text view. inflate creates and optionally attaches
 * the tree before delegating to bind. bind finds each child by id in a fixed order and stops with
 * a NullPointerException at the first id not found.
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
import ua.telviro.ui.hint.CheckoutHintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutHintItemBinding implements ViewBinding {
  @NonNull
  private final CheckoutHintItem rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the same holds for
   * hintLeftLine.
   */
  @NonNull
  public final View firstItemSeparator;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final MKImageView hintIcon;

  @NonNull
  public final MKTextView hintLabel;

  @NonNull
  public final View hintLeftLine;

  private CheckoutHintItemBinding(@NonNull CheckoutHintItem rootView,
      @NonNull View firstItemSeparator, @NonNull LinearLayout hintContainer,
      @NonNull MKImageView hintIcon, @NonNull MKTextView hintLabel, @NonNull View hintLeftLine) {
    this.rootView = rootView;
    this.firstItemSeparator = firstItemSeparator;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
    this.hintLeftLine = hintLeftLine;
  }

  @Override
  @NonNull
  public CheckoutHintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CheckoutHintItem root itself; with true it would
    // return the parent, and the cast in bind would not apply.
    View root = inflater.inflate(R.layout.checkout_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutHintItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order matters only for which id is reported: a layout lacking both hint_icon and hint_label
    // reports hint_icon, because the block exits at the first failure.
    missingId: {
      id = R.id.first_item_separator;
      View firstItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstItemSeparator == null) {
        break missingId;
      }

      id = R.id.hint_container;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      MKImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_label;
      MKTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.hint_left_line;
      View hintLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (hintLeftLine == null) {
        break missingId;
      }

      // Every child was found; the cast assumes the layout root is a CheckoutHintItem and throws
      // ClassCastException otherwise.
      return new CheckoutHintItemBinding((CheckoutHintItem) rootView, firstItemSeparator,
          hintContainer, hintIcon, hintLabel, hintLeftLine);
    }
    // The message uses the resource name looked up from the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hint item layout. inflate builds it from R.layout.hint_item, and bind looks up its
 * five child views by id, returning an instance only when all five are found. The root is itself a
 * HintItem, so getRoot returns that custom type and bind casts the given view to it.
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
import ua.telviro.ui.hint.HintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class HintItemBinding implements ViewBinding {
  /**
   * The root is typed as HintItem. Because of the cast in bind, a root of any other class throws
   * ClassCastException once the five lookups have passed.
   */
  @NonNull
  private final HintItem rootView;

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

  private HintItemBinding(@NonNull HintItem rootView, @NonNull View firstItemSeparator,
      @NonNull LinearLayout hintContainer, @NonNull MKImageView hintIcon,
      @NonNull MKTextView hintLabel, @NonNull View hintLeftLine) {
    this.rootView = rootView;
    this.firstItemSeparator = firstItemSeparator;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
    this.hintLeftLine = hintLeftLine;
  }

  @Override
  @NonNull
  public HintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static HintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent, if given, only supplies layout params. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order first_item_separator, hint_container, hint_icon, hint_label,
    // hint_left_line. If both hint_icon and hint_left_line are missing, the message names
    // hint_icon.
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

      return new HintItemBinding((HintItem) rootView, firstItemSeparator, hintContainer, hintIcon,
          hintLabel, hintLeftLine);
    }
    // id still holds the value assigned just before the lookup that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

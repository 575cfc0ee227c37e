/*
 * Exposes the basket hint item layout, a BasketHintItem root with an icon and a label. inflate
 * builds the tree and calls bind. bind either returns the three views or throws for the first
 * missing id, checking icon before label.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.hint.BasketHintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BasketHintItemBinding implements ViewBinding {
  @NonNull
  private final BasketHintItem rootView;

  @NonNull
  public final MKImageView hintIcon;

  @NonNull
  public final MKTextView hintLabel;

  private BasketHintItemBinding(@NonNull BasketHintItem rootView, @NonNull MKImageView hintIcon,
      @NonNull MKTextView hintLabel) {
    this.rootView = rootView;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public BasketHintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the view is added to it separately.
    View root = inflater.inflate(R.layout.basket_hint_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketHintItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Casting the root assumes the layout's top-level element is a BasketHintItem; otherwise a
      // ClassCastException follows.
      return new BasketHintItemBinding((BasketHintItem) rootView, hintIcon, hintLabel);
    }
    // id names whichever lookup broke out of the block; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delivery_info_hint_item layout, whose DeliveryInfoHintItem root holds a LinearLayout
 * container, an MKImageView icon and an MKTextView label. inflate builds the layout and passes its
 * root to bind, and bind may also be used on a root inflated elsewhere. The three children are
 * looked up in order and the first one missing aborts with a NullPointerException naming its id.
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
import ua.telviro.ui.product.landing.sections.delivery.full.hint.DeliveryInfoHintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class DeliveryInfoHintItemBinding implements ViewBinding {
  @NonNull
  private final DeliveryInfoHintItem rootView;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final MKImageView hintIcon;

  @NonNull
  public final MKTextView hintLabel;

  private DeliveryInfoHintItemBinding(@NonNull DeliveryInfoHintItem rootView,
      @NonNull LinearLayout hintContainer, @NonNull MKImageView hintIcon,
      @NonNull MKTextView hintLabel) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public DeliveryInfoHintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfoHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only when attachToParent is true, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.delivery_info_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoHintItemBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // Trace: if hint_container and hint_icon are found but hint_label is not, id is
    // R.id.hint_label when the block is left, so that name appears in the exception.
    missingId: {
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

      // The cast throws ClassCastException if the layout root is not a DeliveryInfoHintItem.
      return new DeliveryInfoHintItemBinding((DeliveryInfoHintItem) rootView, hintContainer,
          hintIcon, hintLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

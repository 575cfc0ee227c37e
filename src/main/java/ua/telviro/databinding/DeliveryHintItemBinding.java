/*
 * Gives typed access to the delivery_hint_item layout, whose root must be a DeliveryHintItem
 * holding a container, an icon and a label. inflate inflates the layout and passes the result to
 * bind. bind finds the three children by id in order and, if any is absent, throws with that id's
 * resource name, so a returned binding never holds a null view.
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
import ua.telviro.ui.hint.DeliveryHintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class DeliveryHintItemBinding implements ViewBinding {
  @NonNull
  private final DeliveryHintItem rootView;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final MKImageView hintIcon;

  @NonNull
  public final MKTextView hintLabel;

  private DeliveryHintItemBinding(@NonNull DeliveryHintItem rootView,
      @NonNull LinearLayout hintContainer, @NonNull MKImageView hintIcon,
      @NonNull MKTextView hintLabel) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public DeliveryHintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.delivery_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryHintItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the constructor call and reaches the throw with id
    // still set to the lookup that failed; for example, a layout lacking hint_icon reports that
    // name, not hint_label.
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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new DeliveryHintItemBinding((DeliveryHintItem) rootView, hintContainer, hintIcon,
          hintLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the terms hint item layout, whose root is a ProductTermHintItem, to typed references for a
 * container, an icon, a label and a left line view. inflate reads the layout and passes its root
 * to bind. bind builds the object only after all four children are found, so no public field is
 * null.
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
import ua.telviro.ui.hint.ProductTermHintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductTermsHintItemBinding implements ViewBinding {
  @NonNull
  private final ProductTermHintItem rootView;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final MKImageView hintIcon;

  @NonNull
  public final MKTextView hintLabel;

  /**
   * Typed as plain View, so any view class with this id passes the assignment cast.
   */
  @NonNull
  public final View hintLeftLine;

  private ProductTermsHintItemBinding(@NonNull ProductTermHintItem rootView,
      @NonNull LinearLayout hintContainer, @NonNull MKImageView hintIcon,
      @NonNull MKTextView hintLabel, @NonNull View hintLeftLine) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
    this.hintLeftLine = hintLeftLine;
  }

  @Override
  @NonNull
  public ProductTermHintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTermsHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTermsHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_terms_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTermsHintItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order. If hint_container and hint_left_line are both absent, only
      // hint_container is reported.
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

      // The root cast runs only after all four children are found. A root that is not a
      // ProductTermHintItem throws ClassCastException here.
      return new ProductTermsHintItemBinding((ProductTermHintItem) rootView, hintContainer,
          hintIcon, hintLabel, hintLeftLine);
    }
    // Reached only by a break, with id set to the failed lookup, so the message carries that
    // child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

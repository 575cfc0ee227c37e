/*
 * Binds the views of the product_details_white_action_result_message layout to typed fields. That
 * layout's root is a LinearLayout holding an icon and a text. Both inflate overloads create a
 * fresh copy of the layout and end in bind. Callers can also pass an already inflated root to bind
 * directly. bind returns a binding only when both children are found and otherwise throws.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductDetailsWhiteActionResultMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView buyResultMessageIcon;

  @NonNull
  public final MKTextView buyResultMessageText;

  private ProductDetailsWhiteActionResultMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MKImageView buyResultMessageIcon, @NonNull MKTextView buyResultMessageText) {
    this.rootView = rootView;
    this.buyResultMessageIcon = buyResultMessageIcon;
    this.buyResultMessageText = buyResultMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsWhiteActionResultMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsWhiteActionResultMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root, and it is then added by hand; parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_details_white_action_result_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsWhiteActionResultMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.buy_result_message_icon;
      MKImageView buyResultMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyResultMessageIcon == null) {
        break missingId;
      }

      id = R.id.buy_result_message_text;
      MKTextView buyResultMessageText = ViewBindings.findChildViewById(rootView, id);
      if (buyResultMessageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ProductDetailsWhiteActionResultMessageBinding((LinearLayout) rootView,
          buyResultMessageIcon, buyResultMessageText);
    }
    // For example, a root with the icon but no text view ends here with id set to
    // buy_result_message_text, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the checkout_bonus_item layout, whose root is a CheckoutBonusItem, to its two text views
 * for a discount's name and value. inflate creates the tree and passes it to bind, which finds
 * discount_name and then discount_value by id. bind throws with the first missing id's name, or
 * otherwise returns a binding with both fields set.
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
import ua.telviro.ui.checkout.bonus.CheckoutBonusItem;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutBonusItemBinding implements ViewBinding {
  @NonNull
  private final CheckoutBonusItem rootView;

  @NonNull
  public final MKTextView discountName;

  @NonNull
  public final MKTextView discountValue;

  private CheckoutBonusItemBinding(@NonNull CheckoutBonusItem rootView,
      @NonNull MKTextView discountName, @NonNull MKTextView discountValue) {
    this.rootView = rootView;
    this.discountName = discountName;
    this.discountValue = discountValue;
  }

  @Override
  @NonNull
  public CheckoutBonusItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters; attachment is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_bonus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBonusItemBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.discount_name;
      // Looked up before discount_value, so if both are missing the error names discount_name.
      MKTextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CheckoutBonusItem.
      return new CheckoutBonusItemBinding((CheckoutBonusItem) rootView, discountName,
          discountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

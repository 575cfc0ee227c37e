/*
 * Binds the checkout_payment_method_card_single layout, rooted at a LinearLayout, to a divider, an
 * icon and a text view. inflate always finishes by calling bind. bind looks up the three children
 * by id in order and throws a NullPointerException naming the first one not found. Otherwise it
 * returns a binding whose final fields never hold null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutPaymentMethodCardSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the divider lookup only checks presence, never class.
   */
  @NonNull
  public final View paymentDivider;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final MKTextView paymentText;

  private CheckoutPaymentMethodCardSingleBinding(@NonNull LinearLayout rootView,
      @NonNull View paymentDivider, @NonNull ImageView paymentIcon,
      @NonNull MKTextView paymentText) {
    this.rootView = rootView;
    this.paymentDivider = paymentDivider;
    this.paymentIcon = paymentIcon;
    this.paymentText = paymentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentMethodCardSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentMethodCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_payment_method_card_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentMethodCardSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so a break carries the failing id out of the block. For
    // example, a missing payment_divider is reported without searching for the icon or text.
    missingId: {
      id = R.id.payment_divider;
      View paymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      // A child with this id that is not an ImageView throws ClassCastException at this
      // assignment.
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_text;
      MKTextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new CheckoutPaymentMethodCardSingleBinding((LinearLayout) rootView, paymentDivider,
          paymentIcon, paymentText);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

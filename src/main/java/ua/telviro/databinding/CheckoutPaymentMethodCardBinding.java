/*
 * Binds the checkout_payment_method_card layout, rooted at a LinearLayout, to typed fields.
 * inflate inflates and delegates to bind. bind looks up a RecyclerView, an icon and a text view by
 * id and builds the binding only when all three exist. The first missing one is reported by name
 * through a NullPointerException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutPaymentMethodCardBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bnplPaymentPartsRv;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final MKTextView paymentText;

  private CheckoutPaymentMethodCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bnplPaymentPartsRv, @NonNull ImageView paymentIcon,
      @NonNull MKTextView paymentText) {
    this.rootView = rootView;
    this.bnplPaymentPartsRv = bnplPaymentPartsRv;
    this.paymentIcon = paymentIcon;
    this.paymentText = paymentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation so parent only provides layout params. With attachToParent
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.checkout_payment_method_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentMethodCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order parts list, icon, text, and id tracks the current one. If the icon is
    // missing, the message names payment_icon and payment_text is never searched.
    missingId: {
      id = R.id.bnpl_payment_parts_rv;
      RecyclerView bnplPaymentPartsRv = ViewBindings.findChildViewById(rootView, id);
      if (bnplPaymentPartsRv == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      // The icon is typed as ImageView, so any ImageView subclass with this id satisfies the
      // lookup. Any other view class throws ClassCastException.
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_text;
      MKTextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A non-LinearLayout root fails here with
      // ClassCastException.
      return new CheckoutPaymentMethodCardBinding((LinearLayout) rootView, bnplPaymentPartsRv,
          paymentIcon, paymentText);
    }
    // Reached only by break, with id holding the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the checkout_payment_method_item layout, rooted at a LinearLayout, to typed fields. The
 * parts list is typed as UntouchableRecyclerView, together with an icon and a text view. The
 * inflate overloads hand the inflated root to bind. bind looks up each child by id, builds the
 * binding when all are present, and otherwise throws a NullPointerException naming the first
 * missing id.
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
import ua.telviro.ui.view.recycler.UntouchableRecyclerView;

public final class CheckoutPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as UntouchableRecyclerView, so the view with this id must be of that class or the
   * lookup's cast fails.
   */
  @NonNull
  public final UntouchableRecyclerView bnplPaymentPartsRv;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final MKTextView paymentText;

  private CheckoutPaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull UntouchableRecyclerView bnplPaymentPartsRv, @NonNull ImageView paymentIcon,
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
  public static CheckoutPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. The addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentMethodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is parts list, icon, text. If the parts list is absent, the message names
    // bnpl_payment_parts_rv and the other two are never looked up.
    missingId: {
      id = R.id.bnpl_payment_parts_rv;
      // A RecyclerView with this id that is not an UntouchableRecyclerView throws
      // ClassCastException rather than the missing-view error.
      UntouchableRecyclerView bnplPaymentPartsRv = ViewBindings.findChildViewById(rootView, id);
      if (bnplPaymentPartsRv == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_text;
      MKTextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      // The root is cast last. A root of another class throws ClassCastException here.
      return new CheckoutPaymentMethodItemBinding((LinearLayout) rootView, bnplPaymentPartsRv,
          paymentIcon, paymentText);
    }
    // Only reached by break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

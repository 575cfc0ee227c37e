/*
 * Binds the checkout_payment_layout layout, whose root is a PaymentSelectView, to typed fields.
 * The inflate overloads inflate and call bind. bind looks up only the payment list, since
 * paymentView is the root itself. A missing list ends in a NullPointerException naming its id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.payment.select.PaymentSelectView;

public final class CheckoutPaymentLayoutBinding implements ViewBinding {
  /**
   * Same object as paymentView, because bind passes the root for both.
   */
  @NonNull
  private final PaymentSelectView rootView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final PaymentSelectView paymentView;

  private CheckoutPaymentLayoutBinding(@NonNull PaymentSelectView rootView,
      @NonNull RecyclerView paymentList, @NonNull PaymentSelectView paymentView) {
    this.rootView = rootView;
    this.paymentList = paymentList;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public PaymentSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens by hand below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.checkout_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only be R.id.payment_list when the block is left by break.
    missingId: {
      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      // No search is done here. A root of another class throws ClassCastException rather than the
      // missing-view error.
      PaymentSelectView paymentView = (PaymentSelectView) rootView;

      return new CheckoutPaymentLayoutBinding((PaymentSelectView) rootView, paymentList,
          paymentView);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_list_payment_layout, whose root is a PaymentSelectView containing a payment-list
 * RecyclerView. bind finds that one child, exposes the root again as paymentView, and throws
 * naming payment_list if the child is absent; inflate creates the tree and delegates to bind.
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

public final class OrderListPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final PaymentSelectView rootView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final PaymentSelectView paymentView;

  private OrderListPaymentLayoutBinding(@NonNull PaymentSelectView rootView,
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
  public static OrderListPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListPaymentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The assignment inside the argument sets id before the search, so the throw below can name
      // payment_list.
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id = R.id.payment_list);
      if (paymentList == null) {
        break missingId;
      }

      // No lookup here: the root doubles as paymentView, so paymentView and getRoot return the
      // same object.
      PaymentSelectView paymentView = (PaymentSelectView) rootView;

      // A root not of type PaymentSelectView has already thrown ClassCastException at the cast
      // above.
      return new OrderListPaymentLayoutBinding((PaymentSelectView) rootView, paymentList,
          paymentView);
    }
    // With only one lookup, this path only ever reports payment_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the checkout payments layout, whose root is a
 * CheckoutPaymentsView: a hint frame, a content column, the payment RecyclerView and a
 * ProgressView. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Callers reach the children through the public final fields and the
 * root through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.CheckoutPaymentsView;
import ua.telviro.ui.view.ProgressView;

public final class CheckoutPaymentsLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckoutPaymentsView rootView;

  @NonNull
  public final FrameLayout blackHintPaymentView;

  @NonNull
  public final LinearLayout checkoutPaumentMethodViewContent;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final ProgressView progressView;

  private CheckoutPaymentsLayoutBinding(@NonNull CheckoutPaymentsView rootView,
      @NonNull FrameLayout blackHintPaymentView,
      @NonNull LinearLayout checkoutPaumentMethodViewContent, @NonNull RecyclerView paymentList,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.blackHintPaymentView = blackHintPaymentView;
    this.checkoutPaumentMethodViewContent = checkoutPaumentMethodViewContent;
    this.paymentList = paymentList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CheckoutPaymentsView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it; attaching is
    // always done separately below. A true attachToParent with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.checkout_payments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentsLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. If payment_list and progress_view were
    // both absent, the exception would name only payment_list.
    missingId: {
      id = R.id.black_hint_payment_view;
      FrameLayout blackHintPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (blackHintPaymentView == null) {
        break missingId;
      }

      id = R.id.checkout_paument_method_view_content;
      LinearLayout checkoutPaumentMethodViewContent = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaumentMethodViewContent == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CheckoutPaymentsView; a view of another class that
      // has all four children throws ClassCastException here.
      return new CheckoutPaymentsLayoutBinding((CheckoutPaymentsView) rootView,
          blackHintPaymentView, checkoutPaumentMethodViewContent, paymentList, progressView);
    }
    // This is reached only through a break, when id still holds the lookup that failed;
    // getResourceName turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

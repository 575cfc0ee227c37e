/*
 * Binds the order_post_pay_fragment layout: a FrameLayout root holding an included payment layout
 * and a progress view. bind finds the payment root and hands it to
 * CheckoutPaymentLayoutBinding.bind for its own children, then finds progress_view. It either
 * returns the combined binding or throws, naming the first id not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class OrderPostPayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view; reach the payment widgets
   * through it.
   */
  @NonNull
  public final CheckoutPaymentLayoutBinding payment;

  @NonNull
  public final ProgressView progressView;

  private OrderPostPayFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckoutPaymentLayoutBinding payment, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.payment = payment;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPostPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPostPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_post_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPostPayFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.payment;
      // Only the included layout's root is checked here, as a plain View, because its children
      // belong to the nested binding.
      View payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }
      // Runs before progress_view is checked, so any exception from the nested bind surfaces ahead
      // of a missing progress_view.
      CheckoutPaymentLayoutBinding binding_payment = CheckoutPaymentLayoutBinding.bind(payment);

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new OrderPostPayFragmentBinding((FrameLayout) rootView, binding_payment, progressView);
    }
    // Reached only on a break, so the name is either payment or progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

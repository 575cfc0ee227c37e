/*
 * Binds the checkout_payment_view layout, rooted at a LinearLayout, to the ComposeView it
 * contains. inflate inflates and calls bind. bind looks up that single child by id and builds the
 * binding, or throws a NullPointerException naming the id when it is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class CheckoutPaymentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up by bind. It cannot be null once a binding exists.
   */
  @NonNull
  public final ComposeView paymentsComposeView;

  private CheckoutPaymentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView paymentsComposeView) {
    this.rootView = rootView;
    this.paymentsComposeView = paymentsComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.checkout_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, a break always leaves id equal to R.id.payments_compose_view.
    missingId: {
      id = R.id.payments_compose_view;
      ComposeView paymentsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsComposeView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CheckoutPaymentViewBinding((LinearLayout) rootView, paymentsComposeView);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

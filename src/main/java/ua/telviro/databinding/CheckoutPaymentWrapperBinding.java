/*
 * Binds the checkout_payment_wrapper layout, rooted at a LinearLayout, to one ComposeView found by
 * the id payments_compose_view. Both inflate overloads end in bind. bind either returns the
 * binding or throws a NullPointerException that names the missing id.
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

public final class CheckoutPaymentWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through bind, after the lookup has confirmed it is present.
   */
  @NonNull
  public final ComposeView paymentsComposeView;

  private CheckoutPaymentWrapperBinding(@NonNull LinearLayout rootView,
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
  public static CheckoutPaymentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.checkout_payment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup means any break reports payments_compose_view.
    missingId: {
      id = R.id.payments_compose_view;
      // A view with this id that is not a ComposeView throws ClassCastException at this
      // assignment.
      ComposeView paymentsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsComposeView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new CheckoutPaymentWrapperBinding((LinearLayout) rootView, paymentsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, carrying the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

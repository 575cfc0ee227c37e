/*
 * Binds the payment-done landing layout: a LinearLayout root holding a delivery date text and an
 * inner landing LinearLayout. Both inflate overloads end in bind, which resolves the date first
 * and the inner layout second. It throws a NullPointerException with the resource name of
 * whichever is absent first.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class PaymentDoneLandingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView deliveryDate;

  @NonNull
  public final LinearLayout landingLayout;

  private PaymentDoneLandingViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView deliveryDate, @NonNull LinearLayout landingLayout) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.landingLayout = landingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDoneLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDoneLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attachment is a separate addView,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_done_landing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDoneLandingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_date;
      MKTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.landing_layout;
      // landingLayout is found among the children, because findChildViewById skips the root
      // itself. So unlike a root-backed field, it is a different object from getRoot().
      LinearLayout landingLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingLayout == null) {
        break missingId;
      }

      return new PaymentDoneLandingViewBinding((LinearLayout) rootView, deliveryDate,
          landingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

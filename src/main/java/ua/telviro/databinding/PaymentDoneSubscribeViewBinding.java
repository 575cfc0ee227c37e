/*
 * Binds the payment-done subscribe layout. `inflate` builds it from
 * `R.layout.payment_done_subscribe_view`, and `bind` looks up the title, message and timer image
 * by id, throwing with the resource name of the first one missing. The root, a
 * `PaymentDoneSubscribeView`, is exposed only through `getRoot()`.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.payment.landing.view.subscibe.PaymentDoneSubscribeView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PaymentDoneSubscribeViewBinding implements ViewBinding {
  @NonNull
  private final PaymentDoneSubscribeView rootView;

  @NonNull
  public final MKTextView pdSubscribeMessage;

  @NonNull
  public final MKTextView pdSubscribeTitle;

  @NonNull
  public final MKImageView pdTimerImage;

  /**
   * Private, so instances come only from `bind`, after all three child lookups returned non-null
   * views.
   */
  private PaymentDoneSubscribeViewBinding(@NonNull PaymentDoneSubscribeView rootView,
      @NonNull MKTextView pdSubscribeMessage, @NonNull MKTextView pdSubscribeTitle,
      @NonNull MKImageView pdTimerImage) {
    this.rootView = rootView;
    this.pdSubscribeMessage = pdSubscribeMessage;
    this.pdSubscribeTitle = pdSubscribeTitle;
    this.pdTimerImage = pdTimerImage;
  }

  @Override
  @NonNull
  public PaymentDoneSubscribeView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDoneSubscribeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDoneSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching is left to the conditional
    // below, which needs a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.payment_done_subscribe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDoneSubscribeViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // `id` holds the current lookup's id, so a break reports that view. The checks run message,
    // then title, then timer image, and a missing message is named even if the others are missing
    // too.
    missingId: {
      id = R.id.pd_subscribe_message;
      MKTextView pdSubscribeMessage = ViewBindings.findChildViewById(rootView, id);
      if (pdSubscribeMessage == null) {
        break missingId;
      }

      id = R.id.pd_subscribe_title;
      MKTextView pdSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.pd_timer_image;
      MKImageView pdTimerImage = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerImage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a `PaymentDoneSubscribeView` throws a
      // `ClassCastException` after all three lookups have succeeded.
      return new PaymentDoneSubscribeViewBinding((PaymentDoneSubscribeView) rootView,
          pdSubscribeMessage, pdSubscribeTitle, pdTimerImage);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

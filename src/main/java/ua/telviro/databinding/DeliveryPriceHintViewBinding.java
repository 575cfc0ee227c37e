/*
 * Binds the delivery_price_hint_view layout, whose DeliveryPriceHintView root holds a single
 * required MKTextView. inflate builds the layout and passes the root to bind, which either returns
 * a binding holding that text view or throws, naming the missing id.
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
import ua.telviro.ui.checkout.try_black.delivery.DeliveryPriceHintView;
import ua.telviro.ui.view.MKTextView;

public final class DeliveryPriceHintViewBinding implements ViewBinding {
  @NonNull
  private final DeliveryPriceHintView rootView;

  @NonNull
  public final MKTextView priceHintTextView;

  private DeliveryPriceHintViewBinding(@NonNull DeliveryPriceHintView rootView,
      @NonNull MKTextView priceHintTextView) {
    this.rootView = rootView;
    this.priceHintTextView = priceHintTextView;
  }

  @Override
  @NonNull
  public DeliveryPriceHintView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryPriceHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryPriceHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only by the addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delivery_price_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryPriceHintViewBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // With one required child, the only id the failure message can name is price_hint_text_view.
    missingId: {
      id = R.id.price_hint_text_view;
      MKTextView priceHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceHintTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a DeliveryPriceHintView.
      return new DeliveryPriceHintViewBinding((DeliveryPriceHintView) rootView, priceHintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

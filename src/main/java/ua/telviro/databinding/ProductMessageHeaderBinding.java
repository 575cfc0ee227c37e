/*
 * Binds the product message header: a LinearLayout root holding a go-to-product text, a message
 * text, a product image and a price text. inflate creates the root from the layout and passes it
 * to bind. bind finds the four children by ID and throws if any is absent, and it can also wrap a
 * header already present in the hierarchy.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView gotoProduct;

  @NonNull
  public final MKTextView messageText;

  @NonNull
  public final MKImageView productImg;

  @NonNull
  public final MKTextView productPrice;

  private ProductMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView gotoProduct, @NonNull MKTextView messageText,
      @NonNull MKImageView productImg, @NonNull MKTextView productPrice) {
    this.rootView = rootView;
    this.gotoProduct = gotoProduct;
    this.messageText = messageText;
    this.productImg = productImg;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.product_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMessageHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order, so gotoProduct is the one reported
      // when several children are missing.
      id = R.id.gotoProduct;
      MKTextView gotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (gotoProduct == null) {
        break missingId;
      }

      id = R.id.messageText;
      MKTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.productImg;
      MKImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productPrice;
      MKTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header's root is not a LinearLayout.
      return new ProductMessageHeaderBinding((LinearLayout) rootView, gotoProduct, messageText,
          productImg, productPrice);
    }
    // id holds the failed lookup. For example, if productImg is absent but gotoProduct and
    // messageText exist, the message names productImg and productPrice is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one fee row of the checkout quote, rooted at a PaymentToolTipItemView: a
 * RelativeLayout, an info image, and price and title texts. inflate produces the view tree and
 * hands it to bind, which finds the four children in a fixed order. bind returns a binding only
 * when all four exist and otherwise throws with the missing id's name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.fees.PaymentToolTipItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutQuoteFeeItemBinding implements ViewBinding {
  @NonNull
  private final PaymentToolTipItemView rootView;

  @NonNull
  public final RelativeLayout codLayout;

  @NonNull
  public final MKImageView feeInfoImage;

  @NonNull
  public final MKTextView feePrice;

  @NonNull
  public final MKTextView feeTitle;

  private CheckoutQuoteFeeItemBinding(@NonNull PaymentToolTipItemView rootView,
      @NonNull RelativeLayout codLayout, @NonNull MKImageView feeInfoImage,
      @NonNull MKTextView feePrice, @NonNull MKTextView feeTitle) {
    this.rootView = rootView;
    this.codLayout = codLayout;
    this.feeInfoImage = feeInfoImage;
    this.feePrice = feePrice;
    this.feeTitle = feeTitle;
  }

  @Override
  @NonNull
  public PaymentToolTipItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutQuoteFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutQuoteFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because attachToParent is always passed as
    // false here; attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_quote_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutQuoteFeeItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // cod_layout is checked first, so a view lacking every child reports cod_layout, whatever else
    // is also missing.
    missingId: {
      id = R.id.cod_layout;
      RelativeLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.fee_info_image;
      // findChildViewById is generic, so its result is cast to MKImageView at this assignment. A
      // view with this id but of another class throws ClassCastException instead of reaching the
      // null check.
      MKImageView feeInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (feeInfoImage == null) {
        break missingId;
      }

      id = R.id.fee_price;
      MKTextView feePrice = ViewBindings.findChildViewById(rootView, id);
      if (feePrice == null) {
        break missingId;
      }

      id = R.id.fee_title;
      MKTextView feeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feeTitle == null) {
        break missingId;
      }

      return new CheckoutQuoteFeeItemBinding((PaymentToolTipItemView) rootView, codLayout,
          feeInfoImage, feePrice, feeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

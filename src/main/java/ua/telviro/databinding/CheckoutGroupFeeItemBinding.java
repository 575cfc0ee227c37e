/*
 * Binds the checkout_group_fee_item layout, rooted at a PaymentToolTipItemView, to typed
 * references. Inflation always ends in bind. bind finds four children by id: cod layout, info
 * image, price and title. It returns a binding only when none is null, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class CheckoutGroupFeeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the root with its concrete class.
   */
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

  private CheckoutGroupFeeItemBinding(@NonNull PaymentToolTipItemView rootView,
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
  public static CheckoutGroupFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutGroupFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.checkout_group_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutGroupFeeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so the exception below can name the view that was not
    // found. For example, a missing fee_price stops the search before fee_title is looked for.
    missingId: {
      id = R.id.cod_layout;
      // The declared type drives the cast inside findChildViewById. A view of another class with
      // this id throws ClassCastException instead of breaking out.
      RelativeLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.fee_info_image;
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

      // Casting the root last means a wrong root type surfaces as ClassCastException only after
      // all children were found.
      return new CheckoutGroupFeeItemBinding((PaymentToolTipItemView) rootView, codLayout,
          feeInfoImage, feePrice, feeTitle);
    }
    // Only reached by a break, when id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

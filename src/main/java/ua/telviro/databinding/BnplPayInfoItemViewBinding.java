/*
 * Gives typed access to the image and two text views of the bnpl_pay_info_item_view layout, whose
 * root must be a PaymentInfoItemView. Both inflate overloads read the layout and pass its root to
 * bind, which finds each child by ID. bind also works on a view inflated elsewhere, and it throws
 * rather than return a binding with a missing child.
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
import ua.telviro.ui.checkout.payment_info.PaymentInfoItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplPayInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final PaymentInfoItemView rootView;

  @NonNull
  public final MKImageView payInfoImage;

  @NonNull
  public final MKTextView payInfoLabel;

  @NonNull
  public final MKTextView payInfoValue;

  private BnplPayInfoItemViewBinding(@NonNull PaymentInfoItemView rootView,
      @NonNull MKImageView payInfoImage, @NonNull MKTextView payInfoLabel,
      @NonNull MKTextView payInfoValue) {
    this.rootView = rootView;
    this.payInfoImage = payInfoImage;
    this.payInfoLabel = payInfoLabel;
    this.payInfoValue = payInfoValue;
  }

  @Override
  @NonNull
  public PaymentInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplPayInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplPayInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the returned view is the
    // layout's own root and not the parent. The parent still supplies layout params and is only
    // added to below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_pay_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplPayInfoItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found, in the
    // order image, label, value.
    missingId: {
      id = R.id.pay_info_image;
      MKImageView payInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (payInfoImage == null) {
        break missingId;
      }

      id = R.id.pay_info_label;
      MKTextView payInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLabel == null) {
        break missingId;
      }

      id = R.id.pay_info_value;
      MKTextView payInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (payInfoValue == null) {
        break missingId;
      }

      return new BnplPayInfoItemViewBinding((PaymentInfoItemView) rootView, payInfoImage,
          payInfoLabel, payInfoValue);
    }
    // The numeric ID is turned into its resource name for the message, and the failure surfaces as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

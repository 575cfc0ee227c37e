/*
 * Gives typed access to the total-payment row of the checkout summary, rooted at a
 * SummaryTotalPaymentItemView with an image and label and value texts. inflate produces the view
 * tree and hands it to bind. bind finds the three children in a fixed order and either constructs
 * the binding or throws, naming the first missing id.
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
import ua.telviro.ui.checkout.summary.SummaryTotalPaymentItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutSummaryTotalPaymentItemViewBinding implements ViewBinding {
  @NonNull
  private final SummaryTotalPaymentItemView rootView;

  @NonNull
  public final MKImageView payInfoImage;

  @NonNull
  public final MKTextView payInfoLabel;

  @NonNull
  public final MKTextView payInfoValue;

  private CheckoutSummaryTotalPaymentItemViewBinding(
      @NonNull SummaryTotalPaymentItemView rootView, @NonNull MKImageView payInfoImage,
      @NonNull MKTextView payInfoLabel, @NonNull MKTextView payInfoValue) {
    this.rootView = rootView;
    this.payInfoImage = payInfoImage;
    this.payInfoLabel = payInfoLabel;
    this.payInfoValue = payInfoValue;
  }

  @Override
  @NonNull
  public SummaryTotalPaymentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryTotalPaymentItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the layout params the inflater can build on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryTotalPaymentItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only here, through addView
    // on a non-null parent.
    View root = inflater.inflate(R.layout.checkout_summary_total_payment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryTotalPaymentItemViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Image, label and value are checked in that order, and the first absent one ends the search
    // and is named in the exception.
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

      // The cast requires the layout's root to be a SummaryTotalPaymentItemView; otherwise this
      // throws ClassCastException even though all three children were found.
      return new CheckoutSummaryTotalPaymentItemViewBinding((SummaryTotalPaymentItemView) rootView,
          payInfoImage, payInfoLabel, payInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

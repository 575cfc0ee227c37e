/*
 * Binds the payment-done brands layout, rooted in a PaymentDoneBrandsView, to a RecyclerView plus
 * an image, a message and a title. Callers inflate it through either inflate overload or pass an
 * existing view to bind. bind finds the four children in order and returns a holder with final
 * fields, or throws a NullPointerException naming the first missing id. The binding keeps no state
 * beyond these view references.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.payment.landing.view.brands.PaymentDoneBrandsView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PaymentDoneBrandsViewBinding implements ViewBinding {
  @NonNull
  private final PaymentDoneBrandsView rootView;

  @NonNull
  public final RecyclerView brandsRecyclerView;

  @NonNull
  public final MKImageView pdBrandsImage;

  @NonNull
  public final MKTextView pdBrandsMessage;

  @NonNull
  public final MKTextView pdBrandsTitle;

  private PaymentDoneBrandsViewBinding(@NonNull PaymentDoneBrandsView rootView,
      @NonNull RecyclerView brandsRecyclerView, @NonNull MKImageView pdBrandsImage,
      @NonNull MKTextView pdBrandsMessage, @NonNull MKTextView pdBrandsTitle) {
    this.rootView = rootView;
    this.brandsRecyclerView = brandsRecyclerView;
    this.pdBrandsImage = pdBrandsImage;
    this.pdBrandsMessage = pdBrandsMessage;
    this.pdBrandsTitle = pdBrandsTitle;
  }

  @Override
  @NonNull
  public PaymentDoneBrandsView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDoneBrandsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDoneBrandsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_done_brands_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDoneBrandsViewBinding bind(@NonNull View rootView) {
    int id;
    // If brands_recycler_view and pd_brands_image are found but pd_brands_message is not, the
    // break leaves id set to R.id.pd_brands_message, and that name follows the message prefix.
    missingId: {
      id = R.id.brands_recycler_view;
      RecyclerView brandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pd_brands_image;
      MKImageView pdBrandsImage = ViewBindings.findChildViewById(rootView, id);
      if (pdBrandsImage == null) {
        break missingId;
      }

      id = R.id.pd_brands_message;
      MKTextView pdBrandsMessage = ViewBindings.findChildViewById(rootView, id);
      if (pdBrandsMessage == null) {
        break missingId;
      }

      id = R.id.pd_brands_title;
      MKTextView pdBrandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdBrandsTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so missing children are always
      // reported before a wrong root type.
      return new PaymentDoneBrandsViewBinding((PaymentDoneBrandsView) rootView, brandsRecyclerView,
          pdBrandsImage, pdBrandsMessage, pdBrandsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

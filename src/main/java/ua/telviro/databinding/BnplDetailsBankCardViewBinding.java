/*
 * Binds the bnpl_details_bank_card_view layout to a BnplDetailsBankCardView root and seven child
 * views: an image, four text views, a RelativeLayout and a CardView. The inflate overloads share
 * one path that ends in bind, which looks the children up one by one under the root, stops at the
 * first that is absent and reports its resource name, and constructs the binding only when all
 * seven exist.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsBankCardView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplDetailsBankCardViewBinding implements ViewBinding {
  @NonNull
  private final BnplDetailsBankCardView rootView;

  @NonNull
  public final MKImageView cardImage;

  @NonNull
  public final MKTextView cardNumberTextView;

  @NonNull
  public final MKTextView creditAgreement;

  @NonNull
  public final MKTextView paymentChange;

  @NonNull
  public final MKTextView paymentTitle;

  @NonNull
  public final RelativeLayout paymentTitleView;

  @NonNull
  public final CardView productImageView;

  private BnplDetailsBankCardViewBinding(@NonNull BnplDetailsBankCardView rootView,
      @NonNull MKImageView cardImage, @NonNull MKTextView cardNumberTextView,
      @NonNull MKTextView creditAgreement, @NonNull MKTextView paymentChange,
      @NonNull MKTextView paymentTitle, @NonNull RelativeLayout paymentTitleView,
      @NonNull CardView productImageView) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumberTextView = cardNumberTextView;
    this.creditAgreement = creditAgreement;
    this.paymentChange = paymentChange;
    this.paymentTitle = paymentTitle;
    this.paymentTitleView = paymentTitleView;
    this.productImageView = productImageView;
  }

  @Override
  @NonNull
  public BnplDetailsBankCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplDetailsBankCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplDetailsBankCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding the root is done in the next step when
    // requested.
    View root = inflater.inflate(R.layout.bnpl_details_bank_card_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplDetailsBankCardViewBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.card_image;
      // findChildViewById searches the views below rootView, not rootView itself, so each id must
      // belong to a descendant of the root.
      MKImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_number_text_view;
      MKTextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.credit_agreement;
      MKTextView creditAgreement = ViewBindings.findChildViewById(rootView, id);
      if (creditAgreement == null) {
        break missingId;
      }

      id = R.id.payment_change;
      MKTextView paymentChange = ViewBindings.findChildViewById(rootView, id);
      if (paymentChange == null) {
        break missingId;
      }

      id = R.id.payment_title;
      MKTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_title_view;
      RelativeLayout paymentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleView == null) {
        break missingId;
      }

      // Example: a root holding every child but product_image_view passes the first six checks and
      // breaks here with id left at R.id.product_image_view, so the thrown message names that id.
      id = R.id.product_image_view;
      CardView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; swapping two of the
      // MKTextView arguments would still compile but bind the wrong views to the fields.
      return new BnplDetailsBankCardViewBinding((BnplDetailsBankCardView) rootView, cardImage,
          cardNumberTextView, creditAgreement, paymentChange, paymentTitle, paymentTitleView,
          productImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bnpl_checkout_payment_info_view layout: a title, a description and an image found
 * under a BnplCheckoutPaymentInfoView root, with the root exposed twice. inflate builds the tree
 * detached, adds it to the parent only on request, and hands it to bind, which resolves the
 * children in a fixed order and throws on the first absent id.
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
import ua.telviro.ui.checkout.BnplCheckoutPaymentInfoView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplCheckoutPaymentInfoViewBinding implements ViewBinding {
  @NonNull
  private final BnplCheckoutPaymentInfoView rootView;

  @NonNull
  public final MKTextView bnplCheckoutInfoDescription;

  @NonNull
  public final MKImageView bnplCheckoutInfoImage;

  @NonNull
  public final MKTextView bnplCheckoutInfoTitle;

  /**
   * Holds the same object as rootView, so callers can reach the root as a public field as well as
   * through getRoot.
   */
  @NonNull
  public final BnplCheckoutPaymentInfoView bnplCheckoutPaymentInfoView;

  private BnplCheckoutPaymentInfoViewBinding(@NonNull BnplCheckoutPaymentInfoView rootView,
      @NonNull MKTextView bnplCheckoutInfoDescription,
      @NonNull MKImageView bnplCheckoutInfoImage, @NonNull MKTextView bnplCheckoutInfoTitle,
      @NonNull BnplCheckoutPaymentInfoView bnplCheckoutPaymentInfoView) {
    this.rootView = rootView;
    this.bnplCheckoutInfoDescription = bnplCheckoutInfoDescription;
    this.bnplCheckoutInfoImage = bnplCheckoutInfoImage;
    this.bnplCheckoutInfoTitle = bnplCheckoutInfoTitle;
    this.bnplCheckoutPaymentInfoView = bnplCheckoutPaymentInfoView;
  }

  @Override
  @NonNull
  public BnplCheckoutPaymentInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplCheckoutPaymentInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplCheckoutPaymentInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply the root's layout params while the add
    // below stays under this method's control.
    View root = inflater.inflate(R.layout.bnpl_checkout_payment_info_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplCheckoutPaymentInfoViewBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.bnpl_checkout_info_description;
      // The variable's type fixes the result type, so a view with this id but a different class
      // fails with ClassCastException here.
      MKTextView bnplCheckoutInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (bnplCheckoutInfoDescription == null) {
        break missingId;
      }

      id = R.id.bnpl_checkout_info_image;
      MKImageView bnplCheckoutInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplCheckoutInfoImage == null) {
        break missingId;
      }

      id = R.id.bnpl_checkout_info_title;
      MKTextView bnplCheckoutInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplCheckoutInfoTitle == null) {
        break missingId;
      }

      // This cast and the one in the constructor call yield the same object; a root of another
      // type fails here, before the binding is built.
      BnplCheckoutPaymentInfoView bnplCheckoutPaymentInfoView = (BnplCheckoutPaymentInfoView) rootView;

      return new BnplCheckoutPaymentInfoViewBinding((BnplCheckoutPaymentInfoView) rootView,
          bnplCheckoutInfoDescription, bnplCheckoutInfoImage, bnplCheckoutInfoTitle,
          bnplCheckoutPaymentInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

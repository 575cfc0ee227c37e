/*
 * Binds the cashback row layout to typed references for its icon and text child views, with the
 * root typed as ProductCashbackView. Callers either inflate the layout, which then hands its root
 * to bind, or pass an already inflated view straight to bind. bind finds every required child
 * before it builds the object, so a finished binding never holds a null view.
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
import ua.telviro.ui.product.landing.sections.summary.cashback.ProductCashbackView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderCachbackBinding implements ViewBinding {
  @NonNull
  private final ProductCashbackView rootView;

  @NonNull
  public final MKImageView casbackIconBefore;

  @NonNull
  public final MKTextView cashbackTextView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ProductCashbackView itemProductSizeLayout;

  private ProductLandingHolderCachbackBinding(@NonNull ProductCashbackView rootView,
      @NonNull MKImageView casbackIconBefore, @NonNull MKTextView cashbackTextView,
      @NonNull ProductCashbackView itemProductSizeLayout) {
    this.rootView = rootView;
    this.casbackIconBefore = casbackIconBefore;
    this.cashbackTextView = cashbackTextView;
    this.itemProductSizeLayout = itemProductSizeLayout;
  }

  @Override
  @NonNull
  public ProductCashbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderCachbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderCachbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but leaves attaching to the next step. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_landing_holder_cachback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderCachbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.casback_icon_before;
      MKImageView casbackIconBefore = ViewBindings.findChildViewById(rootView, id);
      if (casbackIconBefore == null) {
        break missingId;
      }

      id = R.id.cashback_text_view;
      MKTextView cashbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTextView == null) {
        break missingId;
      }

      // This cast runs only after both children are found, so a missing child is reported before a
      // wrong root class, which throws ClassCastException here.
      ProductCashbackView itemProductSizeLayout = (ProductCashbackView) rootView;

      return new ProductLandingHolderCachbackBinding((ProductCashbackView) rootView,
          casbackIconBefore, cashbackTextView, itemProductSizeLayout);
    }
    // id still holds the last id tried, so the message names the child that failed, as a full
    // resource name ending in id/cashback_text_view or id/casback_icon_before.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

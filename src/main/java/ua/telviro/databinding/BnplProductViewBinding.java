/*
 * Gives typed access to four children of the bnpl_product_view layout, an image, a CardView, a
 * name text and a count text, under a BnplProductView root. Either inflate overload reads the
 * layout and passes its root to bind. bind finds every child by ID and builds the binding only
 * when none is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.details.view.products.BnplProductView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplProductViewBinding implements ViewBinding {
  @NonNull
  private final BnplProductView rootView;

  @NonNull
  public final MKImageView productImage;

  @NonNull
  public final CardView productImageView;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productsCount;

  private BnplProductViewBinding(@NonNull BnplProductView rootView,
      @NonNull MKImageView productImage, @NonNull CardView productImageView,
      @NonNull MKTextView productName, @NonNull MKTextView productsCount) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productImageView = productImageView;
    this.productName = productName;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public BnplProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its root. It is added to
    // the parent by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplProductViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, card, name, count. id is set before each one, so the
    // error names the first child that is missing.
    missingId: {
      id = R.id.product_image;
      MKImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      CardView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.product_name;
      MKTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.products_count;
      MKTextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      // The root is cast to BnplProductView, so a root of another type throws ClassCastException
      // instead.
      return new BnplProductViewBinding((BnplProductView) rootView, productImage, productImageView,
          productName, productsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated supplier section and exposes typed references to its logo, title, description,
 * rating star, chat button and navigation image. The inflate overloads build the tree from the
 * supplier layout and hand its root to bind. bind checks each required child by id, casts the root
 * to ProductSectionViewSupplier, and throws a NullPointerException naming the first absent id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.supplier.ProductSectionViewSupplier;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionSupplierBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewSupplier rootView;

  @NonNull
  public final MKImageView goToSupplierImage;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled with the root view itself rather than a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ProductSectionViewSupplier productLandingSupplierView;

  @NonNull
  public final LinearLayout supplierChatButton;

  @NonNull
  public final MKTextView supplierDescription;

  @NonNull
  public final MKImageView supplierLogo;

  @NonNull
  public final FrameLayout supplierLogoContainer;

  @NonNull
  public final MKImageView supplierRatingStar;

  @NonNull
  public final MKTextView supplierTitle;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private ProductLandingSectionSupplierBinding(@NonNull ProductSectionViewSupplier rootView,
      @NonNull MKImageView goToSupplierImage, @NonNull LinearLayout linearLayout,
      @NonNull ProductSectionViewSupplier productLandingSupplierView,
      @NonNull LinearLayout supplierChatButton, @NonNull MKTextView supplierDescription,
      @NonNull MKImageView supplierLogo, @NonNull FrameLayout supplierLogoContainer,
      @NonNull MKImageView supplierRatingStar, @NonNull MKTextView supplierTitle) {
    this.rootView = rootView;
    this.goToSupplierImage = goToSupplierImage;
    this.linearLayout = linearLayout;
    this.productLandingSupplierView = productLandingSupplierView;
    this.supplierChatButton = supplierChatButton;
    this.supplierDescription = supplierDescription;
    this.supplierLogo = supplierLogo;
    this.supplierLogoContainer = supplierLogoContainer;
    this.supplierRatingStar = supplierRatingStar;
    this.supplierTitle = supplierTitle;
  }

  @Override
  @NonNull
  public ProductSectionViewSupplier getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root stays detached so bind receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.product_landing_section_supplier, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionSupplierBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is the one reported.
    int id;
    // Any failed lookup breaks to the lines after this block; only a full pass returns a binding.
    missingId: {
      // The order decides the reported id. For example, with both go_to_supplier_image and
      // supplier_title absent, go_to_supplier_image is named.
      id = R.id.go_to_supplier_image;
      MKImageView goToSupplierImage = ViewBindings.findChildViewById(rootView, id);
      if (goToSupplierImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup or id is involved; a root of another class fails this cast with
      // ClassCastException instead of the missing-id error.
      ProductSectionViewSupplier productLandingSupplierView = (ProductSectionViewSupplier) rootView;

      id = R.id.supplier_chat_button;
      LinearLayout supplierChatButton = ViewBindings.findChildViewById(rootView, id);
      if (supplierChatButton == null) {
        break missingId;
      }

      id = R.id.supplier_description;
      MKTextView supplierDescription = ViewBindings.findChildViewById(rootView, id);
      if (supplierDescription == null) {
        break missingId;
      }

      id = R.id.supplier_logo;
      MKImageView supplierLogo = ViewBindings.findChildViewById(rootView, id);
      if (supplierLogo == null) {
        break missingId;
      }

      id = R.id.supplier_logo_container;
      FrameLayout supplierLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierLogoContainer == null) {
        break missingId;
      }

      id = R.id.supplier_rating_star;
      MKImageView supplierRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (supplierRatingStar == null) {
        break missingId;
      }

      id = R.id.supplier_title;
      MKTextView supplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplierTitle == null) {
        break missingId;
      }

      return new ProductLandingSectionSupplierBinding((ProductSectionViewSupplier) rootView,
          goToSupplierImage, linearLayout, productLandingSupplierView, supplierChatButton,
          supplierDescription, supplierLogo, supplierLogoContainer, supplierRatingStar,
          supplierTitle);
    }
    // Resolves the id left by the failing lookup into its resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

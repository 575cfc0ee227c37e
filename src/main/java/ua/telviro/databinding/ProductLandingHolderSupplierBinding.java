/*
 * Binds the supplier block layout, whose root is a ProductSupplierView, to six typed child views:
 * two images, three text views and a LinearLayout container. inflate reads the layout and passes
 * its root to bind, which can also take a view inflated elsewhere. bind looks each child up under
 * the root and builds the object only when all six exist, so no public field is ever null. The
 * root itself has no public field and is reached only through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.supplier.adapter.ProductSupplierView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderSupplierBinding implements ViewBinding {
  @NonNull
  private final ProductSupplierView rootView;

  @NonNull
  public final MKImageView goToSupplierImage;

  @NonNull
  public final MKTextView sectionName;

  @NonNull
  public final LinearLayout supplierContainer;

  @NonNull
  public final MKImageView supplierImage;

  @NonNull
  public final MKTextView supplierSubText;

  @NonNull
  public final MKTextView supplierText;

  private ProductLandingHolderSupplierBinding(@NonNull ProductSupplierView rootView,
      @NonNull MKImageView goToSupplierImage, @NonNull MKTextView sectionName,
      @NonNull LinearLayout supplierContainer, @NonNull MKImageView supplierImage,
      @NonNull MKTextView supplierSubText, @NonNull MKTextView supplierText) {
    this.rootView = rootView;
    this.goToSupplierImage = goToSupplierImage;
    this.sectionName = sectionName;
    this.supplierContainer = supplierContainer;
    this.supplierImage = supplierImage;
    this.supplierSubText = supplierSubText;
    this.supplierText = supplierText;
  }

  @Override
  @NonNull
  public ProductSupplierView getRoot() {
    // Returns the root as ProductSupplierView, so callers can use its own methods without a cast.
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens explicitly below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_landing_holder_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderSupplierBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of lookups sets which id is reported. If go_to_supplier_image and supplier_text
      // are both absent, only go_to_supplier_image appears in the message.
      id = R.id.go_to_supplier_image;
      MKImageView goToSupplierImage = ViewBindings.findChildViewById(rootView, id);
      if (goToSupplierImage == null) {
        break missingId;
      }

      id = R.id.section_name;
      MKTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.supplier_container;
      // The assignment casts the found view to LinearLayout. A view with this id of another class
      // throws ClassCastException, not the missing-id error.
      LinearLayout supplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierContainer == null) {
        break missingId;
      }

      id = R.id.supplier_image;
      MKImageView supplierImage = ViewBindings.findChildViewById(rootView, id);
      if (supplierImage == null) {
        break missingId;
      }

      id = R.id.supplier_sub_text;
      MKTextView supplierSubText = ViewBindings.findChildViewById(rootView, id);
      if (supplierSubText == null) {
        break missingId;
      }

      id = R.id.supplier_text;
      MKTextView supplierText = ViewBindings.findChildViewById(rootView, id);
      if (supplierText == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found. A root of another class throws
      // ClassCastException here.
      return new ProductLandingHolderSupplierBinding((ProductSupplierView) rootView,
          goToSupplierImage, sectionName, supplierContainer, supplierImage, supplierSubText,
          supplierText);
    }
    // Reached only by a break, with id left at the failed lookup. The message carries that child's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

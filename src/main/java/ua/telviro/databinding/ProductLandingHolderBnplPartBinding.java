/*
 * Binds the layout for a single bnpl part item, whose root is a ProductBnplPayPartView with a date
 * text, a status frame and a value text. `inflate` builds the tree and hands it to `bind`. `bind`
 * looks the three children up in a fixed order and throws a NullPointerException naming the first
 * missing id; otherwise it stores them all in a new binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.summary.bnpl.ProductBnplPayPartView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderBnplPartBinding implements ViewBinding {
  @NonNull
  private final ProductBnplPayPartView rootView;

  @NonNull
  public final MKTextView bnplPartDateTextView;

  @NonNull
  public final FrameLayout bnplPartStatus;

  @NonNull
  public final MKTextView bnplPartValueTextView;

  /**
   * Same object as the root from `getRoot`, exposed under a second name.
   */
  @NonNull
  public final ProductBnplPayPartView itemProductSizeLayout;

  private ProductLandingHolderBnplPartBinding(@NonNull ProductBnplPayPartView rootView,
      @NonNull MKTextView bnplPartDateTextView, @NonNull FrameLayout bnplPartStatus,
      @NonNull MKTextView bnplPartValueTextView,
      @NonNull ProductBnplPayPartView itemProductSizeLayout) {
    this.rootView = rootView;
    this.bnplPartDateTextView = bnplPartDateTextView;
    this.bnplPartStatus = bnplPartStatus;
    this.bnplPartValueTextView = bnplPartValueTextView;
    this.itemProductSizeLayout = itemProductSizeLayout;
  }

  @Override
  @NonNull
  public ProductBnplPayPartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderBnplPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderBnplPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, and only then does it happen. So attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_holder_bnpl_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderBnplPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id. If both the date and value views are absent, the
      // message names bnpl_part_date_text_view.
      id = R.id.bnpl_part_date_text_view;
      MKTextView bnplPartDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPartDateTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_part_status;
      FrameLayout bnplPartStatus = ViewBindings.findChildViewById(rootView, id);
      if (bnplPartStatus == null) {
        break missingId;
      }

      id = R.id.bnpl_part_value_text_view;
      MKTextView bnplPartValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPartValueTextView == null) {
        break missingId;
      }

      // Taken from the root by cast, because `findChildViewById` looks only at descendants and
      // never returns the root.
      ProductBnplPayPartView itemProductSizeLayout = (ProductBnplPayPartView) rootView;

      return new ProductLandingHolderBnplPartBinding((ProductBnplPayPartView) rootView,
          bnplPartDateTextView, bnplPartStatus, bnplPartValueTextView, itemProductSizeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product delivery-info layout, whose root is a `DeliveryProductInfo` exposed both by
 * `getRoot()` and by `productDeliveryInfoPane`. `bind` requires the proceed button, the content
 * `LinearLayout` and the `NestedScrollView`, and throws with the name of the first one missing.
 * The tablet max-width pane is looked up without a check and may be null. `inflate` builds the
 * tree from `R.layout.product_details_delivery_layout` before calling `bind`.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.pane.DeliveryProductInfo;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.MaxWidthFrameLayout;

public final class ProductDetailsDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final DeliveryProductInfo rootView;

  @NonNull
  public final MKTextView buttonBlackProceed;

  /**
   * Set from a cast of the root, so it is the same object `getRoot()` returns.
   */
  @NonNull
  public final DeliveryProductInfo productDeliveryInfoPane;

  @NonNull
  public final LinearLayout productDeliveryInfoPaneContent;

  @NonNull
  public final NestedScrollView productDeliveryInfoPaneScrollContent;

  /**
   * Null whenever the inflated layout has no view with this id, so callers must check it before
   * use.
   */
  @Nullable
  public final MaxWidthFrameLayout productDetailsTabletMaxWidthPane;

  /**
   * Private; only `bind` calls it, passing non-null values for every parameter except
   * `productDetailsTabletMaxWidthPane`.
   */
  private ProductDetailsDeliveryLayoutBinding(@NonNull DeliveryProductInfo rootView,
      @NonNull MKTextView buttonBlackProceed, @NonNull DeliveryProductInfo productDeliveryInfoPane,
      @NonNull LinearLayout productDeliveryInfoPaneContent,
      @NonNull NestedScrollView productDeliveryInfoPaneScrollContent,
      @Nullable MaxWidthFrameLayout productDetailsTabletMaxWidthPane) {
    this.rootView = rootView;
    this.buttonBlackProceed = buttonBlackProceed;
    this.productDeliveryInfoPane = productDeliveryInfoPane;
    this.productDeliveryInfoPaneContent = productDeliveryInfoPaneContent;
    this.productDeliveryInfoPaneScrollContent = productDeliveryInfoPaneScrollContent;
    this.productDetailsTabletMaxWidthPane = productDetailsTabletMaxWidthPane;
  }

  @Override
  @NonNull
  public DeliveryProductInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the `addView` below controls attachment; `parent` must be
    // non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.product_details_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each required lookup sets `id` first, so the error names the first missing view in the order
    // button, content, scroll content. The optional lookup does not touch `id`, so it can never be
    // the one reported.
    missingId: {
      id = R.id.button_black_proceed;
      MKTextView buttonBlackProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlackProceed == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root of another type throws a
      // `ClassCastException` here even if later required views are also missing.
      DeliveryProductInfo productDeliveryInfoPane = (DeliveryProductInfo) rootView;

      id = R.id.product_delivery_info_pane_content;
      LinearLayout productDeliveryInfoPaneContent = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoPaneContent == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_pane_scroll_content;
      NestedScrollView productDeliveryInfoPaneScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoPaneScrollContent == null) {
        break missingId;
      }

      // Optional view: only present in some layout variants.
      MaxWidthFrameLayout productDetailsTabletMaxWidthPane = ViewBindings.findChildViewById(rootView,
          R.id.product_details_tablet_max_width_pane);

      // `productDetailsTabletMaxWidthPane` is passed without a null check, so it is the only field
      // of the binding that can be null.
      return new ProductDetailsDeliveryLayoutBinding((DeliveryProductInfo) rootView,
          buttonBlackProceed, productDeliveryInfoPane, productDeliveryInfoPaneContent,
          productDeliveryInfoPaneScrollContent, productDetailsTabletMaxWidthPane);
    }
    // Builds the exception message from the resource name of the last required id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

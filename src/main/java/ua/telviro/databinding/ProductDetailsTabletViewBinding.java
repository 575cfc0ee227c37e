/*
 * Wraps the inflated product_details_tablet_view layout, whose root is a TabletProductDetailsView,
 * and exposes each required child view as a final field. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that is already inflated. bind looks up every child
 * by ID in a fixed order and stops at the first one it cannot find, throwing with that ID's
 * resource name. The private constructor runs only when every lookup succeeds, so a returned
 * binding never holds a null field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.TabletProductDetailsView;
import ua.telviro.ui.product.pane.NewActionsPane;
import ua.telviro.ui.product.pane.NewColorsPane;
import ua.telviro.ui.product.pane.NewProductInfoPane;
import ua.telviro.ui.product.pane.NewProductNamePane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.ProductImagePreviewTabletPane;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.product.pane.SupplierInfoPane;
import ua.telviro.ui.view.MKScrollView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.MaxWidthFrameLayout;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.WhiteErrorView;

public final class ProductDetailsTabletViewBinding implements ViewBinding {
  /**
   * Same object as productDetailsView. getRoot returns it typed as TabletProductDetailsView rather
   * than plain View, so callers need no cast.
   */
  @NonNull
  private final TabletProductDetailsView rootView;

  @NonNull
  public final MKTextView btnGotoProducts;

  @NonNull
  public final LinearLayout btnGotoProductsLayout;

  @NonNull
  public final NewActionsPane buyPane;

  @NonNull
  public final NewColorsPane colorsPane;

  @NonNull
  public final WhiteErrorView errorView;

  @NonNull
  public final MaxWidthFrameLayout productDetailsImageLayout;

  @NonNull
  public final RelativeLayout productDetailsLayout;

  @NonNull
  public final LinearLayout productDetailsScrollContent;

  @NonNull
  public final MKScrollView productDetailsScrollview;

  /**
   * Holds the root itself, not a child. bind fills it by casting rootView instead of looking up an
   * ID.
   */
  @NonNull
  public final TabletProductDetailsView productDetailsView;

  @NonNull
  public final ProductImagePreviewTabletPane productImagePreview;

  @NonNull
  public final NewProductInfoPane productInfoPane;

  @NonNull
  public final NewProductNamePane productNamePane;

  @NonNull
  public final ReviewInfoPane productReviewInfoPane;

  @NonNull
  public final NewProductSizePane productSizePane;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecentProductsInfoPane recentProductsPane;

  @NonNull
  public final SupplierInfoPane supplierView;

  @NonNull
  public final MKTextView textProductPromo;

  @NonNull
  public final LinearLayout textProductPromoLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes views in only after
   * checking each for null. The constructor itself only stores them and checks nothing.
   */
  private ProductDetailsTabletViewBinding(@NonNull TabletProductDetailsView rootView,
      @NonNull MKTextView btnGotoProducts, @NonNull LinearLayout btnGotoProductsLayout,
      @NonNull NewActionsPane buyPane, @NonNull NewColorsPane colorsPane,
      @NonNull WhiteErrorView errorView, @NonNull MaxWidthFrameLayout productDetailsImageLayout,
      @NonNull RelativeLayout productDetailsLayout,
      @NonNull LinearLayout productDetailsScrollContent,
      @NonNull MKScrollView productDetailsScrollview,
      @NonNull TabletProductDetailsView productDetailsView,
      @NonNull ProductImagePreviewTabletPane productImagePreview,
      @NonNull NewProductInfoPane productInfoPane, @NonNull NewProductNamePane productNamePane,
      @NonNull ReviewInfoPane productReviewInfoPane, @NonNull NewProductSizePane productSizePane,
      @NonNull ProgressView progressView, @NonNull RecentProductsInfoPane recentProductsPane,
      @NonNull SupplierInfoPane supplierView, @NonNull MKTextView textProductPromo,
      @NonNull LinearLayout textProductPromoLayout) {
    this.rootView = rootView;
    this.btnGotoProducts = btnGotoProducts;
    this.btnGotoProductsLayout = btnGotoProductsLayout;
    this.buyPane = buyPane;
    this.colorsPane = colorsPane;
    this.errorView = errorView;
    this.productDetailsImageLayout = productDetailsImageLayout;
    this.productDetailsLayout = productDetailsLayout;
    this.productDetailsScrollContent = productDetailsScrollContent;
    this.productDetailsScrollview = productDetailsScrollview;
    this.productDetailsView = productDetailsView;
    this.productImagePreview = productImagePreview;
    this.productInfoPane = productInfoPane;
    this.productNamePane = productNamePane;
    this.productReviewInfoPane = productReviewInfoPane;
    this.productSizePane = productSizePane;
    this.progressView = progressView;
    this.recentProductsPane = recentProductsPane;
    this.supplierView = supplierView;
    this.textProductPromo = textProductPromo;
    this.textProductPromoLayout = textProductPromoLayout;
  }

  @Override
  @NonNull
  public TabletProductDetailsView getRoot() {
    // For a binding made by inflate, this is the view just inflated, which is inside parent only
    // if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ProductDetailsTabletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsTabletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. Attaching
    // is deferred by passing false, so inflate returns the inflated root rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.product_details_tablet_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsTabletViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the block it still holds the ID that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. The success path returns from inside
    // it, so the code after the block runs only after a break.
    missingId: {
      id = R.id.btn_goto_products;
      // findChildViewById returns null when no view with this ID is found under rootView. Its
      // result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of breaking.
      MKTextView btnGotoProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoProducts == null) {
        break missingId;
      }

      id = R.id.btn_goto_products_layout;
      LinearLayout btnGotoProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoProductsLayout == null) {
        break missingId;
      }

      id = R.id.buy_pane;
      NewActionsPane buyPane = ViewBindings.findChildViewById(rootView, id);
      if (buyPane == null) {
        break missingId;
      }

      id = R.id.colors_pane;
      NewColorsPane colorsPane = ViewBindings.findChildViewById(rootView, id);
      if (colorsPane == null) {
        break missingId;
      }

      id = R.id.error_view;
      WhiteErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.product_details_image_layout;
      MaxWidthFrameLayout productDetailsImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsImageLayout == null) {
        break missingId;
      }

      id = R.id.product_details_layout;
      RelativeLayout productDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLayout == null) {
        break missingId;
      }

      id = R.id.product_details_scroll_content;
      LinearLayout productDetailsScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsScrollContent == null) {
        break missingId;
      }

      id = R.id.product_details_scrollview;
      MKScrollView productDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsScrollview == null) {
        break missingId;
      }

      // The root is the TabletProductDetailsView itself, so it is cast, not looked up. A root of
      // any other class throws ClassCastException here, before the remaining lookups are tried.
      TabletProductDetailsView productDetailsView = (TabletProductDetailsView) rootView;

      id = R.id.product_image_preview;
      ProductImagePreviewTabletPane productImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreview == null) {
        break missingId;
      }

      id = R.id.product_info_pane;
      NewProductInfoPane productInfoPane = ViewBindings.findChildViewById(rootView, id);
      if (productInfoPane == null) {
        break missingId;
      }

      id = R.id.product_name_pane;
      NewProductNamePane productNamePane = ViewBindings.findChildViewById(rootView, id);
      if (productNamePane == null) {
        break missingId;
      }

      id = R.id.product_review_info_pane;
      ReviewInfoPane productReviewInfoPane = ViewBindings.findChildViewById(rootView, id);
      if (productReviewInfoPane == null) {
        break missingId;
      }

      id = R.id.product_size_pane;
      NewProductSizePane productSizePane = ViewBindings.findChildViewById(rootView, id);
      if (productSizePane == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recent_products_pane;
      RecentProductsInfoPane recentProductsPane = ViewBindings.findChildViewById(rootView, id);
      if (recentProductsPane == null) {
        break missingId;
      }

      id = R.id.supplier_view;
      SupplierInfoPane supplierView = ViewBindings.findChildViewById(rootView, id);
      if (supplierView == null) {
        break missingId;
      }

      id = R.id.text_product_promo;
      MKTextView textProductPromo = ViewBindings.findChildViewById(rootView, id);
      if (textProductPromo == null) {
        break missingId;
      }

      id = R.id.text_product_promo_layout;
      LinearLayout textProductPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textProductPromoLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. rootView is passed twice, once
      // as the root and once as productDetailsView.
      return new ProductDetailsTabletViewBinding((TabletProductDetailsView) rootView, btnGotoProducts,
          btnGotoProductsLayout, buyPane, colorsPane, errorView, productDetailsImageLayout,
          productDetailsLayout, productDetailsScrollContent, productDetailsScrollview,
          productDetailsView, productImagePreview, productInfoPane, productNamePane,
          productReviewInfoPane, productSizePane, progressView, recentProductsPane, supplierView,
          textProductPromo, textProductPromoLayout);
    }
    // Only the first missing ID in lookup order is reported. For example, if colors_pane is
    // absent, the first three lookups pass, the break runs with id set to R.id.colors_pane, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind with NullPointerException instead of leaving a field
    // null, so the layout and this class must keep the same set of IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_info_view layout, whose root is a ProductInfoView, to final fields for its
 * panes, scroll container, error and progress views, and promo text. Both inflate overloads end in
 * bind, which looks up each child by ID in a fixed order. bind throws a NullPointerException
 * naming the first ID it cannot find, and otherwise passes every view to the private constructor.
 * Every field of a returned binding is therefore non-null and fixed for its lifetime.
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
import ua.telviro.ui.product.ProductInfoView;
import ua.telviro.ui.product.ProductScrollView;
import ua.telviro.ui.product.pane.BottomActionsPane;
import ua.telviro.ui.product.pane.DescriptionInfoPane;
import ua.telviro.ui.product.pane.NewColorsPane;
import ua.telviro.ui.product.pane.NewDeliveryProductInfoPane;
import ua.telviro.ui.product.pane.NewProductImagePreviewPane;
import ua.telviro.ui.product.pane.NewProductNamePane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.product.pane.StickersProductInfoPane;
import ua.telviro.ui.product.pane.SupplierInfoPane;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.WhiteErrorView;

public final class ProductInfoViewBinding implements ViewBinding {
  /**
   * Same object as productInfoView, and returned by getRoot already typed as ProductInfoView.
   */
  @NonNull
  private final ProductInfoView rootView;

  /**
   * Found under R.id.buy_pane and cast to BottomActionsPane, so the layout must place a view of
   * that class under this ID or bind throws ClassCastException.
   */
  @NonNull
  public final BottomActionsPane buyPane;

  @NonNull
  public final NewColorsPane colorsPane;

  @NonNull
  public final NewDeliveryProductInfoPane deliveryProductInfoPaneNew;

  @NonNull
  public final DescriptionInfoPane descriptionPane;

  @NonNull
  public final LinearLayout productDetailsScrollContent;

  @NonNull
  public final ProductScrollView productDetailsScrollview;

  @NonNull
  public final WhiteErrorView productErrorView;

  @NonNull
  public final NewProductImagePreviewPane productImagePreviewNew;

  @NonNull
  public final StickersProductInfoPane productInfoStickersPane;

  /**
   * The root itself rather than a child. bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ProductInfoView productInfoView;

  @NonNull
  public final NewProductNamePane productNamePaneNew;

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
   * Reachable only through bind, which checks every view for null before calling it. The
   * constructor only stores the arguments.
   */
  private ProductInfoViewBinding(@NonNull ProductInfoView rootView,
      @NonNull BottomActionsPane buyPane, @NonNull NewColorsPane colorsPane,
      @NonNull NewDeliveryProductInfoPane deliveryProductInfoPaneNew,
      @NonNull DescriptionInfoPane descriptionPane,
      @NonNull LinearLayout productDetailsScrollContent,
      @NonNull ProductScrollView productDetailsScrollview, @NonNull WhiteErrorView productErrorView,
      @NonNull NewProductImagePreviewPane productImagePreviewNew,
      @NonNull StickersProductInfoPane productInfoStickersPane,
      @NonNull ProductInfoView productInfoView, @NonNull NewProductNamePane productNamePaneNew,
      @NonNull ReviewInfoPane productReviewInfoPane, @NonNull NewProductSizePane productSizePane,
      @NonNull ProgressView progressView, @NonNull RecentProductsInfoPane recentProductsPane,
      @NonNull SupplierInfoPane supplierView, @NonNull MKTextView textProductPromo,
      @NonNull LinearLayout textProductPromoLayout) {
    this.rootView = rootView;
    this.buyPane = buyPane;
    this.colorsPane = colorsPane;
    this.deliveryProductInfoPaneNew = deliveryProductInfoPaneNew;
    this.descriptionPane = descriptionPane;
    this.productDetailsScrollContent = productDetailsScrollContent;
    this.productDetailsScrollview = productDetailsScrollview;
    this.productErrorView = productErrorView;
    this.productImagePreviewNew = productImagePreviewNew;
    this.productInfoStickersPane = productInfoStickersPane;
    this.productInfoView = productInfoView;
    this.productNamePaneNew = productNamePaneNew;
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
  public ProductInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params are not built for any parent, and
    // the caller adds the view to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root and not the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.product_info_view, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out of this block on null. The success path
    // returns inside the block, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.buy_pane;
      // The generic result is cast to the declared type on assignment. A null result means no view
      // with this ID exists under rootView.
      BottomActionsPane buyPane = ViewBindings.findChildViewById(rootView, id);
      if (buyPane == null) {
        break missingId;
      }

      id = R.id.colors_pane;
      NewColorsPane colorsPane = ViewBindings.findChildViewById(rootView, id);
      if (colorsPane == null) {
        break missingId;
      }

      id = R.id.delivery_product_info_pane_new;
      NewDeliveryProductInfoPane deliveryProductInfoPaneNew = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProductInfoPaneNew == null) {
        break missingId;
      }

      id = R.id.description_pane;
      DescriptionInfoPane descriptionPane = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPane == null) {
        break missingId;
      }

      id = R.id.product_details_scroll_content;
      LinearLayout productDetailsScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsScrollContent == null) {
        break missingId;
      }

      id = R.id.product_details_scrollview;
      ProductScrollView productDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsScrollview == null) {
        break missingId;
      }

      id = R.id.product_error_view;
      WhiteErrorView productErrorView = ViewBindings.findChildViewById(rootView, id);
      if (productErrorView == null) {
        break missingId;
      }

      id = R.id.product_image_preview_new;
      NewProductImagePreviewPane productImagePreviewNew = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewNew == null) {
        break missingId;
      }

      id = R.id.product_info_stickers_pane;
      StickersProductInfoPane productInfoStickersPane = ViewBindings.findChildViewById(rootView, id);
      if (productInfoStickersPane == null) {
        break missingId;
      }

      // The root is cast here between lookups. A root that is not a ProductInfoView throws
      // ClassCastException before the remaining children are checked.
      ProductInfoView productInfoView = (ProductInfoView) rootView;

      id = R.id.product_name_pane_new;
      NewProductNamePane productNamePaneNew = ViewBindings.findChildViewById(rootView, id);
      if (productNamePaneNew == null) {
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

      // Reached only once all seventeen lookups succeed. rootView goes in twice, as the root and
      // as productInfoView.
      return new ProductInfoViewBinding((ProductInfoView) rootView, buyPane, colorsPane,
          deliveryProductInfoPaneNew, descriptionPane, productDetailsScrollContent,
          productDetailsScrollview, productErrorView, productImagePreviewNew,
          productInfoStickersPane, productInfoView, productNamePaneNew, productReviewInfoPane,
          productSizePane, progressView, recentProductsPane, supplierView, textProductPromo,
          textProductPromoLayout);
    }
    // Names only the first missing view in lookup order. For example, if description_pane is
    // absent, the first three lookups pass and the message carries the package:type/entry name for
    // R.id.description_pane.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

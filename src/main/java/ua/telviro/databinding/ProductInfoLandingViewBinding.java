/*
 * Binds the product landing screen layout, whose root is a ProductLandingView, to typed references
 * for its panes, scroll area, error and progress views, and promo text. inflate produces the tree
 * and hands the root to bind. bind checks ten ids below the root in a fixed order and stops at the
 * first one that is absent. On success every public field is non-null, and productInfoView is the
 * root itself, so callers reach both the landing view and its panes through one object.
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
import ua.telviro.ui.product.ProductScrollView;
import ua.telviro.ui.product.landing.fragment.main.ProductLandingView;
import ua.telviro.ui.product.pane.BottomActionsPane;
import ua.telviro.ui.product.pane.NewProductSizePane;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.product.pane.ReviewInfoPane;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.WhiteErrorView;

public final class ProductInfoLandingViewBinding implements ViewBinding {
  /**
   * Typed as ProductLandingView so getRoot hands back the custom root class and the caller needs
   * no cast.
   */
  @NonNull
  private final ProductLandingView rootView;

  @NonNull
  public final BottomActionsPane buyPane;

  @NonNull
  public final LinearLayout productDetailsScrollContent;

  @NonNull
  public final ProductScrollView productDetailsScrollview;

  @NonNull
  public final WhiteErrorView productErrorView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ProductLandingView productInfoView;

  @NonNull
  public final ReviewInfoPane productReviewInfoPane;

  @NonNull
  public final NewProductSizePane productSizePane;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecentProductsInfoPane recentProductsPane;

  @NonNull
  public final MKTextView textProductPromo;

  @NonNull
  public final LinearLayout textProductPromoLayout;

  private ProductInfoLandingViewBinding(@NonNull ProductLandingView rootView,
      @NonNull BottomActionsPane buyPane, @NonNull LinearLayout productDetailsScrollContent,
      @NonNull ProductScrollView productDetailsScrollview,
      @NonNull WhiteErrorView productErrorView, @NonNull ProductLandingView productInfoView,
      @NonNull ReviewInfoPane productReviewInfoPane, @NonNull NewProductSizePane productSizePane,
      @NonNull ProgressView progressView, @NonNull RecentProductsInfoPane recentProductsPane,
      @NonNull MKTextView textProductPromo, @NonNull LinearLayout textProductPromoLayout) {
    this.rootView = rootView;
    this.buyPane = buyPane;
    this.productDetailsScrollContent = productDetailsScrollContent;
    this.productDetailsScrollview = productDetailsScrollview;
    this.productErrorView = productErrorView;
    this.productInfoView = productInfoView;
    this.productReviewInfoPane = productReviewInfoPane;
    this.productSizePane = productSizePane;
    this.progressView = progressView;
    this.recentProductsPane = recentProductsPane;
    this.textProductPromo = textProductPromo;
    this.textProductPromoLayout = textProductPromoLayout;
  }

  @Override
  @NonNull
  public ProductLandingView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller adds getRoot to a container later.
   */
  @NonNull
  public static ProductInfoLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A given parent still shapes
    // the root's layout params, and attachToParent then adds the root explicitly.
    View root = inflater.inflate(R.layout.product_info_landing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoLandingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buy_pane;
      // The lookup starts below rootView, so a view with this id elsewhere in the window is not
      // found here.
      BottomActionsPane buyPane = ViewBindings.findChildViewById(rootView, id);
      if (buyPane == null) {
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

      // This field needs no lookup because the root is cast directly. A root of another class
      // throws ClassCastException here, even after the earlier lookups succeeded.
      ProductLandingView productInfoView = (ProductLandingView) rootView;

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

      // Reached only when all ten lookups returned views, so none of these arguments is null.
      return new ProductInfoLandingViewBinding((ProductLandingView) rootView, buyPane,
          productDetailsScrollContent, productDetailsScrollview, productErrorView,
          productInfoView, productReviewInfoPane, productSizePane, progressView,
          recentProductsPane, textProductPromo, textProductPromoLayout);
    }
    // id holds the first failing id in lookup order. For example, if both buy_pane and
    // progress_view are absent, the message names buy_pane, because its check breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

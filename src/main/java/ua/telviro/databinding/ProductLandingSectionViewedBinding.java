/*
 * Wraps an inflated section of viewed products and exposes typed references to its product list,
 * label, progress view, error view and list container. The inflate overloads build the tree from
 * the viewed layout and pass its root to bind. bind requires each child by id, casts the root to
 * ProductSectionViewViewed, and throws a NullPointerException naming the first absent id.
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
import ua.telviro.ui.product.landing.sections.products.viewed.ProductSectionViewViewed;
import ua.telviro.ui.products.HorizontalProductListView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ProductLandingSectionViewedBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewViewed rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final HorizontalProductListView horizontalGridProducts;

  /**
   * Set to the root view itself by bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ProductSectionViewViewed productLandingSizeView;

  @NonNull
  public final MKTextView productsLabel;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout similarProductsListContainer;

  /**
   * Private so that only bind constructs it, after all lookups have succeeded.
   */
  private ProductLandingSectionViewedBinding(@NonNull ProductSectionViewViewed rootView,
      @NonNull NewErrorView errorView, @NonNull HorizontalProductListView horizontalGridProducts,
      @NonNull ProductSectionViewViewed productLandingSizeView,
      @NonNull MKTextView productsLabel, @NonNull ProgressView progressView,
      @NonNull FrameLayout similarProductsListContainer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.horizontalGridProducts = horizontalGridProducts;
    this.productLandingSizeView = productLandingSizeView;
    this.productsLabel = productsLabel;
    this.progressView = progressView;
    this.similarProductsListContainer = similarProductsListContainer;
  }

  @Override
  @NonNull
  public ProductSectionViewViewed getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; the root stays detached, so bind runs on the
    // layout's own root.
    View root = inflater.inflate(R.layout.product_landing_section_viewed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionViewedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is the one reported.
    int id;
    // The lookup order decides which id is reported. For example, with error_view and
    // progress_view both absent, error_view is named.
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.horizontal_grid_products;
      HorizontalProductListView horizontalGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridProducts == null) {
        break missingId;
      }

      // Takes the root itself, with no id or null check; a root of another class fails here with
      // ClassCastException.
      ProductSectionViewViewed productLandingSizeView = (ProductSectionViewViewed) rootView;

      id = R.id.products_label;
      MKTextView productsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsLabel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.similar_products_list_container;
      FrameLayout similarProductsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsListContainer == null) {
        break missingId;
      }

      return new ProductLandingSectionViewedBinding((ProductSectionViewViewed) rootView, errorView,
          horizontalGridProducts, productLandingSizeView, productsLabel, progressView,
          similarProductsListContainer);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

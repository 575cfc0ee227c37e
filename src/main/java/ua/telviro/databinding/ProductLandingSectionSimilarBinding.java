/*
 * Binds the product_landing_section_similar layout, whose root must be a
 * ProductSectionViewSimilar. It exposes the six required children as typed, non-null final fields,
 * alongside productLandingSizeView, which is the root itself. The inflate overloads create the
 * tree from the layout and pass it to bind. bind looks each child up in order and builds the
 * instance through the private constructor. The first absent child ends the lookup with a
 * NullPointerException naming its id.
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
import ua.telviro.ui.product.landing.sections.products.similar.ProductSectionViewSimilar;
import ua.telviro.ui.products.HorizontalProductListView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

/**
 * Generated class from R
 * from product_landing_section_similar.xml
 */
public final class ProductLandingSectionSimilarBinding implements ViewBinding {
  /**
   * Same object as productLandingSizeView; stored with the narrowed type so getRoot needs no cast.
   */
  @NonNull
  private final ProductSectionViewSimilar rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final HorizontalProductListView horizontalGridProducts;

  @NonNull
  public final MKTextView landingAllProducts;

  @NonNull
  public final ProductSectionViewSimilar productLandingSizeView;

  @NonNull
  public final MKTextView productsLabel;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout similarProductsListContainer;

  /**
   * Reachable only from bind, which passes the root twice, once as rootView and once as
   * productLandingSizeView.
   */
  private ProductLandingSectionSimilarBinding(@NonNull ProductSectionViewSimilar rootView,
      @NonNull NewErrorView errorView, @NonNull HorizontalProductListView horizontalGridProducts,
      @NonNull MKTextView landingAllProducts, @NonNull ProductSectionViewSimilar productLandingSizeView,
      @NonNull MKTextView productsLabel, @NonNull ProgressView progressView,
      @NonNull FrameLayout similarProductsListContainer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.horizontalGridProducts = horizontalGridProducts;
    this.landingAllProducts = landingAllProducts;
    this.productLandingSizeView = productLandingSizeView;
    this.productsLabel = productsLabel;
    this.progressView = progressView;
    this.similarProductsListContainer = similarProductsListContainer;
  }

  @Override
  @NonNull
  public ProductSectionViewSimilar getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ProductLandingSectionSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params suited to parent without
    // attaching it. The add happens below and only when requested, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.product_landing_section_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is error_view, horizontal_grid_products, landing_all_products, products_label,
   * progress_view, then similar_products_list_container. For example, with progress_view and
   * error_view both absent, the message names error_view.
   */
  @NonNull
  public static ProductLandingSectionSimilarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.landing_all_products;
      MKTextView landingAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (landingAllProducts == null) {
        break missingId;
      }

      // Taken by cast between lookups, while id still holds landing_all_products. A root of
      // another type throws ClassCastException at this line, before products_label is checked.
      ProductSectionViewSimilar productLandingSizeView = (ProductSectionViewSimilar) rootView;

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

      return new ProductLandingSectionSimilarBinding((ProductSectionViewSimilar) rootView,
          errorView, horizontalGridProducts, landingAllProducts, productLandingSizeView,
          productsLabel, progressView, similarProductsListContainer);
    }
    // Reached only through break, so id is always the id of the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

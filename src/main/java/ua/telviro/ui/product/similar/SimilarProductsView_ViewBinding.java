/*
 * Extends the product list view binding for the similar-products view. It adds a required grid
 * list, a required error view and an optional all-similar view whose click calls
 * onShowAllSimilarProductsClicked. The parent's constructor runs first, so its bindings exist
 * before these. unbind reverses that order, clearing this level before calling the parent's
 * unbind.
 */
package ua.telviro.ui.product.similar;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKRecyclerView;

public class SimilarProductsView_ViewBinding extends NewProductListView_ViewBinding {
  private SimilarProductsView target;

  /**
   * This stays null when the layout has no all-similar view.
   */
  private View allSimilarProductsButton;

  @UiThread
  public SimilarProductsView_ViewBinding(SimilarProductsView target) {
    this(target, target);
  }

  @UiThread
  public SimilarProductsView_ViewBinding(final SimilarProductsView target, View source) {
    // A missing id in the parent's lookups throws before any of this level's fields are set.
    super(target, source);
    this.target = target;

    View view;
    target.mGridList = Utils.findRequiredViewAsType(source, R.id.similar_grid_products, "field 'mGridList'", MKRecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    view = source.findViewById(R.id.all_similar_products);
    if (view != null) {
      allSimilarProductsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowAllSimilarProductsClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SimilarProductsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridList = null;
    target.mErrorView = null;

    if (allSimilarProductsButton != null) {
      allSimilarProductsButton.setOnClickListener(null);
      allSimilarProductsButton = null;
    }

    // This runs after this level's cleanup; the parent guards its own private target, so that
    // target is still set here.
    super.unbind();
  }
}

/*
 * Finds the similar-products list view in the fragment's view and stores it on the fragment.
 * unbind drops that reference and fails if it is called twice.
 */
package ua.telviro.ui.product.similar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class SimilarProductsFragment_ViewBinding implements Unbinder {
  private SimilarProductsFragment target;

  /**
   * Only this form exists, so the caller must pass the fragment's inflated root view as the search
   * root.
   */
  @UiThread
  public SimilarProductsFragment_ViewBinding(SimilarProductsFragment target, View source) {
    this.target = target;

    target.similarProductsView = Utils.findRequiredViewAsType(source, R.id.product_similar_list_view, "field 'similarProductsView'", SimilarProductsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.similarProductsView = null;
  }
}

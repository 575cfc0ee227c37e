/*
 * Fills a RelatedProductsFragment's list view and title fields from a given root view, and nulls
 * them on unbind. Both lookups are required, so a missing id makes binding throw.
 */
package ua.telviro.ui.products.related;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.ProductListTitle;

public class RelatedProductsFragment_ViewBinding implements Unbinder {
  private RelatedProductsFragment target;

  /**
   * There is no one-argument form, so the caller must pass the root view to search, typically the
   * fragment's inflated view.
   */
  @UiThread
  public RelatedProductsFragment_ViewBinding(RelatedProductsFragment target, View source) {
    this.target = target;

    target.relatedProductsView = Utils.findRequiredViewAsType(source, R.id.product_related_list_view, "field 'relatedProductsView'", RelatedProductsView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RelatedProductsFragment target = this.target;
    // Throws when unbind has already run for this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedProductsView = null;
    target.titleView = null;
  }
}

/*
 * Binds a HorizontalProductsView's grid list and error view to the views with those ids inside a
 * source view, on top of what the NewProductListView binding sets up. The superclass constructor
 * runs first and its unbind runs last, so these two fields are set after the inherited ones and
 * cleared before them.
 */
package ua.telviro.ui.product.landing.sections.products.old;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.MKRecyclerView;

public class HorizontalProductsView_ViewBinding extends NewProductListView_ViewBinding {
  private HorizontalProductsView target;

  @UiThread
  public HorizontalProductsView_ViewBinding(HorizontalProductsView target) {
    this(target, target);
  }

  @UiThread
  public HorizontalProductsView_ViewBinding(HorizontalProductsView target, View source) {
    super(target, source);

    this.target = target;

    target.mGridList = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_products, "field 'mGridList'", MKRecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    HorizontalProductsView target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridList = null;
    target.mErrorView = null;

    super.unbind();
  }
}

/*
 * Binds a NewProductListFragment's container, list and title views after its base-class fields,
 * and clears them before the base fields on unbind. Only a constructor taking an explicit root
 * view exists, so the caller must supply the inflated layout to search.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.BetterViewAnimator;

public class NewProductListFragment_ViewBinding extends BaseProductListFragment_ViewBinding {
  private NewProductListFragment target;

  @UiThread
  public NewProductListFragment_ViewBinding(NewProductListFragment target, View source) {
    super(target, source);

    this.target = target;

    // All three views are required, so a layout lacking any of these IDs fails construction with
    // IllegalStateException.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", BetterViewAnimator.class);
    target.productListView = Utils.findRequiredViewAsType(source, R.id.product_list_view, "field 'productListView'", NewProductListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
  }

  @Override
  public void unbind() {
    NewProductListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Marking the binding spent before clearing fields makes a second unbind throw.
    this.target = null;

    target.layoutContainer = null;
    target.productListView = null;
    target.titleView = null;

    super.unbind();
  }
}

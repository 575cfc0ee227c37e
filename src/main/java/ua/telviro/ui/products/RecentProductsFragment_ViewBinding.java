/*
 * Binds RecentProductsFragment's product list and title views after the base fragment fields, with
 * both required. On unbind it clears them before the base fields, and a second unbind throws.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;

public class RecentProductsFragment_ViewBinding extends BaseProductListFragment_ViewBinding {
  private RecentProductsFragment target;

  @UiThread
  public RecentProductsFragment_ViewBinding(RecentProductsFragment target, View source) {
    // The base binding runs first, so its lookups fail before these if the layout lacks a shared
    // view.
    super(target, source);

    this.target = target;

    target.recentProductsView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'recentProductsView'", RecentProductsView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
  }

  @Override
  public void unbind() {
    RecentProductsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recentProductsView = null;
    target.titleView = null;

    super.unbind();
  }
}

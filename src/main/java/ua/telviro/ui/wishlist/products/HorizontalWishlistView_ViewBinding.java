/*
 * Adds the horizontal grid list to the product list view binding. The parent binds its fields
 * first, then this class adds mGridList, and unbind clears them in the reverse order.
 */
package ua.telviro.ui.wishlist.products;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;
import ua.telviro.ui.view.MKRecyclerView;

public final class HorizontalWishlistView_ViewBinding extends NewProductListView_ViewBinding {
  private HorizontalWishlistView target;

  @UiThread
  public HorizontalWishlistView_ViewBinding(HorizontalWishlistView target) {
    // The view is its own root, so the id is searched among its own children.
    this(target, target);
  }

  @UiThread
  public HorizontalWishlistView_ViewBinding(HorizontalWishlistView target, View source) {
    super(target, source);

    this.target = target;

    target.mGridList = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_products, "field 'mGridList'", MKRecyclerView.class);
  }

  @Override
  public void unbind() {
    HorizontalWishlistView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridList = null;

    // Parent fields are released last, the reverse of the order in which the constructor bound
    // them.
    super.unbind();
  }
}

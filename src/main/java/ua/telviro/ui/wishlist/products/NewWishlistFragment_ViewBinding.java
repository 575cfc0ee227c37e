/*
 * Binds the wishlist fragment's own views on top of the base product list fragment binding. The
 * super constructor runs first, then four fields are looked up in the same root, and unbind nulls
 * them before handing off to the parent.
 */
package ua.telviro.ui.wishlist.products;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;
import ua.telviro.ui.products.BaseProductListFragment_ViewBinding;
import ua.telviro.ui.products.NewWishlistView;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.wishlist.EmptyWishListView;

public class NewWishlistFragment_ViewBinding extends BaseProductListFragment_ViewBinding {
  private NewWishlistFragment target;

  @UiThread
  public NewWishlistFragment_ViewBinding(NewWishlistFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at construction if the id is missing from the layout or the view is not of
    // the requested class, so the layout must contain all four.
    target.wishlistView = Utils.findRequiredViewAsType(source, R.id.wishlist_view, "field 'wishlistView'", NewWishlistView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
    target.product_list_collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.product_list_collapsing_toolbar, "field 'product_list_collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.empty_list_layout_new = Utils.findRequiredViewAsType(source, R.id.empty_list_layout_new, "field 'empty_list_layout_new'", EmptyWishListView.class);
  }

  @Override
  public void unbind() {
    NewWishlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishlistView = null;
    target.titleView = null;
    target.product_list_collapsing_toolbar = null;
    target.empty_list_layout_new = null;

    // Runs after this class's fields are cleared, so the parent releases its own last.
    super.unbind();
  }
}

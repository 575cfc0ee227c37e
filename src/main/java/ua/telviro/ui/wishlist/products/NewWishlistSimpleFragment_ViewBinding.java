/*
 * Binds the simple wishlist fragment's list, title and container views over the base product list
 * fragment binding. Binding runs super first, and unbinding clears this class's fields first.
 */
package ua.telviro.ui.wishlist.products;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.BaseProductListFragment_ViewBinding;
import ua.telviro.ui.products.NewWishlistView;
import ua.telviro.ui.products.ProductListTitle;

public class NewWishlistSimpleFragment_ViewBinding extends BaseProductListFragment_ViewBinding {
  private NewWishlistSimpleFragment target;

  @UiThread
  public NewWishlistSimpleFragment_ViewBinding(NewWishlistSimpleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.wishlistView = Utils.findRequiredViewAsType(source, R.id.wishlist_view, "field 'wishlistView'", NewWishlistView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
    // The container is looked up as a plain View with no cast, so any view type with this id is
    // accepted.
    target.productListContainer = Utils.findRequiredView(source, R.id.product_list_container, "field 'productListContainer'");
  }

  @Override
  public void unbind() {
    NewWishlistSimpleFragment target = this.target;
    // A second unbind throws here, before any field or the parent binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishlistView = null;
    target.titleView = null;
    target.productListContainer = null;

    super.unbind();
  }
}

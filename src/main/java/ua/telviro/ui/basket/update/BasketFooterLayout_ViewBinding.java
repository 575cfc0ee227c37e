/*
 * Looks up four required views inside a BasketFooterLayout, using the layout itself as the lookup
 * root, and assigns them to the layout's fields. No listeners are set, so unbind only nulls the
 * fields.
 */
package ua.telviro.ui.basket.update;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.wishlist.products.HorizontalWishlistView;

public final class BasketFooterLayout_ViewBinding implements Unbinder {
  private BasketFooterLayout target;

  @UiThread
  public BasketFooterLayout_ViewBinding(BasketFooterLayout target) {
    this(target, target);
  }

  @UiThread
  public BasketFooterLayout_ViewBinding(BasketFooterLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent. The AsType
    // variant also fails when the view belongs to another class.
    target.recentProductsPane = Utils.findRequiredViewAsType(source, R.id.recent_products_in_basket_pane, "field 'recentProductsPane'", RecentProductsInfoPane.class);
    target.recentProductsLayout = Utils.findRequiredView(source, R.id.recent_products_layout, "field 'recentProductsLayout'");
    // This view is assigned as a plain View with no cast, unlike the pane and the wishlist view.
    target.wishlistProductsLayout  = Utils.findRequiredView(source, R.id.wishlist_products_layout, "field 'wishlistProductsLayout'");
    target.wishlistView = Utils.findRequiredViewAsType(source, R.id.wishlist_view, "field 'wishlistView'", HorizontalWishlistView.class);
  }

  @Override
  public void unbind() {
    BasketFooterLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentProductsPane = null;
    target.recentProductsLayout = null;
    target.wishlistProductsLayout = null;
    target.wishlistView = null;
  }
}

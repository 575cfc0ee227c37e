/*
 * Extends the base list binding with the wishlist fragment's title view, its wishlist view and two
 * click targets. back_to_purchases calls onClick and back_layout calls onBackLayoutClick, both
 * through debouncing listeners. The clicked views are kept in fields so unbind can detach their
 * listeners before delegating to the base unbind.
 */
package ua.telviro.ui.wishlist;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.BaseProductListFragment_ViewBinding;
import ua.telviro.ui.products.NewWishlistView;
import ua.telviro.ui.products.ProductListTitle;

public class NewWishlistFragment_ViewBinding extends BaseProductListFragment_ViewBinding {
  private NewWishlistFragment target;

  private View view7f0900c2;

  private View view7f0900bf;

  @UiThread
  public NewWishlistFragment_ViewBinding(final NewWishlistFragment target, View source) {
    // The base binding runs first and binds the inherited list views before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.wishlistView = Utils.findRequiredViewAsType(source, R.id.wishlist_view, "field 'wishlistView'", NewWishlistView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
    view = Utils.findRequiredView(source, R.id.back_to_purchases, "method 'onClick'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackLayoutClick'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLayoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWishlistFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishlistView = null;
    target.titleView = null;

    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}

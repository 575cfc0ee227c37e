/*
 * Butter Knife binding for SharedWishListView that runs the parent binding, then fills an app bar
 * and a title through optional lookups, so layouts without those ids still bind; unbind clears
 * both before the parent's unbind.
 */
package ua.telviro.ui.favourites.fragments.shared;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;
import ua.telviro.ui.products.ProductListTitle;

public class SharedWishListView_ViewBinding extends NewProductListView_ViewBinding {
  private SharedWishListView target;

  @UiThread
  public SharedWishListView_ViewBinding(SharedWishListView target) {
    // The view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public SharedWishListView_ViewBinding(SharedWishListView target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup leaves the field null when the id is absent, so code using these fields
    // must allow for null.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_title_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.productListTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'productListTitle'", ProductListTitle.class);
  }

  @Override
  public void unbind() {
    SharedWishListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.productListTitle = null;

    super.unbind();
  }
}

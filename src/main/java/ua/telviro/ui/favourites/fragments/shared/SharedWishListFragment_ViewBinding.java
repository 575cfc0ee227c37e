/*
 * Butter Knife view binding for SharedWishListFragment. The parent binding fills the inherited
 * fields first, then this one looks up three required views in source and stores them on the
 * fragment. unbind clears those three and only then hands over to the parent's unbind.
 */
package ua.telviro.ui.favourites.fragments.shared;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.ProductListTitle;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.wishlist.products.NewWishlistFragment_ViewBinding;

public class SharedWishListFragment_ViewBinding extends NewWishlistFragment_ViewBinding {
  private SharedWishListFragment target;

  @UiThread
  public SharedWishListFragment_ViewBinding(SharedWishListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view has
    // another type, naming the field in the message.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", BetterViewAnimator.class);
    target.sharedWishListView = Utils.findRequiredViewAsType(source, R.id.wishlist_view, "field 'sharedWishListView'", SharedWishListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", ProductListTitle.class);
  }

  @Override
  public void unbind() {
    SharedWishListFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.sharedWishListView = null;
    target.titleView = null;

    super.unbind();
  }
}

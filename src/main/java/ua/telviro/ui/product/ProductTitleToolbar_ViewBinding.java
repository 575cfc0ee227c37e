/*
 * Binds ProductTitleToolbar's views and its wishlist and share click handlers. The constructor
 * finds each view by id, stores it on the target, and installs debouncing click listeners that
 * call the target's handler methods. unbind may run only once; it clears the fields and removes
 * both listeners.
 */
package ua.telviro.ui.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class ProductTitleToolbar_ViewBinding implements Unbinder {
  private ProductTitleToolbar target;

  /**
   * Kept so unbind can remove the wishlist listener after target.wishlist is nulled.
   */
  private View view7f0a0827;

  /**
   * The share view has no field on the target, so this reference is the only handle for removing
   * its listener.
   */
  private View view7f0a0817;

  @UiThread
  public ProductTitleToolbar_ViewBinding(ProductTitleToolbar target) {
    this(target, target);
  }

  @UiThread
  public ProductTitleToolbar_ViewBinding(final ProductTitleToolbar target, View source) {
    this.target = target;

    target.imageUp = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.product_wishlist, "field 'wishlist' and method 'onWishlistClicked'");
    target.wishlist = view;
    view7f0a0827 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // the handler runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishlistClicked();
      }
    });
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.mkTitleContent = Utils.findRequiredView(source, R.id.mk_title_content, "field 'mkTitleContent'");
    // The share view is looked up only for its click handler, so the description names a method
    // and no field.
    view = Utils.findRequiredView(source, R.id.product_share, "method 'onShareClicked'");
    view7f0a0817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTitleToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUp = null;
    target.textTitle = null;
    target.wishlist = null;
    target.toolbarShadow = null;
    target.mkTitleContent = null;

    // Removing the listeners stops the views from calling into the target after unbind.
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;
    view7f0a0817.setOnClickListener(null);
    view7f0a0817 = null;
  }
}

/*
 * Wires the title bar of a product list: two text views and a countdown, plus four tappable
 * controls (filter, wish list, share and back). Each control forwards its tap through a debouncing
 * listener to a matching handler on ProductListTitle. Three of the controls are also stored in the
 * title's fields, but back is not. unbind nulls the fields, then removes all four listeners
 * through the binding's own references, and throws if run again.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

public class ProductListTitle_ViewBinding implements Unbinder {
  private ProductListTitle target;
  /**
   * These four copies let unbind reach every clickable view after the title's fields are nulled,
   * and back has no field at all.
   */
  private View filterClickView;
  private View wishListClickView;
  private View shareMenuClickView;
  private View backClickView;

  @UiThread
  public ProductListTitle_ViewBinding(ProductListTitle target) {
    this(target, target);
  }

  @UiThread
  public ProductListTitle_ViewBinding(ProductListTitle target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubTitle'", MKTextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownLabel.class);

    // One lookup serves as both the field and the click target, and the description names both so
    // a failure message shows every use that depends on the ID.
    View filterMenuView = Utils.findRequiredView(source, R.id.menu_filter, "field 'filter' and method 'onFiltersClicked'");
    target.filter = filterMenuView;
    filterClickView = filterMenuView;
    filterMenuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFiltersClicked();
      }
    });

    View wishListMenuView = Utils.findRequiredView(source, R.id.menu_wish_list, "field 'wishList' and method 'onWishListClicked'");
    target.wishList = wishListMenuView;
    wishListClickView = wishListMenuView;
    wishListMenuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWishListClicked();
      }
    });

    View shareMenuView = Utils.findRequiredView(source, R.id.share_menu, "field 'shareMenu' and method 'onShareClicked'");
    target.shareMenu = shareMenuView;
    shareMenuClickView = shareMenuView;
    shareMenuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClicked();
      }
    });

    // Back is bound only for its click, so backClickView is the only reference to it.
    backClickView = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListTitle target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textTitle = null;
    target.textSubTitle = null;
    target.countDown = null;
    target.filter = null;
    target.wishList = null;
    target.shareMenu = null;

    // Listeners are removed after the fields are nulled, which works only because the binding kept
    // its own references.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    wishListClickView.setOnClickListener(null);
    wishListClickView = null;
    shareMenuClickView.setOnClickListener(null);
    shareMenuClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

/*
 * Binds a LandingActionPane's buy-button views and wishlist image to child views by resource id.
 * It also routes clicks on the buy and wishlist buttons to onBuyClicked and
 * onProductWishlistClicked. Both clicked views are kept so unbind can detach their listeners after
 * it clears the target's fields, and unbind can succeed only once.
 */
package ua.telviro.ui.product.landing.sections.buy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public class LandingActionPane_ViewBinding implements Unbinder {
  private LandingActionPane target;

  /**
   * The buy button view, kept so unbind can detach its listener after target.buttonBuy is nulled.
   */
  private View buttonBuyView;

  /**
   * The wishlist button has no field in the target, so this is its only reference and the only way
   * to detach its listener.
   */
  private View wishlistButtonView;

  @UiThread
  public LandingActionPane_ViewBinding(LandingActionPane target) {
    this(target, target);
  }

  @UiThread
  public LandingActionPane_ViewBinding(final LandingActionPane target, View source) {
    this.target = target;

    View view;
    // Untyped lookups leave buttonBuyProgress and buyContainer as plain Views; a missing id throws
    // IllegalStateException naming the field.
    target.buttonBuyProgress = Utils.findRequiredView(source, R.id.button_buy_progress, "field 'buttonBuyProgress'");
    target.buyContainer = Utils.findRequiredView(source, R.id.buy_container, "field 'buyContainer'");
    target.buttonBuyProgressBar = Utils.findRequiredViewAsType(source, R.id.button_buy_progress_bar, "field 'buttonBuyProgressBar'", MKMaterialProgressBar.class);
    target.buttonBuyText = Utils.findRequiredViewAsType(source, R.id.button_buy_text, "field 'buttonBuyText'", MKTextView.class);
    view = Utils.findRequiredView(source, R.id.button_buy, "field 'buttonBuy' and method 'onBuyClicked'");
    // The same view is stored as the target's field and as this binding's reference, and receives
    // the click listener.
    target.buttonBuy = view;
    buttonBuyView = view;
    // The debouncing listener drops a click arriving before its posted re-enable runs, so a rapid
    // double tap calls onBuyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    target.wishListImage = Utils.findRequiredViewAsType(source, R.id.wishlist_image, "field 'wishListImage'", MKImageView.class);
    // Looked up only to receive clicks; the message names just the method because no field is
    // bound.
    view = Utils.findRequiredView(source, R.id.wishlist_button, "method 'onProductWishlistClicked'");
    wishlistButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductWishlistClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActionPane target = this.target;
    // Throws when unbind runs a second time, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBuyProgress = null;
    target.buyContainer = null;
    target.buttonBuyProgressBar = null;
    target.buttonBuyText = null;
    target.buttonBuy = null;
    target.wishListImage = null;

    // Both listeners are cleared through the kept views, as the wishlist button cannot be reached
    // through any target field.
    buttonBuyView.setOnClickListener(null);
    buttonBuyView = null;
    wishlistButtonView.setOnClickListener(null);
    wishlistButtonView = null;
  }
}

/*
 * Wires a NewActionsPane to its child views. The constructor looks up seven views by resource id,
 * stores them in the pane's fields, and attaches debounced click listeners to the buy and wishlist
 * buttons that call onBuyClicked and onWishlistClicked. unbind reverses this by nulling the fields
 * and detaching both listeners. It may run once per binding: a second call finds target already
 * cleared and throws. The two button views are held in this class only so unbind can reach them
 * again.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public class NewActionsPane_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private NewActionsPane target;

  /**
   * The buy button is kept only so unbind can remove its click listener; it is not stored on the
   * target.
   */
  private View view7f0a01f2;

  private View view7f0a0201;

  @UiThread
  public NewActionsPane_ViewBinding(NewActionsPane target) {
    // Uses the pane itself as the root to search, so every bound view must sit inside the pane's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public NewActionsPane_ViewBinding(final NewActionsPane target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent under source, so a layout missing any
    // of these views fails here rather than later with a null field; the quoted text names the
    // field in that error.
    target.buttonBuyProgress = Utils.findRequiredView(source, R.id.button_buy_progress, "field 'buttonBuyProgress'");
    target.buttonBuyProgressBar = Utils.findRequiredViewAsType(source, R.id.button_buy_progress_bar, "field 'buttonBuyProgressBar'", MKMaterialProgressBar.class);
    target.buttonBuyText = Utils.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    target.wishlistLayout = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'wishlistLayout'", ViewGroup.class);
    target.buttonWishlistText = Utils.findRequiredViewAsType(source, R.id.button_wishlist_text, "field 'buttonWishlistText'", MKTextView.class);
    target.buttonWishlistImage = Utils.findRequiredViewAsType(source, R.id.button_wishlist_image, "field 'buttonWishlistImage'", ImageView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", MKTextView.class);
    view = Utils.findRequiredView(source, R.id.button_buy, "method 'onBuyClicked'");
    view7f0a01f2 = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled, so a rapid
    // double tap calls onBuyClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_wishlist, "method 'onWishlistClicked'");
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishlistClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActionsPane target = this.target;
    // target is the only marker of the cleared state, so a second unbind is rejected here before
    // anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBuyProgress = null;
    target.buttonBuyProgressBar = null;
    target.buttonBuyText = null;
    target.wishlistLayout = null;
    target.buttonWishlistText = null;
    target.buttonWishlistImage = null;
    target.sticker = null;

    // The listeners are removed before the references are dropped, so the buttons stop holding the
    // anonymous listeners that capture target.
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
  }
}

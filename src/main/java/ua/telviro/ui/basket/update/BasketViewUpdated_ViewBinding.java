/*
 * Binds the optional checkout-all button in a BasketViewUpdated to onCheckoutAllClicked, searching
 * from the view itself. If the layout lacks the button, nothing is bound and no error is raised.
 * checkoutAllButton then stays null, and unbind relies on that to skip clearing the listener.
 */
package ua.telviro.ui.basket.update;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ua.telviro.R;

public final class BasketViewUpdated_ViewBinding implements Unbinder {
  private BasketViewUpdated target;

  private View checkoutAllButton;

  @UiThread
  public BasketViewUpdated_ViewBinding(final BasketViewUpdated target) {
    this(target, target);
  }

  @UiThread
  public BasketViewUpdated_ViewBinding(final BasketViewUpdated target, View source) {
    this.target = target;

    View view;
    // The checkout-all button is optional in the layout
    view = source.findViewById(R.id.checkout_all_button);
    if (view != null) {
      checkoutAllButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The basket's checkout-all handler.
          target.onCheckoutAllClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second call fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (checkoutAllButton != null) {
      checkoutAllButton.setOnClickListener(null);
      checkoutAllButton = null;
    }
  }
}

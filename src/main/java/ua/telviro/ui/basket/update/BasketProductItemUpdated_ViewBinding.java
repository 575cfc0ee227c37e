/*
 * Wires the click handlers of a BasketProductItemUpdated. Remove and add-to-wishlist are required,
 * while the prolong view is bound only when the layout has it. The optional view is looked up with
 * plain findViewById, which returns null instead of throwing. Its stored reference also tells
 * unbind whether there is a listener to detach.
 */
package ua.telviro.ui.basket.update;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class BasketProductItemUpdated_ViewBinding implements Unbinder {
  private BasketProductItemUpdated target;

  private View prolongView;
  private View removeView;
  private View addWishlistView;

  @UiThread
  public BasketProductItemUpdated_ViewBinding(final BasketProductItemUpdated target) {
    this(target, target);
  }

  @UiThread
  public BasketProductItemUpdated_ViewBinding(final BasketProductItemUpdated target, View source) {
    this.target = target;

    View view;
    // The prolong view is optional in the layout
    view = source.findViewById(R.id.prolong_view);
    if (view != null) {
      prolongView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProlongClicked();
        }
      });
    }
    // Unlike prolong_view, a missing remove or add_wishlist id stops binding with an
    // IllegalStateException that names the handler method.
    view = Utils.findRequiredView(source, R.id.remove, "method 'onRemoveClicked'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_wishlist, "method 'onAddWishlistClicked'");
    addWishlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWishlistClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw, even though the item's own fields are
    // never touched.
    target = null;

    // Null here means the layout had no prolong view, so there is no listener to clear.
    if (prolongView != null) {
      prolongView.setOnClickListener(null);
      prolongView = null;
    }
    removeView.setOnClickListener(null);
    removeView = null;
    addWishlistView.setOnClickListener(null);
    addWishlistView = null;
  }
}

/*
 * Wires three required views inside a BasketItemUpdated to its click handlers: the depot tip, the
 * checkout button and the supplier info layout. No fields of the target are set. The binding keeps
 * each view so unbind can remove the listeners, and the target reference only serves to reject a
 * second unbind.
 */
package ua.telviro.ui.basket.update;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class BasketItemUpdated_ViewBinding implements Unbinder {
  private BasketItemUpdated target;

  private View depotTipView;
  private View checkoutButtonView;
  private View supplierInfoView;

  @UiThread
  public BasketItemUpdated_ViewBinding(final BasketItemUpdated target) {
    // The item is its own root, so ids are searched only within its own subtree.
    this(target, target);
  }

  @UiThread
  public BasketItemUpdated_ViewBinding(final BasketItemUpdated target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.depot_tip, "method 'onOpenDepotTipClicked'");
    depotTipView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenDepotTipClicked();
      }
    });
    // The shared local view is reassigned for each lookup, so each one is saved in its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.checkout_button, "method 'onProcessOrderClicked'");
    checkoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_info_layout, "method 'onSupplierClicked'");
    supplierInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplierClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    depotTipView.setOnClickListener(null);
    depotTipView = null;
    checkoutButtonView.setOnClickListener(null);
    checkoutButtonView = null;
    supplierInfoView.setOnClickListener(null);
    supplierInfoView = null;
  }
}

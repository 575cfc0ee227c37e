/*
 * Wires a map-based address edit fragment's warehouse view and save button to their handlers, on
 * top of the parent binding. The constructor lets the parent bind first from the same root, then
 * attaches two debounced listeners. unbind detaches both listeners before delegating to the
 * parent's unbind.
 */
package ua.telviro.ui.checkout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.BaseAddressMapEditFragment_ViewBinding;

public class AddressMapEditFragment_ViewBinding extends BaseAddressMapEditFragment_ViewBinding {
  private AddressMapEditFragment target;

  /**
   * Kept only so unbind can detach its listener; the fragment itself never receives this
   * reference.
   */
  private View warehouseView;

  private View saveView;

  @UiThread
  public AddressMapEditFragment_ViewBinding(final AddressMapEditFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.warehouse_view, "method 'onWarehouseViewMapClicked'");
    warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarehouseViewMapClicked();
      }
    });
    // Same save id and handler name as the non-map address editor, but resolved against this
    // fragment's own layout.
    view = Utils.findRequiredView(source, R.id.save, "method 'onBottomPanelSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomPanelSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    warehouseView.setOnClickListener(null);
    warehouseView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Parent clean-up comes last, after both of this level's listeners are removed.
    super.unbind();
  }
}

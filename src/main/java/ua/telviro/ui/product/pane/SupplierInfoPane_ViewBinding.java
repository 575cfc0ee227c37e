/*
 * Connects a SupplierInfoPane to the views of its inflated layout and to its supplier button, and
 * disconnects them again. The constructor finds each view by id and fails at once for any required
 * view that is missing or of another type. It also routes button clicks to onSupplierClicked.
 * unbind nulls those fields and removes the click listener.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class SupplierInfoPane_ViewBinding implements Unbinder {

  private SupplierInfoPane target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View btnGotoSupplier;

  @UiThread
  public SupplierInfoPane_ViewBinding(SupplierInfoPane target) {
    this(target, target);
  }

  @UiThread
  public SupplierInfoPane_ViewBinding(final SupplierInfoPane target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.supplier_logo, "field 'logo'", MKImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'name'", TextView.class);
    target.supplierInfo = Utils.findRequiredViewAsType(source, R.id.supplier_info, "field 'supplierInfo'", LinearLayout.class);
    target.productDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.product_delivery_layout, "field 'productDeliveryLayout'", LinearLayout.class);
    // Unlike the other views, this one may be absent; the field is then left null instead of
    // failing.
    target.supplierDeliveryInfoLayout = Utils.findOptionalViewAsType(source, R.id.supplier_delivery_info_layout, "field 'supplierDeliveryInfoLayout'", LinearLayout.class);
    target.supplierProductDeliveryList = Utils.findRequiredViewAsType(source, R.id.supplier_product_info_delivery_list, "field 'supplierProductDeliveryList'", RecyclerView.class);

    View view = Utils.findRequiredView(source, R.id.btn_goto_supplier, "method 'onSupplierClicked'");
    btnGotoSupplier = view;
    // The debouncing listener drops further clicks that arrive before the main thread has handled
    // the previous one, so a quick double tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplierClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierInfoPane target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.supplierInfo = null;
    target.productDeliveryLayout = null;
    target.supplierDeliveryInfoLayout = null;
    target.supplierProductDeliveryList = null;

    btnGotoSupplier.setOnClickListener(null);
    btnGotoSupplier = null;
  }
}

/*
 * Binds the quantity spinner of ProductQuantityPane by id and releases it on unbind. The spinner
 * is required.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductQuantityPane_ViewBinding implements Unbinder {
  private ProductQuantityPane target;

  @UiThread
  public ProductQuantityPane_ViewBinding(ProductQuantityPane target) {
    this(target, target);
  }

  @UiThread
  public ProductQuantityPane_ViewBinding(ProductQuantityPane target, View source) {
    this.target = target;

    // Throws, naming spinnerQuantity, if the id is missing or the view is not a Spinner.
    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinner_quantity, "field 'spinnerQuantity'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductQuantityPane target = this.target;
    // The target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerQuantity = null;
  }
}

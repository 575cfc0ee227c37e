/*
 * Extends the base quantity-pane binding with one more required view, the quantity
 * AppCompatSpinner, stored in spinnerQuantity. The superclass binds its own views first through
 * super(target, source). unbind clears the spinner and then delegates.
 */
package ua.telviro.ui.basket.update;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.basket.ProductQuantityPane_ViewBinding;

public final class ProductQuantityPaneUpdated_ViewBinding extends ProductQuantityPane_ViewBinding {
  private ProductQuantityPaneUpdated target;

  @UiThread
  public ProductQuantityPaneUpdated_ViewBinding(ProductQuantityPaneUpdated target) {
    this(target, target);
  }

  @UiThread
  public ProductQuantityPaneUpdated_ViewBinding(ProductQuantityPaneUpdated target, View source) {
    super(target, source);

    this.target = target;

    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinner_quantity, "field 'spinnerQuantity'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ProductQuantityPaneUpdated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerQuantity = null;

    // Calling super.unbind last lets the base binding release the views it set in its constructor.
    super.unbind();
  }
}

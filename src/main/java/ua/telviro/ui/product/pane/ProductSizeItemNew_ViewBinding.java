/*
 * Binds the name and count text views of ProductSizeItemNew and clears both on unbind. Each lookup
 * searches the item's own view tree unless another source is passed.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductSizeItemNew_ViewBinding implements Unbinder {
  private ProductSizeItemNew target;

  @UiThread
  public ProductSizeItemNew_ViewBinding(ProductSizeItemNew target) {
    this(target, target);
  }

  @UiThread
  public ProductSizeItemNew_ViewBinding(ProductSizeItemNew target, View source) {
    this.target = target;

    // Both views are required; a missing id throws an exception that names the field.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.item_product_size_name, "field 'mNameText'", TextView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_product_size_count, "field 'mCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSizeItemNew target = this.target;
    // unbind is single-use: a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mCountText = null;
  }
}

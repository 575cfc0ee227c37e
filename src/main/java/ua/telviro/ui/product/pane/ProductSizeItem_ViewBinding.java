/*
 * Binds the name and count text views of ProductSizeItem and nulls them on unbind. It uses the
 * same view ids as ProductSizeItemNew.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductSizeItem_ViewBinding implements Unbinder {
  private ProductSizeItem target;

  @UiThread
  public ProductSizeItem_ViewBinding(ProductSizeItem target) {
    this(target, target);
  }

  @UiThread
  public ProductSizeItem_ViewBinding(ProductSizeItem target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing view or a non-TextView throws with the
    // field named.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.item_product_size_name, "field 'mNameText'", TextView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_product_size_count, "field 'mCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSizeItem target = this.target;
    // Guards against a second unbind by throwing once the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mCountText = null;
  }
}

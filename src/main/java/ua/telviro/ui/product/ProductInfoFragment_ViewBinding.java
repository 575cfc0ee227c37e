/*
 * Looks up the required product info view in a source view, assigns it to the fragment's field,
 * and nulls that field on unbind.
 */
package ua.telviro.ui.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  @UiThread
  public ProductInfoFragment_ViewBinding(ProductInfoFragment target, View source) {
    this.target = target;

    // Throws if the source lacks that id or the view found is not a ProductInfoView.
    target.productInfoView = Utils.findRequiredViewAsType(source, R.id.product_info_view, "field 'productInfoView'", ProductInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoView = null;
  }
}

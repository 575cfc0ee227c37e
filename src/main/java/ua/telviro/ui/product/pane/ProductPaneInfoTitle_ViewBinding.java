/*
 * Binds the title text view of ProductPaneInfoTitle and clears it on unbind. The title is
 * required.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductPaneInfoTitle_ViewBinding implements Unbinder {
  private ProductPaneInfoTitle target;

  @UiThread
  public ProductPaneInfoTitle_ViewBinding(ProductPaneInfoTitle target) {
    this(target, target);
  }

  @UiThread
  public ProductPaneInfoTitle_ViewBinding(ProductPaneInfoTitle target, View source) {
    this.target = target;

    // Throws with the field name mTitle if the id is missing or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.product_details_info_title_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPaneInfoTitle target = this.target;
    // unbind can run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}

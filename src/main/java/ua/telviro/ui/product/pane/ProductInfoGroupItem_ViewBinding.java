/*
 * Fills the info row's fields from a view tree and clears them on unbind. The label and expand
 * arrow are required; the divider, separator and description may be absent.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductInfoGroupItem_ViewBinding implements Unbinder {
  private ProductInfoGroupItem target;

  @UiThread
  public ProductInfoGroupItem_ViewBinding(ProductInfoGroupItem target) {
    this(target, target);
  }

  @UiThread
  public ProductInfoGroupItem_ViewBinding(ProductInfoGroupItem target, View source) {
    this.target = target;

    // Plain findViewById leaves these fields null when a layout lacks the ids, which is why the
    // row null-checks them.
    target.divider = source.findViewById(R.id.info_divider);
    target.separatorView = source.findViewById(R.id.separator_view);
    // Throws, naming textType, if the label is missing.
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    // Returns null when the description is absent, but still checks its type when present.
    target.textDescription = Utils.findOptionalViewAsType(source, R.id.description, "field 'textDescription'", TextView.class);
    // Kept as a plain View, since only its rotation is animated.
    target.imageExpand = Utils.findRequiredView(source, R.id.image_expand, "field 'imageExpand'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoGroupItem target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.separatorView = null;
    target.textType = null;
    target.textDescription = null;
    target.imageExpand = null;
  }
}

/*
 * Binds ProductItemTemplateSingleView. The base binding fills the shared product-card fields
 * first, then five template-specific views are looked up, all of them required. unbind undoes this
 * in reverse, clearing its own fields first and the superclass last, and throws if run twice. No
 * click listeners are set here.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedImageView;

public class ProductItemTemplateSingleView_ViewBinding extends BaseProductItemView_ViewBinding {
  private ProductItemTemplateSingleView target;

  @UiThread
  public ProductItemTemplateSingleView_ViewBinding(ProductItemTemplateSingleView target) {
    this(target, target);
  }

  @UiThread
  public ProductItemTemplateSingleView_ViewBinding(ProductItemTemplateSingleView target,
      View source) {
    // Base lookups run first, so a layout missing a shared view fails before any field below is
    // set.
    super(target, source);
    this.target = target;

    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.textOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
    target.textOldPriceCurrency = Utils.findRequiredViewAsType(source, R.id.text_old_price_currency, "field 'textOldPriceCurrency'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.product_image_preview_second, "field 'image2'", WidthBasedImageView.class);
    // An untyped lookup, so background is taken as a plain View with no class check.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
  }

  @Override
  public void unbind() {
    ProductItemTemplateSingleView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.brandName = null;
    target.textOldPrice = null;
    target.textOldPriceCurrency = null;
    target.image2 = null;
    target.background = null;

    super.unbind();
  }
}

/*
 * Fills a product item view's image, price, currency, name and status-label fields from its own
 * children. Only the price and currency views are required. Image and name use optional lookups,
 * and the three status labels use plain findViewById, so item layouts may leave those out and the
 * fields stay null. No click listeners are set, so unbind only nulls the fields.
 */
package ua.telviro.ui.products;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedImageView;

public class BaseProductItemView_ViewBinding implements Unbinder {
  private BaseProductItemView target;

  @UiThread
  public BaseProductItemView_ViewBinding(BaseProductItemView target) {
    this(target, target);
  }

  @UiThread
  public BaseProductItemView_ViewBinding(BaseProductItemView target, View source) {
    this.target = target;

    // The optional lookup returns null when the view is absent, but still throws if the found view
    // is not a WidthBasedImageView.
    target.image = Utils.findOptionalViewAsType(source, R.id.product_image_preview, "field 'image'", WidthBasedImageView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textPriceCurrency = Utils.findRequiredView(source, R.id.text_price_currency, "field 'textPriceCurrency'");
    target.textProductName = Utils.findOptionalViewAsType(source, R.id.product_name, "field 'textProductName'", TextView.class);
    // These are raw lookups: there is no type check, and the result is null when the view is
    // missing.
    target.textStatusSold = source.findViewById(R.id.text_status_sold);
    target.textStatusReserved = source.findViewById(R.id.text_status_reserved);
    target.textStatusRecomend = source.findViewById(R.id.text_status_recomend);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseProductItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textPrice = null;
    target.textPriceCurrency = null;
    target.textProductName = null;
    target.textStatusSold = null;
    target.textStatusReserved = null;
    target.textStatusRecomend = null;
  }
}

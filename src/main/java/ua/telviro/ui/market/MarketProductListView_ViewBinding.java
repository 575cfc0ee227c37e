/*
 * Extends the product-list binding with a title view and a BetterViewAnimator for the product
 * layout. The parent binding runs first in construction and last in unbind, so the subclass fields
 * are set after the inherited ones and cleared before them.
 */
package ua.telviro.ui.market;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;
import ua.telviro.ui.view.BetterViewAnimator;

public class MarketProductListView_ViewBinding extends NewProductListView_ViewBinding {
  private MarketProductListView target;

  @UiThread
  public MarketProductListView_ViewBinding(MarketProductListView target) {
    this(target, target);
  }

  @UiThread
  public MarketProductListView_ViewBinding(MarketProductListView target, View source) {
    super(target, source);
    this.target = target;

    target.mTitle = Utils.findRequiredView(source, R.id.product_list_top_title_layout, "field 'mTitle'");
    target.mLayoutProducts = Utils.findRequiredViewAsType(source, R.id.layout_products, "field 'mLayoutProducts'", BetterViewAnimator.class);
  }

  @Override
  public void unbind() {
    MarketProductListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This target field shadows the parent's private one, so each class keeps its own
    // already-cleared check.
    this.target = null;

    target.mTitle = null;
    target.mLayoutProducts = null;

    super.unbind();
  }
}

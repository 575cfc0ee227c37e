/*
 * Extends the product-list binding. The parent constructor binds the inherited views first, then
 * this class adds the optional title layout.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;

import androidx.annotation.UiThread;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductListView_ViewBinding;

public class ProductListSectionView_ViewBinding extends NewProductListView_ViewBinding {
  private ProductListSectionView target;

  @UiThread
  public ProductListSectionView_ViewBinding(ProductListSectionView target) {
    this(target, target);
  }

  @UiThread
  public ProductListSectionView_ViewBinding(ProductListSectionView target, View source) {
    super(target, source);
    this.target = target;

    // Plain findViewById, so a layout without this id leaves mTitle null instead of throwing.
    target.mTitle = source.findViewById(R.id.product_list_top_title_layout);
  }

  @Override
  public void unbind() {
    ProductListSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // The parent's bindings are cleared last, after this class's own field, and a second call
    // throws above before reaching this line.
    super.unbind();
  }
}

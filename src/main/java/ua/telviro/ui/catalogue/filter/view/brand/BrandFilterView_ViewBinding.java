package ua.telviro.ui.catalogue.filter.view.brand;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the brand filter view's flow layout under brand_filter_flow_layout and clears it on
 * unbind. The lookup throws when the id is missing.
 */
public class BrandFilterView_ViewBinding implements Unbinder {
  private ua.telviro.ui.catalogue.filter.view.brand.BrandFilterView target;

  public BrandFilterView_ViewBinding(final ua.telviro.ui.catalogue.filter.view.brand.BrandFilterView target, View source) {
    this.target = target;

    View view;
    // The cast fails unless the layout places a BrandFilterFlowLayout under this id.
    view = Utils.findRequiredView(source, R.id.brand_filter_flow_layout, "field 'mBrandFilterFlowLayout'");
    target.mBrandFilterFlowLayout = (ua.telviro.ui.catalogue.filter.view.brand.BrandFilterFlowLayout) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.catalogue.filter.view.brand.BrandFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandFilterFlowLayout = null;
  }
}

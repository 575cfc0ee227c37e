/*
 * Finds the required brand flow layout by id in the given source and stores it in
 * BrandFilterView's field. reset sets that field back to null.
 */
package ua.telviro.ui.catalogue.filter.view.brand;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BrandFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.catalogue.filter.view.brand.BrandFilterView target, Object source) {
    View view;
    // The quoted field name is what the finder reports if the id is not found.
    view = finder.findRequiredView(source, R.id.brand_filter_flow_layout, "field 'mBrandFilterFlowLayout'");
    target.mBrandFilterFlowLayout = (ua.telviro.ui.catalogue.filter.view.brand.BrandFilterFlowLayout) view;
  }

  public static void reset(ua.telviro.ui.catalogue.filter.view.brand.BrandFilterView target) {
    target.mBrandFilterFlowLayout = null;
  }
}

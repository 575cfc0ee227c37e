/*
 * Resolves the required category flow layout by id inside the source and assigns it to
 * CategoriesFilterView's field. reset clears the reference again.
 */
package ua.telviro.ui.catalogue.filter.view.category;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class CategoriesFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterView target, Object source) {
    View view;
    // If the id is absent, the finder uses the given field description in its failure message.
    view = finder.findRequiredView(source, R.id.category_filter_flow_layout, "field 'mCategoriesFilterFlowLayout'");
    target.mCategoriesFilterFlowLayout = (ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterFlowLayout) view;
  }

  public static void reset(ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterView target) {
    target.mCategoriesFilterFlowLayout = null;
  }
}

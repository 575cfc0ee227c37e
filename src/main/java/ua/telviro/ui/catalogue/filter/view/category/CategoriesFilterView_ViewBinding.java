package ua.telviro.ui.catalogue.filter.view.category;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the categories filter view's flow layout and clears it on unbind. findRequiredView throws
 * when category_filter_flow_layout is absent.
 */
public class CategoriesFilterView_ViewBinding implements Unbinder {
  private ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterView target;

  public CategoriesFilterView_ViewBinding(final ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterView target, View source) {
    this.target = target;

    View view;
    // The cast requires a CategoriesFilterFlowLayout under this id.
    view = Utils.findRequiredView(source, R.id.category_filter_flow_layout, "field 'mCategoriesFilterFlowLayout'");
    target.mCategoriesFilterFlowLayout = (ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterFlowLayout) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoriesFilterFlowLayout = null;
  }
}

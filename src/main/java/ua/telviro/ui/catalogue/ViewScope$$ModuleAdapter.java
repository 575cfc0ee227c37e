/*
 * Describes the ViewScope module to Dagger's runtime: the member-injection keys it serves, no
 * static injections or includes, and a factory for new module instances.
 */
package ua.telviro.ui.catalogue;

import dagger.internal.ModuleAdapter;

public final class ViewScope$$ModuleAdapter extends ModuleAdapter<ViewScope> {
  /**
   * Each key is "members/" followed by a class name, the same form
   * CatalogueListView$$InjectAdapter passes to its Binding constructor.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.catalogue.CatalogueListView", "members/ua.telviro.ui.catalogue.CatalogueItemView", "members/ua.telviro.ui.catalogue.CatalogueFiltersView", "members/ua.telviro.ui.catalogue.filter.view.PriceFilterView", "members/ua.telviro.ui.catalogue.filter.view.brand.BrandFilterFlowLayout", "members/ua.telviro.ui.catalogue.filter.view.size.SizeFilterFlowLayout", "members/ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterFlowLayout", "members/ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ViewScope$$ModuleAdapter() {
    super(ViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false );
  }

  @Override
  public ViewScope newModule() {
    return new ViewScope();
  }
}

/*
 * Dagger module that lists the catalogue views eligible for member injection in a graph added on
 * top of ActivityScope. Because it is marked incomplete, bindings may come from the parent graph.
 * viewScope starts a builder from the activity's graph with this module added, and callers add
 * further modules and inject, as CatalogueListView does with SwipeToRefreshModule.
 */
package ua.telviro.ui.catalogue;

import android.content.Context;

import dagger.Module;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane;
import ua.telviro.ui.catalogue.filter.view.PriceFilterView;
import ua.telviro.ui.catalogue.filter.view.brand.BrandFilterFlowLayout;
import ua.telviro.ui.catalogue.filter.view.category.CategoriesFilterFlowLayout;
import ua.telviro.ui.catalogue.filter.view.size.SizeFilterFlowLayout;

/**
 * Module for catalogue views, built on top of the activity graph.
 */
@Module(
         addsTo = ActivityScope.class,
         includes = {},
         injects = {
                 CatalogueListView.class,
                 CatalogueItemView.class,
                 CatalogueFiltersView.class,
                 PriceFilterView.class,
                 BrandFilterFlowLayout.class,
                 SizeFilterFlowLayout.class,
                 CategoriesFilterFlowLayout.class,
                 CatalogueFilterPane.class
         },
         complete = false)
public final class ViewScope {

    // The context is handed to BaseActivity.get to reach the activity graph that the new builder
    // extends.
    public static AppModule.Builder viewScope(Context context) {
        return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(new ViewScope());
    }

}

/*
 * Builds the Dagger graph for the views listed in injects by extending the graph of the fragment
 * that hosts them. A view calls viewScope with either its Context or its Fragment. The Context
 * path finds the MainActivity and its current fragment, then hands off to the Fragment path. That
 * path takes the fragment's own graph from BaseFragment or BaseComposeFragment and returns an
 * AppModule.Builder with a new ViewScope module added on top.
 */
package ua.telviro.ui.products

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.basket.update.BasketFooterLayout
import ua.telviro.ui.favourites.fragments.shared.SharedWishListView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.products.filter.updated.FilterHeaderItem
import ua.telviro.ui.products.filter.updated.FiltersFooterItem
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated
import ua.telviro.ui.products.filter.updated.toogle.ToogleFilterItemUpdated
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterColorView
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterView
import ua.telviro.ui.products.filter.updated.view.header.SelectedFiltersHeaderView
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.preview.size.FilterSizePreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.size.SizeDialogViewUpdated
import ua.telviro.ui.products.filter.view.PriceFilterView
import ua.telviro.ui.products.filter.view.ToogleFilterItem
import ua.telviro.ui.products.filter.view.size.SizeDialogView
import ua.telviro.ui.products.related.RelatedProductsView
import ua.telviro.ui.wishlist.products.HorizontalWishlistView

/**
 * complete = false because the injected views rely on bindings that come from the graph this
 * module is added to. The ModuleAdapter repeats this list as string keys in the same order.
 */
@Module(addsTo = (FragmentScope::class), complete = false, injects = arrayOf(
    ua.telviro.ui.products.filter.view.ProductsFilterPane::class,
    ua.telviro.ui.products.ProductListView::class,
    ua.telviro.ui.products.ProductFiltersView::class,
    NewProductFiltersView::class,
    PriceFilterView::class,
    ProductListSizePane::class,
    SizeDialogView::class,
    ProductListTitle::class,
    NewProductListView::class,
    PlayerPane::class,
    NewWishlistView::class,
    HorizontalWishlistView::class,
    RelatedProductsView::class,
    RecentProductsView::class,
    FilterPaneView::class,
    ToogleFilterItem::class,

    //New Filters
    ProductFiltersViewUpdated::class,
    ToogleFilterItemUpdated::class,
    SelectedFilterView::class,
    SelectedFilterColorView::class,
    SelectedFiltersHeaderView::class,
    FilterPreviewLayoutUpdated::class,
    FilterSizePreviewLayoutUpdated::class,
    FilterPricePreviewLayoutUpdated::class,
    SizeDialogViewUpdated::class,
    FilterHeaderItem::class,
    FiltersFooterItem::class,
    BasketFooterLayout::class,
    SharedWishListView::class
))
class ViewScope {
    companion object {

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder? {
            // Returns null rather than throwing when the Context leads to no MainActivity, or when
            // that activity shows no fragment, so callers must handle a missing builder.
            val activity = MainActivity.getMainActivity(context) ?: return null
            val fr = activity.currentFragment ?: return null
            return viewScope(fr)
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // Only BaseFragment subclasses use BaseFragment's graph. Any other Fragment, including
            // one of neither kind, is passed to BaseComposeFragment.get.
            return if (fragment is BaseFragment)
                // The !! turns a null from module() into a NullPointerException here instead of
                // handing null to the caller.
                AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                    .module(ViewScope())!!
            else
                AppModule.Builder.fromParent(BaseComposeFragment.get(fragment).fragmentGraph())
                    .module(ViewScope())!!
        }
    }
}

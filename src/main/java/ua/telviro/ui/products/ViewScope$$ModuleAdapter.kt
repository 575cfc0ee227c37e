/*
 * Hands Dagger's object graph a ModuleAdapter for ViewScope, carrying the module class, the
 * member-injection keys it serves and its flags: no overrides, not complete, not a library.
 * newModule supplies the module object when the graph asks for it. The key list follows the
 * injects list in ViewScope's @Module annotation, in the same order, so the two have to be edited
 * together.
 */
package ua.telviro.ui.products

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false /*overrides*/,
    INCLUDES,
    false /*complete*/,
    false /*library*/
) {
    /**
     * ViewScope has no instance state, so a fresh object is enough and nothing is cached between
     * calls.
     */
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {

        /**
         * Each entry is "members/" plus a fully qualified class name, the key form used to inject
         * fields into an existing object. There are 29 views and layouts, matching the
         * annotation's injects list one for one.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.products.filter.view.ProductsFilterPane", "members/ua.telviro.ui.products.ProductListView", "members/ua.telviro.ui.products.ProductFiltersView", "members/ua.telviro.ui.products.NewProductFiltersView", "members/ua.telviro.ui.products.filter.view.PriceFilterView", "members/ua.telviro.ui.products.ProductListSizePane", "members/ua.telviro.ui.products.filter.view.size.SizeDialogView", "members/ua.telviro.ui.products.ProductListTitle", "members/ua.telviro.ui.products.NewProductListView", "members/ua.telviro.ui.products.PlayerPane", "members/ua.telviro.ui.products.NewWishlistView", "members/ua.telviro.ui.wishlist.products.HorizontalWishlistView", "members/ua.telviro.ui.products.related.RelatedProductsView", "members/ua.telviro.ui.products.RecentProductsView", "members/ua.telviro.ui.products.FilterPaneView", "members/ua.telviro.ui.products.filter.view.ToogleFilterItem", "members/ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated", "members/ua.telviro.ui.products.filter.updated.toogle.ToogleFilterItemUpdated", "members/ua.telviro.ui.products.filter.updated.view.header.SelectedFilterView", "members/ua.telviro.ui.products.filter.updated.view.header.SelectedFilterColorView", "members/ua.telviro.ui.products.filter.updated.view.header.SelectedFiltersHeaderView", "members/ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated", "members/ua.telviro.ui.products.filter.updated.view.preview.size.FilterSizePreviewLayoutUpdated", "members/ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated", "members/ua.telviro.ui.products.filter.updated.view.size.SizeDialogViewUpdated", "members/ua.telviro.ui.products.filter.updated.FilterHeaderItem", "members/ua.telviro.ui.products.filter.updated.FiltersFooterItem", "members/ua.telviro.ui.basket.update.BasketFooterLayout", "members/ua.telviro.ui.favourites.fragments.shared.SharedWishListView")
        /**
         * Both arrays are empty: the module asks for no static-field injection and includes no
         * other modules.
         */
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}

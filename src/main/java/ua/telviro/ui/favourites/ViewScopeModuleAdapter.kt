/*
 * Describes ViewScope to Dagger's runtime. It passes ModuleAdapter the module class, the
 * injectable keys, no static injections, overrides off, no included modules, completeness off to
 * match the annotation, and library off, in that order.
 */
package ua.telviro.ui.favourites

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

    /**
     * Creates the module instance this adapter describes; ViewScope holds no state, so any new
     * instance serves.
     */
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {

        /**
         * Each entry is a members-injection key, formed as members/ followed by the full class
         * name. The list mirrors the injects array of ViewScope's annotation, in the same order,
         * and must be kept in step with it.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.favourites.fragments.fav_popular.adapter.PopularWishListItemView", "members/ua.telviro.ui.favourites.fragments.common.images.header.WishListHeaderView", "members/ua.telviro.ui.favourites.fragments.common.images.WishProductImagesListView", "members/ua.telviro.ui.favourites.fragments.fav_public.adapter.PublicWishListItemView", "members/ua.telviro.ui.favourites.fragments.fav_private.adapter.PrivateWishListItemView", "members/ua.telviro.ui.favourites.fragments.common.list_header.PopularListHeaderView", "members/ua.telviro.ui.favourites.fragments.common.list_header.PopularListToolbarView", "members/ua.telviro.ui.favourites.fragments.common.list_header.OwnerListHeaderView", "members/ua.telviro.ui.favourites.fragments.common.list_header.OwnerListToolbarView", "members/ua.telviro.ui.favourites.fragments.common.login.WishListLoginView", "members/ua.telviro.ui.favourites.fragments.common.empty.EmptyWishListMainView", "members/ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListView", "members/ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListView", "members/ua.telviro.ui.favourites.fragments.fav_public.PublicWishListView", "members/ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListItemView")

        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)

        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}

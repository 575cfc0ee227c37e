/*
 * Supplies Dagger's object graph with the metadata of GeneralActivityViewScope: the members
 * injection keys it can satisfy, no includes or static injections, and flags marking it as neither
 * overriding nor complete. It also provides a factory that creates the module instance.
 */
package ua.telviro.ui.view

import dagger.internal.ModuleAdapter

class `GeneralActivityViewScope$$ModuleAdapter` :
    ModuleAdapter<GeneralActivityViewScope>(
        GeneralActivityViewScope::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        false
    ) {
    override fun newModule(): GeneralActivityViewScope {
        return GeneralActivityViewScope()
    }

    companion object {

        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.view.ImageBannerItem",
            "members/ua.telviro.ui.view.MKImageView",
            "members/ua.telviro.ui.view.WidthBasedImageView",
            "members/ua.telviro.ui.view.basket.BasketIconView",
            "members/ua.telviro.ui.market.banner.pager.PromoImageBannerItem"
        )

        private val INCLUDES = emptyArray<Class<*>>()
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
    }
}

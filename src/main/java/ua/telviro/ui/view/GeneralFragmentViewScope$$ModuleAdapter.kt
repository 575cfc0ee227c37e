/*
 * Supplies Dagger's object graph with the metadata of GeneralFragmentViewScope. It lists the
 * activity scope's member injection keys except PromoImageBannerItem, with no includes or static
 * injections and flags marking it as neither overriding nor complete.
 */
package ua.telviro.ui.view

import dagger.internal.ModuleAdapter

class `GeneralFragmentViewScope$$ModuleAdapter` :
    ModuleAdapter<GeneralFragmentViewScope>(
        GeneralFragmentViewScope::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        false
    ) {
    override fun newModule(): GeneralFragmentViewScope {
        return GeneralFragmentViewScope()
    }

    companion object {

        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.view.ImageBannerItem",
            "members/ua.telviro.ui.view.MKImageView",
            "members/ua.telviro.ui.view.WidthBasedImageView",
            "members/ua.telviro.ui.view.basket.BasketIconView"
        )

        private val INCLUDES = emptyArray<Class<*>>()
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
    }
}

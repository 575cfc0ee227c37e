package ua.telviro.ui.basket

import dagger.internal.ModuleAdapter

/**
 * A manifest of {@link ActivityViewScope}.
 *
 * @see dagger.Module
 * @generated
 */
class `ActivityViewScope$$ModuleAdapter`
    : ModuleAdapter<ActivityViewScope>(
    ActivityViewScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    false
) {

    override fun newModule(): ActivityViewScope {
        return ActivityViewScope()
    }

    companion object {
        /** A manifest of the members that this module can provide get methods for.  */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.basket.BasketView",
            "members/ua.telviro.ui.basket.OrderAllPane",
            "members/ua.telviro.ui.basket.NewBasketView",
            "members/ua.telviro.ui.basket.update.BasketViewUpdated",
            "members/ua.telviro.ui.view.basket.BasketIconView",
            "members/ua.telviro.ui.basket.ProductQuantityPane",
            "members/ua.telviro.ui.basket.NewBasketProductItem",
            "members/ua.telviro.ui.hint.HintItem",
            "members/ua.telviro.ui.product.landing.sections.delivery.full.hint.DeliveryInfoHintItem",
            "members/ua.telviro.ui.product.landing.sections.hint.ProductSectionHintHolder",
            "members/ua.telviro.ui.basket.update.EmptyBasketViewUpdated",
            "members/ua.telviro.ui.basket.update.BasketProductItemUpdated",
            "members/ua.telviro.ui.basket.update.ProductQuantityPaneUpdated",
            "members/ua.telviro.ui.product.landing.sections.buy.LandingActionPane",
            "members/ua.telviro.ui.basket.update.BasketItemUpdated"
        )

        /** A manifest of the static members that this module can provide get methods for.  */
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()

        /** A manifest of the modules that are used in this module's graph.  */
        private val INCLUDES = emptyArray<Class<*>?>()
    }
}

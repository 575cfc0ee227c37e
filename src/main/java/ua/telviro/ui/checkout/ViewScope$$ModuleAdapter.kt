/*
 * Gives the dependency-injection framework ViewScope's module metadata at runtime: the module
 * class, the member-injection keys of the views it can inject, and empty static-injection and
 * include lists. newModule creates the ViewScope instance the graph uses. The key list must stay
 * in step with the injects list on ViewScope's @Module annotation so that both describe the same
 * views.
 */
package ua.telviro.ui.checkout

import dagger.internal.ModuleAdapter

/**
 * The trailing flags match ViewScope's annotation: no overrides, complete = false and library =
 * true. The graph therefore accepts bindings that only the parent can resolve, and bindings here
 * that nothing uses.
 */
class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {
    override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * Each key is "members/" followed by a fully qualified class name, naming the members
         * injection of that view.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.checkout.CheckoutPaymentsView",
            "members/ua.telviro.ui.checkout.CheckoutBasketView",
            "members/ua.telviro.ui.checkout.NewCheckoutView",
            "members/ua.telviro.ui.checkout.CheckoutBasketProductItem",
            "members/ua.telviro.ui.checkout.try_black.TryView",
            "members/ua.telviro.ui.checkout.AddressItem",
            "members/ua.telviro.ui.checkout.DeliveryItem",
            "members/ua.telviro.ui.checkout.try_black.hints.BlackHintView",
            "members/ua.telviro.ui.checkout.BnplSelectedPaymentView",
            "members/ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper",
            "members/ua.telviro.ui.checkout.summary.SummaryNortazoCardItemView",
            "members/ua.telviro.ui.checkout.CreditSelectView",
            "members/ua.telviro.ui.checkout.SelectBonusView",
            "members/ua.telviro.ui.checkout.delivery.carrier.CarrierView",
            "members/ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView",
            "members/ua.telviro.ui.checkout.delivery.novaposhta.NovaPashtaView",
            "members/ua.telviro.ui.checkout.delivery.novaposhta.NPSelectRegionView",
            "members/ua.telviro.ui.checkout.delivery.novaposhta.NPSelectCityView",
            "members/ua.telviro.ui.checkout.delivery.novaposhta.NPSelectDepartmentView",
            "members/ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView",
            "members/ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectRegionView",
            "members/ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectCityView",
            "members/ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectDepartmentView"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}

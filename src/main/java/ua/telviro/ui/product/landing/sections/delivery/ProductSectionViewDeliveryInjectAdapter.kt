/*
 * Supplies RestApi and BuyLandingController to a ProductSectionViewDelivery through Dagger 1's
 * Binding API, in the order attach, then getDependencies, then injectMembers. It requests no
 * supertype binding, so injectMembers sets only these two fields.
 */
package ua.telviro.ui.product.landing.sections.delivery

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.product.landing.BuyLandingController

class `ProductSectionViewDelivery$$InjectAdapter` : Binding<ProductSectionViewDelivery>(null,  "members/ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDelivery", false,  ProductSectionViewDelivery::class.java), MembersInjector<ProductSectionViewDelivery> {


        private lateinit var restApi: Binding<RestApi>
        private lateinit var buyLandingController: Binding<BuyLandingController>

        override fun attach(linker: Linker ) {
            // A null binding returns early and leaves buyLandingController unassigned, which the
            // later methods would then read.
            restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", ProductSectionViewDelivery::class.java, `ProductSectionViewDelivery$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
            buyLandingController = linker.requestBinding("ua.telviro.ui.product.landing.BuyLandingController", ProductSectionViewDelivery::class.java, `ProductSectionViewDelivery$$InjectAdapter`::class.java.classLoader) as Binding<BuyLandingController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?> ) {
            injectMembersBindings.add(restApi)
            injectMembersBindings.add(buyLandingController)
        }

        /**
         * Both fields must be set before onBindSection, because fetchAndUpdateDeliveryBlock reads
         * them straight away.
         */
        override fun injectMembers(instance: ProductSectionViewDelivery ) {
            instance.restApi = restApi.get()
            instance.buyLandingController = buyLandingController.get()
        }

}

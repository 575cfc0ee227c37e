/*
 * Injects the three controllers of ProductSectionViewSize through the dagger Binding and
 * MembersInjector contract. attach asks the Linker for one binding per controller by its
 * class-name key. getDependencies reports those bindings as members-injection dependencies.
 * injectMembers copies each binding's get() value into the matching field of the target. attach
 * must run before the other two methods, because they dereference the stored bindings with !!.
 */
package ua.telviro.ui.product.landing.sections.size

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.product.landing.BuyLandingController

@Suppress("UNCHECKED_CAST")
class `ProductSectionViewSize$$InjectAdapter` : Binding<ProductSectionViewSize?>(null,
    "members/ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize", false,
    ProductSectionViewSize::class.java), MembersInjector<ProductSectionViewSize?> {
    private var buyLandingController: Binding<BuyLandingController>? = null
    private var bnplStepsController: Binding<BnplStepsController>? = null
    private var profileController: Binding<ProfileController>? = null

    /**
     * The bindings are requested in field order. A null result makes attach return at once, which
     * leaves that field and every later one null.
     */
    override fun attach(linker: Linker) {
        buyLandingController = linker.requestBinding("ua.telviro.ui.product.landing.BuyLandingController",
            ProductSectionViewSize::class.java,
            `ProductSectionViewSize$$InjectAdapter`::class.java.classLoader) as Binding<BuyLandingController>? ?: return
        bnplStepsController = linker.requestBinding(
            "ua.telviro.ui.bnpl.registration.BnplStepsController",
            ProductSectionViewSize::class.java,
            `ProductSectionViewSize$$InjectAdapter`::class.java.classLoader
        ) as Binding<BnplStepsController>? ?: return
        profileController =
            linker.requestBinding("ua.telviro.data.profile.ProfileController", ProductSectionViewSize::class.java, `ProductSectionViewSize$$InjectAdapter`::class.java.classLoader) as Binding<ProfileController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add((buyLandingController)!!)
        injectMembersBindings.add((bnplStepsController)!!)
        injectMembersBindings.add((profileController)!!)
    }

    /**
     * The target must be non-null, or the first !! throws.
     */
    override fun injectMembers(`object`: ProductSectionViewSize?) {
        `object`!!.buyLandingController = buyLandingController!!.get()
        `object`.bnplStepsController = bnplStepsController!!.get()
        `object`.profileController = profileController!!.get()
    }
}

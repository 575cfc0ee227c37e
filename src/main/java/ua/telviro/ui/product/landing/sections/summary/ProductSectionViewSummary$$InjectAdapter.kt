/*
 * Supplies members injection for ProductSectionViewSummary through Dagger 1's Binding and Linker
 * API. attach resolves six bindings by key string. getDependencies reports all six as
 * members-injection dependencies. injectMembers reads each binding's value into the matching field
 * of a view. attach must finish all six lookups before either of the other two methods runs,
 * because both read every lateinit field and would throw on any field left unset.
 */
package ua.telviro.ui.product.landing.sections.summary

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.product.ProductTitleToolbar
import ua.telviro.ui.product.landing.BuyLandingController

/**
 * The null provide key means this binding offers no instance of the view itself, only injection
 * into an existing one; the members key string is what the linker finds it by, and false marks it
 * as not a singleton.
 */
class `ProductSectionViewSummary$$InjectAdapter` : Binding<ProductSectionViewSummary>(
    null,
    "members/ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary",
    false,
    ProductSectionViewSummary::class.java
), MembersInjector<ProductSectionViewSummary> {
    /**
     * Each field holds the resolved binding rather than the dependency itself; values are fetched
     * with get() only when a view is injected.
     */
    private lateinit var restApi: Binding<RestApi>
    private lateinit var buyLandingController: Binding<BuyLandingController>
    private lateinit var mProductTitleToolbar: Binding<ProductTitleToolbar>
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var bnplStepsController: Binding<BnplStepsController>
    private lateinit var profileController: Binding<ProfileController>

    public override fun attach(linker: Linker) {
        // A null result from requestBinding makes attach return at once, leaving this field and
        // every later one unassigned for that call.
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            ProductSectionViewSummary::class.java,
            `ProductSectionViewSummary$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
        buyLandingController = linker.requestBinding(
            "ua.telviro.ui.product.landing.BuyLandingController",
            ProductSectionViewSummary::class.java,
            `ProductSectionViewSummary$$InjectAdapter`::class.java.classLoader
        ) as Binding<BuyLandingController>? ?: return
        mProductTitleToolbar = linker.requestBinding(
            "ua.telviro.ui.product.ProductTitleToolbar",
            ProductSectionViewSummary::class.java,
            `ProductSectionViewSummary$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProductTitleToolbar>? ?: return
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            ProductSectionViewSummary::class.java,
            `ProductSectionViewSummary$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        bnplStepsController = linker.requestBinding(
            "ua.telviro.ui.bnpl.registration.BnplStepsController",
            ProductSectionViewSummary::class.java,
            `ProductSectionViewSummary$$InjectAdapter`::class.java.classLoader
        ) as Binding<BnplStepsController>? ?: return
        profileController = linker.requestBinding(
            "ua.telviro.data.profile.ProfileController",
            ProductSectionViewSummary::class.java,
            `ProductSectionViewSummary$$InjectAdapter`::class.java.classLoader
        ) as Binding<ProfileController>? ?: return
    }

    /**
     * Nothing is added to getBindings because the view is never constructed through this binding;
     * all six fields count only as members-injection dependencies.
     */
    public override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(restApi)
        injectMembersBindings.add(buyLandingController)
        injectMembersBindings.add(mProductTitleToolbar)
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(bnplStepsController)
        injectMembersBindings.add(profileController)
    }

    /**
     * Every call asks each binding for its value with get(), so whether two views share an
     * instance depends on how that dependency's own binding is scoped.
     */
    public override fun injectMembers(productSectionViewSummary: ProductSectionViewSummary) {
        productSectionViewSummary.restApi = restApi.get()
        productSectionViewSummary.buyLandingController = buyLandingController.get()
        productSectionViewSummary.mProductTitleToolbar = mProductTitleToolbar.get()
        productSectionViewSummary.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        productSectionViewSummary.bnplStepsController = bnplStepsController.get()
        productSectionViewSummary.profileController = profileController.get()
    }
}

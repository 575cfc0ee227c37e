/*
 * Registers FragmentScope's three provider methods with the Dagger 1 runtime by direct calls.
 * getBindings creates one ProvidesBinding per method, keyed by a type string, and each binding
 * calls back into the same module instance. Only the BuyLandingController binding has
 * dependencies: attach looks them up in the Linker by key, getDependencies reports them, and get
 * passes their values to the module method. The superclass arguments pass the INJECTS member keys,
 * no static injections, overrides false, INCLUDES, complete false and library true.
 */
package ua.telviro.ui.freebank

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

// Dagger 1 loads this adapter by the module's class name plus "$$ModuleAdapter".
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    class ProvideBuyLandingControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyLandingController>("ua.telviro.ui.product.landing.BuyLandingController", true, "ua.telviro.ui.freebank.FragmentScope", "provideBuyLandingController"), Provider<BuyLandingController> {
        /**
         * These lateinit fields are set in attach, so calling get before attach throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var authController: Binding<AuthController>
        private lateinit var apiService: Binding<RestApi>
        private lateinit var basketController: Binding<BasketController>
        init {
            // Library bindings are skipped when the graph checks for bindings that nothing uses.
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // Keys must match exactly, including the qualifier form used for the named RestApi. A
            // null result returns early and leaves the remaining fields unset for this pass.
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, javaClass.classLoader) as Binding<AuthController>? ?: return
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.classLoader) as Binding<RestApi>? ?: return
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, javaClass.classLoader) as Binding<BasketController>? ?: return
        }

        /**
         * Only the first set is filled, because this binding has no injected members of its own.
         */
        override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
            set.add(authController)
            set.add(apiService)
            set.add(basketController)
        }

        /**
         * The arguments are passed in the order of provideBuyLandingController's parameters, and
         * each one is resolved by its own binding's get.
         */
        override fun get(): BuyLandingController {
            return module.provideBuyLandingController(authController.get(), apiService.get(), basketController.get())
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.freebank.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        /**
         * This binding has no dependencies and so no attach step; it returns null for fragments
         * that implement IBnplWithoutToolBar.
         */
        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.freebank.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {
        init {
            setLibrary(true)
        }

        /**
         * Each call returns a new WeakReference built by the module.
         */
        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    override fun getBindings(bindingsGroup: BindingsGroup, module: FragmentScope) {
        // These keys must be identical to the strings given to each binding's constructor and to
        // the keys that requesters use, including the generic form for WeakReference.
        bindingsGroup.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        bindingsGroup.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
        bindingsGroup.contributeProvidesBinding("ua.telviro.ui.product.landing.BuyLandingController", ProvideBuyLandingControllerProvidesAdapter(module))
    }

    companion object {
        /**
         * The members/ prefix marks members-injection keys, one for each fragment listed in the
         * module's injects attribute, in the same order.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.freebank.onboard.user.BankUserInfoFragment", "members/ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment", "members/ua.telviro.ui.freebank.onboard.card.CardOnboardingInfoFragment", "members/ua.telviro.ui.freebank.top_up.balance.CardBalanceFragment", "members/ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment", "members/ua.telviro.ui.freebank.top_up.cards.TopUpCardsFragment", "members/ua.telviro.ui.freebank.card_status.congrats.CardCongratsFragment", "members/ua.telviro.ui.freebank.card_status.CardErrorFragment", "members/ua.telviro.ui.freebank.card_status.CardReplenishedFragment", "members/ua.telviro.ui.freebank.card_status.CardBalanceWarningFragment")
        /**
         * An empty array, since this module declares no static injections.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        /**
         * Mirrors the includes attribute so that BaseFragmentScope's bindings are loaded together
         * with this module.
         */
        private val INCLUDES = arrayOf(
            BaseFragmentScope::class.java,
        )
    }
}

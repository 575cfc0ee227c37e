/*
 * Connects FragmentScope's three @Provides methods to Dagger's runtime linker. getBindings
 * registers one binding per method under its type key. Two of the bindings only forward get() to
 * the module. The BuyLandingController binding first resolves its three dependencies in attach,
 * reports them in getDependencies, and then passes their values to the module method in get(). The
 * module instance is handed in, so every binding calls the same FragmentScope object.
 */
package ua.telviro.ui.bnpl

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

class `FragmentScope$$ModuleAdapter` :
    ModuleAdapter<FragmentScope>(
        FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
    ) {

    companion object {
        /**
         * Members-injection keys, one per class in FragmentScope's injects list and in the same
         * order; the two lists have to stay in step when a fragment is added or removed.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.bnpl.registration.intro.BnplIntroFragment",
            "members/ua.telviro.ui.bnpl.registration.user_info.BnplUserInfoFragment",
            "members/ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment",
            "members/ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment",
            "members/ua.telviro.ui.bnpl.profile.lists.active.BnplActiveListFragment",
            "members/ua.telviro.ui.bnpl.profile.lists.completed.BnplCompletedListFragment",
            "members/ua.telviro.ui.bnpl.registration.split.BnplSplitInfoFragment",
            "members/ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment",
            "members/ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment",
            "members/ua.telviro.ui.bnpl.profile.details.BnplDetailsChooseCardFragment",
            "members/ua.telviro.ui.bnpl.registration.black.BnplBlackFragment",
            "members/ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment",
            "members/ua.telviro.ui.bnpl.registration.contract.BnplContractFragment",
            "members/ua.telviro.ui.bnpl.registration.already.BnplAlreadyFragment",
            "members/ua.telviro.ui.bnpl.registration.approved.BnplApprovedFragment",
            "members/ua.telviro.ui.bnpl.registration.rejected.BnplRejectedFragment",
            "members/ua.telviro.ui.bnpl.profile.details.pdf.PdfViewerFragment",
            "members/ua.telviro.ui.bnpl.registration.name_suggest.SuggestUserNameFragment",
            "members/ua.telviro.ui.freebank.onboard.user.SuggestBankUserNameFragment",
            "members/ua.telviro.ui.bnpl.registration.ipn.BnplIpnFragment",
            "members/ua.telviro.ui.bnpl.registration.diia.pre_dia.BnplPreDiaFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * The single include matches includes = [BaseFragmentScope::class] on the module.
         */
        private val INCLUDES = arrayOf<Class<*>>(
            BaseFragmentScope::class.java
        )
    }

    /**
     * Add bindings for every provider method
     */
    override fun getBindings(
        bindings: BindingsGroup,
        module: FragmentScope
    ) {
        // Keys are the full type strings; the WeakReference key keeps its type argument, so only a
        // request for WeakReference<BaseFragment> exactly matches it.
        bindings.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(module)
        )
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(module)
        )
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.product.landing.BuyLandingController",
            ProvideBuyLandingControllerProvidesAdapter(module)
        )
    }

    class ProvideFragmentProvidesAdapter constructor(
        private val module: FragmentScope
    ) : ProvidesBinding<WeakReference<BaseFragment>>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
        true,
        "ua.telviro.ui.bnpl.FragmentScope",
        "provideFragment"
    ), Provider<WeakReference<BaseFragment>> {
        init {
            // Marks the binding as library, in line with library = true on the module.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    /**
     * The binding type is nullable because provideTitleView returns null for fragments that
     * implement IBnplWithoutToolBar.
     */
    class ProvideTitleViewProvidesAdapter constructor(
        private val module: FragmentScope
    ) : ProvidesBinding<BaseTitleToolbar?>(
        "ua.telviro.ui.view.BaseTitleToolbar",
        true,
        "ua.telviro.ui.bnpl.FragmentScope",
        "provideTitleView"
    ), Provider<BaseTitleToolbar?> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    class ProvideBuyLandingControllerProvidesAdapter constructor(
        private val module: FragmentScope
    ) : ProvidesBinding<BuyLandingController>(
        "ua.telviro.ui.product.landing.BuyLandingController",
        true,
        "ua.telviro.ui.bnpl.FragmentScope",
        "provideBuyLandingController"
    ), Provider<BuyLandingController> {
        /**
         * Filled in by attach and read by getDependencies and get, so attach has to run first.
         */
        private lateinit var authController: Binding<AuthController>
        private lateinit var apiService: Binding<RestApi>
        private lateinit var basketController: Binding<BasketController>

        init {
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // Each request names FragmentScope as the requiring module. If the linker returns
            // null, attach returns at once and the later requests in this method are skipped, so
            // the remaining fields are still unset.
            authController = linker.requestBinding(
                "ua.telviro.data.auth.AuthController",
                FragmentScope::class.java,
                ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader
            ) as Binding<AuthController>? ?: return
            // The key carries the @Named("AuthRestApi") qualifier from the module method's
            // parameter, so an unqualified RestApi binding does not satisfy it.
            apiService = linker.requestBinding(
                "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
                FragmentScope::class.java,
                ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader
            ) as Binding<RestApi>? ?: return
            basketController = linker.requestBinding(
                "ua.telviro.data.basket.BasketController",
                FragmentScope::class.java,
                ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader
            ) as Binding<BasketController>? ?: return
        }

        /**
         * Reports all three as get-dependencies and nothing for members injection, since this
         * provider only passes values to a method.
         */
        override fun getDependencies(
            getBindings: MutableSet<Binding<*>>,
            injectMembersBindings: MutableSet<Binding<*>>
        ) {
            getBindings.add(authController)
            getBindings.add(apiService)
            getBindings.add(basketController)
        }

        override fun get(): BuyLandingController {
            // Argument order matches the method signature: auth controller, qualified API, basket
            // controller.
            return module.provideBuyLandingController(
                authController.get(),
                apiService.get(),
                basketController.get()
            )
        }
    }
}

/*
 * Registers the four provider methods of FragmentScopeWithoutToolbar with the dependency graph
 * under string keys, each wrapped in its own binding object. getBindings receives a module
 * instance and adds one adapter per key; each adapter keeps that instance and calls the matching
 * provide method from get. The two controller adapters must first be attached to a Linker, which
 * resolves their three upstream bindings into fields, before getDependencies or get are used. The
 * companion arrays name the fragments whose members are injected and the included
 * BaseFragmentScope.
 */
package ua.telviro.ui.black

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
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * A manager of modules and provides method overrides.
 */
class `FragmentScopeWithoutToolbar$$ModuleAdapter` : ModuleAdapter<FragmentScopeWithoutToolbar>(
    FragmentScopeWithoutToolbar::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
) {
    /**
     * Each key string must match, character for character, the key a consumer requests, such as
     * the fully qualified type text with its generic argument. A binding added under a different
     * spelling is not found by that lookup.
     */
    override fun getBindings(map: BindingsGroup, module: FragmentScopeWithoutToolbar) {
        map.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(
                module
            )
        )
        map.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(
                module
            )
        )
        map.contributeProvidesBinding(
            "ua.telviro.ui.product.BuyController",
            ProvideBuyControllerProvidesAdapter(
                module
            )
        )
        map.contributeProvidesBinding(
            "ua.telviro.ui.product.landing.BuyLandingController",
            ProvideBuyLandingControllerProvidesAdapter(
                module
            )
        )
    }

    class ProvideFragmentProvidesAdapter(
        private val module: FragmentScopeWithoutToolbar
    ) : ProvidesBinding<WeakReference<BaseFragment>>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
        true,
        "ua.telviro.ui.black.FragmentScopeWithoutToolbar",
        "provideFragment"
    ), Provider<WeakReference<BaseFragment>> {
        /**
         * The library flag stops this binding from being reported as unused when nothing in the
         * graph consumes it, which matches library = true on the module.
         */
        init {
            setLibrary(true)
        }

        /**
         * No attach step is needed, because provideFragment takes no arguments.
         */
        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    /**
     * The type is nullable because provideTitleView returns null, so consumers of BaseTitleToolbar
     * from this scope receive null.
     */
    class ProvideTitleViewProvidesAdapter(
        private val module: FragmentScopeWithoutToolbar
    ) : ProvidesBinding<BaseTitleToolbar?>(
        "ua.telviro.ui.view.BaseTitleToolbar",
        true,
        "ua.telviro.ui.black.FragmentScopeWithoutToolbar",
        "provideTitleView"
    ), Provider<BaseTitleToolbar?> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    /**
     * Binding for BuyController; it depends on three other bindings that attach resolves into the
     * fields below.
     */
    class ProvideBuyControllerProvidesAdapter(
        private val module: FragmentScopeWithoutToolbar
    ) : ProvidesBinding<BuyController?>(
        "ua.telviro.ui.product.BuyController",
        true,
        "ua.telviro.ui.black.FragmentScopeWithoutToolbar",
        "provideBuyController"
    ), Provider<BuyController?> {
        /**
         * These are set in attach, and reading them earlier throws because they are lateinit.
         */
        private lateinit var authController: Binding<AuthController>
        private lateinit var basketController: Binding<BasketController>
        private lateinit var apiService: Binding<RestApi>

        init {
            setLibrary(true)
        }

        /**
         * Requests each dependency by key from the linker, passing the module class as the
         * requester and this class's loader. If a request yields null, the elvis operator returns
         * early and the keys after it are not requested in this pass.
         */
        override fun attach(linker: Linker) {
            authController = linker.requestBinding(
                "ua.telviro.data.auth.AuthController",
                FragmentScopeWithoutToolbar::class.java,
                ProvideBuyControllerProvidesAdapter::class.java.classLoader
            ) as Binding<AuthController>? ?: return
            basketController = linker.requestBinding(
                "ua.telviro.data.basket.BasketController",
                FragmentScopeWithoutToolbar::class.java,
                ProvideBuyControllerProvidesAdapter::class.java.classLoader
            ) as Binding<BasketController>? ?: return
            // The key carries the @Named qualifier prefix, so it resolves the RestApi bound under
            // the name AuthRestApi, matching the annotated parameter of provideBuyController.
            apiService = linker.requestBinding(
                "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
                FragmentScopeWithoutToolbar::class.java,
                ProvideBuyControllerProvidesAdapter::class.java.classLoader
            ) as Binding<RestApi>? ?: return
        }

        /**
         * Reports the three resolved bindings so the graph can check and link them.
         * injectMembersBindings stays empty because a provides method injects no members.
         */
        override fun getDependencies(
            getBindings: MutableSet<Binding<*>>,
            injectMembersBindings: MutableSet<Binding<*>>
        ) {
            getBindings.add(authController)
            getBindings.add(basketController)
            getBindings.add(apiService)
        }

        /**
         * The argument order follows provideBuyController's parameters: auth, basket, then api.
         */
        override fun get(): BuyController? {
            return module.provideBuyController(
                authController.get(), basketController.get(), apiService.get()
            )
        }
    }

    /**
     * Same shape as the BuyController adapter, but its fields and arguments follow
     * provideBuyLandingController's parameter order: auth, api, basket.
     */
    class ProvideBuyLandingControllerProvidesAdapter(
        private val module: FragmentScopeWithoutToolbar
    ) : ProvidesBinding<BuyLandingController?>(
        "ua.telviro.ui.product.landing.BuyLandingController",
        true,
        "ua.telviro.ui.black.FragmentScopeWithoutToolbar",
        "provideBuyLandingController"
    ), Provider<BuyLandingController?> {
        private lateinit var authController: Binding<AuthController>
        private lateinit var apiService: Binding<RestApi>
        private lateinit var basketController: Binding<BasketController>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            authController = linker.requestBinding(
                "ua.telviro.data.auth.AuthController",
                FragmentScopeWithoutToolbar::class.java,
                ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader
            ) as Binding<AuthController>? ?: return
            apiService = linker.requestBinding(
                "@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi",
                FragmentScopeWithoutToolbar::class.java,
                ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader
            ) as Binding<RestApi>? ?: return
            basketController = linker.requestBinding(
                "ua.telviro.data.basket.BasketController",
                FragmentScopeWithoutToolbar::class.java,
                ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader
            ) as Binding<BasketController>? ?: return
        }

        override fun getDependencies(
            getBindings: MutableSet<Binding<*>>,
            injectMembersBindings: MutableSet<Binding<*>>
        ) {
            getBindings.add(authController)
            getBindings.add(apiService)
            getBindings.add(basketController)
        }

        /**
         * Here api comes second and basket third. Passing them in the BuyController order would
         * not compile, since the two types differ.
         */
        override fun get(): BuyLandingController? {
            return module.provideBuyLandingController(
                authController.get(), apiService.get(), basketController.get()
            )
        }
    }

    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.black.BlackInfoFragment",
            "members/ua.telviro.ui.black.annual.BlackAnnualSuccessFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * Including BaseFragmentScope merges its bindings into any graph built with this module.
         */
        private val INCLUDES = arrayOf<Class<*>>(
            BaseFragmentScope::class.java
        )
    }
}

/*
 * Registers FragmentScope's four provider methods with Dagger 1's linker under string keys.
 * getBindings contributes one ProvidesBinding per method, and each adapter's get calls the
 * matching module method. The two controller adapters also have dependencies. The linker first
 * calls attach, where they request bindings for AuthController, BasketController and the named
 * RestApi. It then calls getDependencies to collect them. Only after that may get run, since get
 * dereferences the fields that attach filled.
 */
package ua.telviro.ui.help.fragments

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

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope> {
    companion object {
        /**
         * Keys prefixed "members/" name the types whose fields this module may inject; they match
         * the injects list on FragmentScope.
         */
        private val INJECTS = arrayOf<String>("members/ua.telviro.ui.help.fragments.HelpFragment", "members/ua.telviro.ui.help.fragments.HelpWebFragment", "members/ua.telviro.ui.help.support.SupportFragment")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java!!)
    }

    /**
     * Arguments follow the annotation: no static injections, overrides false, BaseFragmentScope
     * included, complete false, library true.
     */
    constructor() : super(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    }
    override fun getBindings(map: BindingsGroup, module: FragmentScope) {
        // Each key must equal the exact type string, generic arguments included, that an injection
        // site requests, or the request will not find this binding.
        map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.product.BuyController", ProvideBuyControllerProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.product.landing.BuyLandingController", ProvideBuyLandingControllerProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.help.fragments.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {
        init {
            // As a library binding it may stay unused without the graph reporting an error.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.help.fragments.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    class ProvideBuyControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyController>("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.help.fragments.FragmentScope", "provideBuyController"), Provider<BuyController> {
        /**
         * Each stays null until attach assigns it.
         */
        private var authController: Binding<AuthController>? = null
        private var basketController: Binding<BasketController>? = null
        private var apiService: Binding<RestApi>? = null
        init {
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // When requestBinding returns null the dependency is not linked yet; the early return
            // skips the remaining requests, and the linker calls attach again later.
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java!!.getClassLoader()) as Binding<AuthController>? ?: return
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java!!.getClassLoader()) as Binding<BasketController>? ?: return
            // The key carries the @Named qualifier, so only the RestApi bound as AuthRestApi
            // matches, not the unqualified one that HelpBaseFragment injects.
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java!!.getClassLoader()) as Binding<RestApi>? ?: return
        }

        /**
         * Listed under getBindings because they are arguments to the provider method, not field
         * injections.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController!!)
            getBindings.add(basketController!!)
            getBindings.add(apiService!!)
        }

        override fun get(): BuyController {
            // Each call fetches the current instances from the dependency bindings and passes them
            // in the provider method's parameter order.
            return module.provideBuyController(authController!!.get(), basketController!!.get(), apiService!!.get())
        }
    }

    /**
     * Same scheme as the adapter above, but fields, requests and arguments follow this provider
     * method's order, with RestApi second and BasketController last.
     */
    class ProvideBuyLandingControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyLandingController>("ua.telviro.ui.product.landing.BuyLandingController", true, "ua.telviro.ui.help.fragments.FragmentScope", "provideBuyLandingController"), Provider<BuyLandingController> {
        private var authController: Binding<AuthController>? = null
        private var apiService: Binding<RestApi>? = null
        private var basketController: Binding<BasketController>? = null
        init {
            setLibrary(true)
        }

        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java!!.getClassLoader()) as Binding<AuthController>? ?: return
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java!!.getClassLoader()) as Binding<RestApi>? ?: return
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java!!.getClassLoader()) as Binding<BasketController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController!!)
            getBindings.add(apiService!!)
            getBindings.add(basketController!!)
        }

        override fun get(): BuyLandingController {
            return module.provideBuyLandingController(authController!!.get(), apiService!!.get(), basketController!!.get())
        }
    }
}

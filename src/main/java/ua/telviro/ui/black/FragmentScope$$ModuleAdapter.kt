/*
 * Registers FragmentScope's five provider methods with a Dagger 1 object graph, each under the
 * string key of its return type. getBindings hands one ProvidesBinding per method to the graph.
 * The linker then calls attach on each binding, which looks up its dependency keys.
 * getDependencies reports those bindings, and get() resolves them and calls the matching
 * FragmentScope method. The companion arrays tell the graph which fragments it may inject and
 * which module it includes.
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

@Suppress("UNCHECKED_CAST")
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
        FragmentScope::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        true
) {
    /**
     * Keys are the fully qualified type names. The same module instance is captured by every
     * adapter, so all provider calls go to one FragmentScope.
     */
    override fun getBindings(graph: BindingsGroup, module: FragmentScope) {
        graph.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.main.BaseFragment", ProvideBaseFragmentProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.product.BuyController", ProvideBuyControllerProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.product.landing.BuyLandingController", ProvideBuyLandingControllerProvidesAdapter(module))
    }

    /**
     * A {@code \@Provides} method binding for {@link ua.telviro.ui.black.FragmentScope#provideFragment()}.
     */
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.black.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {
        init {
            setLibrary(true)
        }

        /**
         * Has no dependencies, so there is no attach or getDependencies override. The returned
         * reference is rebuilt from the module's own weak reference.
         */
        override fun get(): WeakReference<BaseFragment> = module.provideFragment()

    }

    /**
     * A {@code \@Provides} method binding for {@link ua.telviro.ui.black.FragmentScope#provideBaseFragment()}.
     */
    class ProvideBaseFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseFragment?>("ua.telviro.ui.main.BaseFragment", true, "ua.telviro.ui.black.FragmentScope", "provideBaseFragment"), Provider<BaseFragment?> {
        init {
            setLibrary(true)
        }

        /**
         * Typed nullable because the module returns null once the weakly held fragment has been
         * collected.
         */
        override fun get(): BaseFragment? = module.provideBaseFragment()

    }

    /**
     * A {@code \@Provides} method binding for {@link ua.telviro.ui.black.FragmentScope#provideTitleView()}.
     */
    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.black.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar = module.provideTitleView()

    }

    /**
     * A {@code \@Provides} method binding for {@link ua.telviro.ui.black.FragmentScope#provideBuyController(ua.telviro.data.auth.AuthController,ua.telviro.data.basket.BasketController,ua.telviro.data.rest.RestApi)}.
     */
    class ProvideBuyControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyController>("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.black.FragmentScope", "provideBuyController"), Provider<BuyController> {
        /**
         * Filled in by attach and read by getDependencies and get, so attach must complete before
         * either of them runs.
         */
        private lateinit var authController: Binding<AuthController>
        private lateinit var basketController: Binding<BasketController>
        private lateinit var apiService: Binding<RestApi>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // If a lookup returns null, the early return leaves the later fields unassigned.
            // Reading them then throws UninitializedPropertyAccessException.
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<AuthController>? ?: return
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<BasketController>? ?: return
            // The key carries the @Named qualifier as a prefix, so this resolves only the RestApi
            // bound under the name AuthRestApi, not an unqualified one.
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
        }

        /**
         * All three go into getBindings because they are provider arguments. injectMembersBindings
         * stays empty since no fields are injected.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController)
            getBindings.add(basketController)
            getBindings.add(apiService)
        }

        /**
         * Arguments are passed in the module method's parameter order (auth, basket, api), which
         * differs from the landing adapter.
         */
        override fun get(): BuyController = module.provideBuyController(authController.get(), basketController.get(), apiService.get())

    }

    /**
     * A {@code \@Provides} method binding for {@link ua.telviro.ui.black.FragmentScope#provideBuyLandingController(ua.telviro.data.auth.AuthController,ua.telviro.data.rest.RestApi,ua.telviro.data.basket.BasketController)}.
     */
    class ProvideBuyLandingControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyLandingController>("ua.telviro.ui.product.landing.BuyLandingController", true, "ua.telviro.ui.black.FragmentScope", "provideBuyLandingController"), Provider<BuyLandingController> {
        private lateinit var authController: Binding<AuthController>
        private lateinit var apiService: Binding<RestApi>
        private lateinit var basketController: Binding<BasketController>

        init {
            setLibrary(true)
        }

        /**
         * Lookup order follows provideBuyLandingController's parameters (auth, api, basket), with
         * the same early-return rule as the BuyController adapter.
         */
        override fun attach(linker: Linker) {
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<AuthController>? ?: return
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<BasketController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController)
            getBindings.add(apiService)
            getBindings.add(basketController)
        }

        /**
         * Each dependency is resolved through its own binding on every call. Reuse comes from the
         * singleton flag, not from caching here.
         */
        override fun get(): BuyLandingController = module.provideBuyLandingController(authController.get(), apiService.get(), basketController.get())

    }

    companion object {
        /**
         * The "members/" prefix marks member-injection keys for the eight fragments listed in
         * FragmentScope's injects array, in the same order.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.black.BlackSuccessFragment", "members/ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment", "members/ua.telviro.ui.black.cancel.statistics.BlackStatisticsFragment", "members/ua.telviro.ui.black.cancel.unsubscribe.BlackThanksGivingFragment", "members/ua.telviro.ui.black.cancel.CancelBlackSuccessFragment", "members/ua.telviro.ui.black.cancel.BlackGeneralBenefitsFragment", "members/ua.telviro.ui.black.BlackFragment", "members/ua.telviro.ui.black.BlackDetailsFragment")

        /**
         * Pulls BaseFragmentScope's bindings into any graph that uses this module.
         */
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)

        /**
         * Empty: the module requests no static-field injection.
         */
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    }
}

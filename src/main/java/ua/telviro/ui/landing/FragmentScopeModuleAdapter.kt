/*
 * Registers every FragmentScope provider with a Dagger 1 BindingsGroup, using one nested
 * ProvidesBinding per provider method, each keyed by a string. getBindings hands all adapters to
 * the graph. For adapters that take parameters, the linker calls attach, which looks up each input
 * binding by its key and stores it in a lateinit field. getDependencies then reports those fields,
 * and get() reads a value from each field and calls the matching module method. The companion
 * arrays repeat the module annotation's injects and includes lists in the string and class form
 * the ModuleAdapter constructor takes.
 */
package ua.telviro.ui.landing

import android.app.Application
import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.ui.view.TitleToolbarWhite

// Dagger 1 adapter for FragmentScope; Dagger finds it at runtime by its class name.
class `FragmentScope$$ModuleAdapter`
    : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    // Each key must match, character for character, what injection sites request. A key is the
    // fully qualified type name, with any qualifier written before a slash. The two
    // provideTitleView overloads end up under separate keys because their return types differ.
    override fun getBindings(graph: BindingsGroup, module: FragmentScope) {
        graph.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", ProvideTitleViewProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter2(module))
        graph.contributeProvidesBinding("ua.telviro.ui.landing.loader.LandingLoader", ProvideLandingLoaderProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.products.filter.controller.FilterController", ProvideFilterControllerProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbarWhite", ProvideWhiteTitleViewProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.product.BuyController", ProvideBuyControllerProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.product.landing.BuyLandingController", ProvideBuyLandingControllerProvidesAdapter(module))
        graph.contributeProvidesBinding("@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener", ProvideRecyclerListenerProvidesAdapter(module))
        graph.contributeProvidesBinding("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController", ProvideSwipeControllerProvidesAdapter(module))
    }

    // This adapter takes no parameters, so it needs no attach or getDependencies. The true passed
    // to ProvidesBinding marks it as a singleton, matching @Singleton on the module method.
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.landing.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            // setLibrary(true) marks the binding as library, so it is not reported as unused when
            // the graph is validated; this matches library = true on the module.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideFilterControllerProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<FilterController>("ua.telviro.ui.products.filter.controller.FilterController", true, "ua.telviro.ui.landing.FragmentScope", "provideFilterController"), Provider<FilterController> {

        /**
         * These fields are filled only by attach, and reading them before a complete attach throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: Binding<Application>
        private lateinit var restApi: Binding<RestApi>
        private lateinit var profileController: Binding<ProfileController>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // When requestBinding returns null, the ?: return leaves this field and the later ones
            // unset. A later attach must therefore finish before get() or getDependencies runs.
            this.application = linker.requestBinding("android.app.Application", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<Application>? ?: return
            this.restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<RestApi>? ?: return
            this.profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<ProfileController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // This reports the three inputs so the linker can link and check them.
            // injectMembersBindings is left untouched because nothing here is members-injected.
            getBindings.add(this.application)
            getBindings.add(this.restApi)
            getBindings.add(this.profileController)
        }

        override fun get(): FilterController {
            // Each dependency binding supplies its current value, and the module method then
            // constructs the FilterController from them.
            return module.provideFilterController(application.get(), restApi.get(), profileController.get())
        }
    }

    class ProvideLandingLoaderProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<LandingLoader>("ua.telviro.ui.landing.loader.LandingLoader", true, "ua.telviro.ui.landing.FragmentScope", "provideLandingLoader"), Provider<LandingLoader> {

        private lateinit var restApi: Binding<RestApi>
        private lateinit var authController: Binding<AuthController>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // The same early-return rule applies as in the filter adapter: if the RestApi lookup
            // yields null, authController stays unset.
            this.restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<RestApi>? ?: return
            this.authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<AuthController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(this.restApi)
            getBindings.add(this.authController)
        }

        override fun get(): LandingLoader {
            return module.provideLandingLoader(restApi.get(), authController.get())
        }
    }

    // The key carries the ForSwipe qualifier, so only injection sites annotated with @ForSwipe
    // receive this listener.
    class ProvideRecyclerListenerProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<SwipeToRefreshModule.OnRecyclerScrollListener>("@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener", true, "ua.telviro.ui.landing.FragmentScope", "provideRecyclerListener"), Provider<SwipeToRefreshModule.OnRecyclerScrollListener> {

        init {
            setLibrary(true)
        }

        override fun get(): SwipeToRefreshModule.OnRecyclerScrollListener {
            return module.provideRecyclerListener()
        }
    }

    class ProvideSwipeControllerProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<SimpleRefreshModule.RefreshController>("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController", true, "ua.telviro.ui.landing.FragmentScope", "provideSwipeController"), Provider<SimpleRefreshModule.RefreshController> {

        init {
            setLibrary(true)
        }

        /**
         * The return type is nullable even though the Provider type argument is not, so the
         * module's null passes straight through to whoever asks for a RefreshController.
         */
        override fun get(): SimpleRefreshModule.RefreshController? {
            return module.provideSwipeController()
        }
    }

    // This builds the toolbar directly from the module; the BaseTitleToolbar adapter below reads
    // this binding rather than building a second toolbar.
    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<TitleToolbar>("ua.telviro.ui.view.TitleToolbar", true, "ua.telviro.ui.landing.FragmentScope", "provideTitleView"), Provider<TitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): TitleToolbar {
            return module.provideTitleView()
        }
    }

    class ProvideTitleViewProvidesAdapter2(private val module: FragmentScope)
        : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.landing.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        private lateinit var titleToolbar: Binding<TitleToolbar>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // It depends on the TitleToolbar key, so the BaseTitleToolbar it yields is the same
            // object that the TitleToolbar binding yields.
            this.titleToolbar = linker.requestBinding("ua.telviro.ui.view.TitleToolbar", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<TitleToolbar>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(this.titleToolbar)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView(titleToolbar.get())
        }
    }

    class ProvideWhiteTitleViewProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<TitleToolbarWhite>("ua.telviro.ui.view.TitleToolbarWhite", true, "ua.telviro.ui.landing.FragmentScope", "provideWhiteTitleView"), Provider<TitleToolbarWhite> {

        init {
            setLibrary(true)
        }

        /**
         * provideWhiteTitleView throws if the fragment has been collected before this value is
         * first requested.
         */
        override fun get(): TitleToolbarWhite {
            return module.provideWhiteTitleView()
        }
    }

    class ProvideBuyControllerProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<BuyController>("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.landing.FragmentScope", "provideBuyController"), Provider<BuyController> {

        private lateinit var authController: Binding<AuthController>
        private lateinit var basketController: Binding<BasketController>
        private lateinit var apiService: Binding<RestApi>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<AuthController>? ?: return
            this.basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<BasketController>? ?: return
            // The Named qualifier is written into the key as
            // @javax.inject.Named(value=AuthRestApi)/ followed by the type. Any other spelling
            // would look up a different binding.
            this.apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<RestApi>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(this.authController)
            getBindings.add(this.basketController)
            getBindings.add(this.apiService)
        }

        override fun get(): BuyController {
            // Arguments go in the method's parameter order: auth, then basket, then api.
            return module.provideBuyController(authController.get(), basketController.get(), apiService.get())
        }
    }

    class ProvideBuyLandingControllerProvidesAdapter(private val module: FragmentScope)
        : ProvidesBinding<BuyLandingController>("ua.telviro.ui.product.landing.BuyLandingController", true, "ua.telviro.ui.landing.FragmentScope", "provideBuyLandingController"), Provider<BuyLandingController> {

        private lateinit var authController: Binding<AuthController>
        private lateinit var apiService: Binding<RestApi>
        private lateinit var basketController: Binding<BasketController>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<AuthController>? ?: return
            // Lookups follow this method's parameter order, api before basket. A null at this step
            // therefore leaves both apiService and basketController unset.
            this.apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<RestApi>? ?: return
            this.basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, javaClass.getClassLoader()) as Binding<BasketController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(this.authController)
            getBindings.add(this.apiService)
            getBindings.add(this.basketController)
        }

        override fun get(): BuyLandingController {
            // The argument order here is auth, api, basket, which differs from BuyController's, so
            // the two adapters are not interchangeable.
            return module.provideBuyLandingController(authController.get(), apiService.get(), basketController.get())
        }
    }

    companion object {

        /**
         * Each members/ key names members injection for one of the six landing fragments listed in
         * the module's injects.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.landing.LandingFragment", "members/ua.telviro.ui.landing.BrandLandingFragment", "members/ua.telviro.ui.landing.SupplierLandingFragment", "members/ua.telviro.ui.landing.OfferLandingFragment", "members/ua.telviro.ui.landing.SeoTagLandingFragment", "members/ua.telviro.ui.campaigns.landing.CampaignLandingFragment")
        /**
         * This points the graph at BaseFragmentScope, matching includes on the module.
         */
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
        /**
         * The module declares no static injections, so this array is empty.
         */
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    }
}

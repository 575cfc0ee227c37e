/*
 * Registers FragmentScope's ten provider methods with Dagger's runtime graph, each under the
 * string key a consumer will request. getBindings builds one nested ProvidesBinding per method,
 * and every binding gets the same module instance, so all of them read the same fragment
 * reference. Bindings whose method takes parameters look those up in attach through the Linker,
 * report them in getDependencies, and read their values in get. Because their fields are lateinit,
 * attach must have assigned them before get or getDependencies runs. The superclass call passes
 * overrides true, complete false and library true, matching FragmentScope's @Module annotation.
 */
package ua.telviro.ui.products

import android.app.Application
import com.google.gson.Gson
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
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar

// Dagger looks this adapter up by the module's class name plus "$$ModuleAdapter"
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {
    /**
     * Each key repeats the one given to the matching adapter's superclass constructor, and all ten
     * adapters receive the same module object.
     */
    override fun getBindings(
        bindings: BindingsGroup,
        `object`: FragmentScope) {
        // The key names only WeakReference<BaseFragment>. Requests with any other type argument
        // will not resolve here.
        bindings.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(`object`))
        // Unqualified key, so a plain request for BaseFragment resolves to provideBaseFragment,
        // which can yield null once the fragment is gone.
        bindings.contributeProvidesBinding("ua.telviro.ui.main.BaseFragment", ProvideBaseFragmentProvidesAdapter(`object`))
        // The binding is declared nullable, so providing null is accepted when the key is
        // requested.
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(`object`))
        // TitleToolbar gets its own key, although its adapter takes the value from the
        // BaseTitleToolbar binding registered just above.
        bindings.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", ProvideTitleToolbarProvidesAdapter(`object`))
        // FilterController and ProductListInitializer both depend on the unqualified RestApi key,
        // which no adapter in this module provides.
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.products.filter.controller.FilterController",
            ProvideFilterControllerProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.products.ProductListInitializer",
            ProvideProductListInitializerProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.product.BuyController",
            ProvideBuyControllerProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.product.landing.BuyLandingController",
            ProvideBuyLandingControllerProvidesAdapter(`object`))
        // Nested classes use '$' in the key, so "SwipeToRefreshModule$ForSwipe" must keep the
        // escaped dollar sign.
        bindings.contributeProvidesBinding(
            "@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener",
            ProvideRecyclerListenerProvidesAdapter(`object`))
        // Unlike the key above it, this one has no qualifier prefix, so it answers plain requests
        // for RefreshController, and its provider returns null.
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController",
            ProvideSwipeControllerProvidesAdapter(`object`))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.products.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            // Library bindings are excluded from unused-binding checks, consistent with library =
            // true on the module.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            // The module wraps whatever its own reference still holds in a new WeakReference, so a
            // collected fragment yields a reference to null rather than an exception.
            return module.provideFragment()
        }
    }

    /**
     * The type argument is nullable because provideBaseFragment returns the weakly held fragment,
     * which is null after collection.
     */
    class ProvideBaseFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseFragment?>("ua.telviro.ui.main.BaseFragment", true, "ua.telviro.ui.products.FragmentScope", "provideBaseFragment"), Provider<BaseFragment?> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseFragment? = module.provideBaseFragment()

    }

    /**
     * Nullable binding: the module returns a toolbar only when the fragment is a
     * ProductListFragment, and null otherwise or once the fragment is collected.
     */
    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar?>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.products.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar?> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    /**
     * Depends on another binding of this same module. It asks the Linker for the BaseTitleToolbar
     * key and hands that value to provideTitleToolbar.
     */
    class ProvideTitleToolbarProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<TitleToolbar?>("ua.telviro.ui.view.TitleToolbar", true, "ua.telviro.ui.products.FragmentScope", "provideTitleToolbar"), Provider<TitleToolbar?> {
        private lateinit var titleView: Binding<BaseTitleToolbar?>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Requests the key contributed in getBindings, so the toolbar passed on comes from
            // provideTitleView. A null binding ends attach through ?: return and leaves the field
            // unassigned.
            titleView = linker.requestBinding("ua.telviro.ui.view.BaseTitleToolbar", FragmentScope::class.java, ProvideTitleToolbarProvidesAdapter::class.java.classLoader) as Binding<BaseTitleToolbar?>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // The toolbar binding is the only dependency reported, matching the single parameter
            // of provideTitleToolbar.
            getBindings.add(titleView)
        }

        /**
         * titleView.get() may return null. provideTitleToolbar casts with as TitleToolbar?, so
         * null passes through, while a non-TitleToolbar value would throw ClassCastException.
         */
        override fun get(): TitleToolbar? = module.provideTitleToolbar(titleView.get())

    }

    /**
     * Needs Application, RestApi and ProfileController, all under unqualified keys that this
     * module does not provide itself.
     */
    class ProvideFilterControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<FilterController>("ua.telviro.ui.products.filter.controller.FilterController", true, "ua.telviro.ui.products.FragmentScope", "provideFilterController"), Provider<FilterController> {
        private lateinit var application: Binding<Application>
        private lateinit var restApi: Binding<RestApi>
        private lateinit var profileController: Binding<ProfileController>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // Each requestBinding that returns null ends attach at once through ?: return, so the
            // fields further down stay unassigned. For example, a null RestApi binding leaves both
            // restApi and profileController unset.
            application = linker.requestBinding("android.app.Application", FragmentScope::class.java, ProvideFilterControllerProvidesAdapter::class.java.classLoader) as Binding<Application>? ?: return
            restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideFilterControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
            profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", FragmentScope::class.java, ProvideFilterControllerProvidesAdapter::class.java.classLoader) as Binding<ProfileController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // The three dependencies are reported in the same order in which attach requests them.
            getBindings.add(application)
            getBindings.add(restApi)
            getBindings.add(profileController)
        }

        override fun get(): FilterController {
            // The arguments must follow the parameter order of provideFilterController:
            // application, restApi, profileController.
            return module.provideFilterController(application.get(), restApi.get(), profileController.get())
        }

    }

    /**
     * Resolves the unqualified RestApi and the Gson binding, both of which come from outside this
     * module.
     */
    class ProvideProductListInitializerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<ProductListInitializer>("ua.telviro.ui.products.ProductListInitializer", true, "ua.telviro.ui.products.FragmentScope", "provideProductListInitializer"), Provider<ProductListInitializer> {
        private lateinit var restApi: Binding<RestApi>
        private lateinit var gson: Binding<Gson>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideProductListInitializerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
            // The same early-return rule applies here: a null RestApi binding leaves gson
            // unassigned.
            gson = linker.requestBinding("com.google.gson.Gson", FragmentScope::class.java, ProvideProductListInitializerProvidesAdapter::class.java.classLoader) as Binding<Gson>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(restApi)
            getBindings.add(gson)
        }

        override fun get(): ProductListInitializer {
            return module.provideProductListInitializer(restApi.get(), gson.get())
        }

    }

    /**
     * Needs AuthController, BasketController and the AuthRestApi-qualified RestApi.
     */
    class ProvideBuyControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyController>("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.products.FragmentScope", "provideBuyController"), Provider<BuyController> {
        private lateinit var authController: Binding<AuthController>
        private lateinit var basketController: Binding<BasketController>
        private lateinit var apiService: Binding<RestApi>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // The request order decides which fields an early return leaves unset: a null
            // AuthController binding leaves all three unassigned.
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<AuthController>? ?: return
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<BasketController>? ?: return
            // Uses the "AuthRestApi"-qualified RestApi, not the unqualified one that
            // FilterController and ProductListInitializer receive.
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController)
            getBindings.add(basketController)
            getBindings.add(apiService)
        }

        override fun get(): BuyController {
            // The arguments follow provideBuyController's order: auth, basket, then the qualified
            // service.
            return module.provideBuyController(authController.get(), basketController.get(), apiService.get())
        }

    }

    /**
     * Same three dependencies as the BuyController adapter, requested in a different order.
     */
    class ProvideBuyLandingControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyLandingController>("ua.telviro.ui.product.landing.BuyLandingController", true, "ua.telviro.ui.products.FragmentScope", "provideBuyLandingController"), Provider<BuyLandingController> {
        private lateinit var authController: Binding<AuthController>
        private lateinit var apiService: Binding<RestApi>
        private lateinit var basketController: Binding<BasketController>

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<AuthController>? ?: return
            // Same qualified key as in the BuyController adapter, so both controllers get the same
            // authenticated RestApi.
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
            // Requested last here, so a null result for either earlier key leaves basketController
            // unassigned.
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<BasketController>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController)
            getBindings.add(apiService)
            getBindings.add(basketController)
        }

        override fun get(): BuyLandingController {
            // The argument order differs from BuyController's: auth, api, basket, matching
            // provideBuyLandingController's signature.
            return module.provideBuyLandingController(authController.get(), apiService.get(), basketController.get())
        }

    }

    class ProvideRecyclerListenerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<SwipeToRefreshModule.OnRecyclerScrollListener>("@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener", true, "ua.telviro.ui.products.FragmentScope", "provideRecyclerListener"), Provider<SwipeToRefreshModule.OnRecyclerScrollListener> {

        init {
            setLibrary(true)
        }

        override fun get(): SwipeToRefreshModule.OnRecyclerScrollListener {
            // The module builds a new listener on every call. The true singleton flag passed to
            // the superclass is what marks this binding as shared.
            return module.provideRecyclerListener()
        }
    }

    /**
     * Nullable because provideSwipeController always returns null, so any consumer of
     * RefreshController receives null.
     */
    class ProvideSwipeControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<SimpleRefreshModule.RefreshController?>("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController", true, "ua.telviro.ui.products.FragmentScope", "provideSwipeController"), Provider<SimpleRefreshModule.RefreshController?> {

        init {
            setLibrary(true)
        }

        override fun get(): SimpleRefreshModule.RefreshController? {
            return module.provideSwipeController()
        }
    }

    companion object {
        /**
         * One key for each fragment in the annotation's injects list, four in all.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.products.NewProductListFragment",
                "members/ua.telviro.ui.products.RecentProductsFragment",
                "members/ua.telviro.ui.products.related.RelatedProductsFragment",
                "members/ua.telviro.ui.products.ProductListFragment")
        /**
         * An empty array means this module performs no static injections.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        /**
         * BaseFragmentScope is included, so its bindings join this module's in the same graph.
         */
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }
}

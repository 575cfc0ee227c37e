/*
 * Exposes FragmentScope to Dagger's runtime. The adapter declares the same flags, injects list and
 * includes as the module's annotation, and contributes six provider bindings, one for each
 * @Provides method. Each binding names its key, a singleton flag and the module method, and it
 * calls that method in get. The filter and buy bindings also request their dependencies in attach,
 * list them in getDependencies and cast the resolved values in get; the other four need nothing
 * from the graph.
 */
package ua.telviro.ui.basket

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
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar

// Dagger looks this adapter up by the module's class name plus "$$ModuleAdapter"
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {
    /**
     * Keys are the type name, with $ for nested classes and generic arguments in angle brackets.
     * Where the provider method is qualified, the annotation comes first, followed by a slash.
     * Each key must match exactly the key that a consumer requests.
     */
    override fun getBindings(
        bindings: BindingsGroup,
        `object`: FragmentScope) {
        bindings.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(SWIPE, ProvideSwipeControllerProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(FILTER, ProvideFilterControllerProvidesAdapter(`object`))
        // SCROLL carries the ForSwipe qualifier, so only injections annotated @ForSwipe receive
        // this listener.
        bindings.contributeProvidesBinding(SCROLL, ProvideRecyclerListenerProvidesAdapter(`object`))
        bindings.contributeProvidesBinding(BUY, ProvideBuyControllerProvidesAdapter(`object`))
    }

    /**
     * The type argument is nullable because provideSwipeController returns null, and get passes
     * that null straight through.
     */
    class ProvideSwipeControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<SimpleRefreshModule.RefreshController?>(SWIPE, true, "ua.telviro.ui.basket.FragmentScope", "provideSwipeController") {
        init { setLibrary(true) }
        override fun get(): SimpleRefreshModule.RefreshController? = module.provideSwipeController()
    }

    class ProvideRecyclerListenerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<SwipeToRefreshModule.OnRecyclerScrollListener>(SCROLL, true, "ua.telviro.ui.basket.FragmentScope", "provideRecyclerListener") {
        init { setLibrary(true) }
        override fun get(): SwipeToRefreshModule.OnRecyclerScrollListener = module.provideRecyclerListener()
    }

    class ProvideFilterControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<FilterController>(FILTER, true, "ua.telviro.ui.basket.FragmentScope", "provideFilterController") {
        /**
         * These fields are untyped and null until attach assigns them. getDependencies and get use
         * !!, so calling either one before attach throws NullPointerException.
         */
        private var application: Binding<*>? = null
        private var restApi: Binding<*>? = null
        private var profileController: Binding<*>? = null
        init { setLibrary(true) }
        override fun attach(linker: Linker) {
            application = linker.requestBinding("android.app.Application", FragmentScope::class.java, javaClass.classLoader)
            restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.classLoader)
            profileController = linker.requestBinding("ua.telviro.data.profile.ProfileController", FragmentScope::class.java, javaClass.classLoader)
        }
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            // Reporting the three bindings lets the graph check that Application, RestApi and
            // ProfileController are all bound before this provider is used.
            getBindings.add(application!!); getBindings.add(restApi!!); getBindings.add(profileController!!)
        }
        /**
         * Each resolved value is cast to the parameter type. The casts hold because the keys
         * requested in attach name those same types.
         */
        override fun get(): FilterController = module.provideFilterController(application!!.get() as Application, restApi!!.get() as RestApi, profileController!!.get() as ProfileController)
    }

    class ProvideBuyControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyController>(BUY, true, "ua.telviro.ui.basket.FragmentScope", "provideBuyController") {
        private var authController: Binding<*>? = null
        private var basketController: Binding<*>? = null
        private var apiService: Binding<*>? = null
        init { setLibrary(true) }
        override fun attach(linker: Linker) {
            authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, javaClass.classLoader)
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, javaClass.classLoader)
            // The Named qualifier selects the AuthRestApi variant of RestApi, not the unqualified
            // RestApi that the filter binding requests.
            apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, javaClass.classLoader)
        }
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(authController!!); getBindings.add(basketController!!); getBindings.add(apiService!!)
        }
        /**
         * The argument order must match provideBuyController: AuthController, then
         * BasketController, then the AuthRestApi-named RestApi.
         */
        override fun get(): BuyController = module.provideBuyController(authController!!.get() as AuthController, basketController!!.get() as BasketController, apiService!!.get() as RestApi)
    }

    /**
     * There is no attach override here, because provideFragment takes no arguments and so this
     * binding depends on nothing in the graph.
     */
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.basket.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar?>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.basket.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar?> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    companion object {
        /**
         * The members/ prefix marks members-injection keys, which lets these four fragments be
         * injected from a graph that includes this module.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.basket.NewBasketFragment",
                "members/ua.telviro.ui.basket.MultiBasketFragment",
                "members/ua.telviro.ui.basket.BasketFragment",
                "members/ua.telviro.ui.basket.BasketListFragment")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        /**
         * This must match the annotation's includes, so that BaseFragmentScope's bindings load
         * alongside these.
         */
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
        /**
         * Without the escaped dollar, Kotlin would read $RefreshController as a string template.
         * The key needs the literal dollar of a nested class name.
         */
        private const val SWIPE = "ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController"
        private const val FILTER = "ua.telviro.ui.products.filter.controller.FilterController"
        private const val SCROLL = "@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener"
        private const val BUY = "ua.telviro.ui.product.BuyController"
    }
}

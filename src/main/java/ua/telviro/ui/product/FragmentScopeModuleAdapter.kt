/*
 * Registers each FragmentScope provider method with a Dagger 1 object graph. getBindings adds one
 * ProvidesBinding per method under a string key. The Linker then calls attach on bindings that
 * have inputs, getDependencies to learn what they need, and get to produce a value by calling the
 * module method. INJECTS, INCLUDES and the constructor flags mirror the @Module annotation on
 * FragmentScope, so a change to one must be repeated in the other.
 */
package ua.telviro.ui.product

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar

/**
 * Constructor arguments are the module class, injectable keys, static injections, overrides =
 * false, includes, complete = false and library = true, matching the annotation.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS,
		STATIC_INJECTIONS, false, INCLUDES, false, true)
{

	/**
	 * Keys must equal the strings that consumers request. A plain type uses its class name; a
	 * qualified type uses the annotation text, a slash, then the type, as with ForSwipe here.
	 * Renaming a class or nested class means updating these literals.
	 */
	override fun getBindings(map: BindingsGroup, module: FragmentScope)
	{

		map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
				ProvideFragmentProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar",
				ProvideTitleViewProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.main.BaseFragment", ProvideBaseFragmentProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", ProvideTitleToolbarProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.product.ProductTitleToolbar",
				ProvideProductTitleToolbarProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.product.BuyController",
				ProvideBuyControllerProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.product.landing.BuyLandingController",
				ProvideBuyLandingControllerProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.products.filter.controller.FilterController",
				ProvideFilterControllerProvidesAdapter(module))

		map.contributeProvidesBinding("@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener",
				ProvideRecyclerListenerProvidesAdapter(module))

		map.contributeProvidesBinding("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController",
				ProvideSwipeControllerProvidesAdapter(module))
	}

	class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
			true, "ua.telviro.ui.product.FragmentScope", "provideFragment"), javax.inject.Provider<WeakReference<BaseFragment>> {
		init {
			// setLibrary(true) stops the graph from reporting this binding as an error when
			// nothing injects it.
			setLibrary(true)
		}

		override fun get(): WeakReference<BaseFragment> {
			return module.provideFragment()
		}

	}

	/**
	 * Unscoped (false), so each request calls provideBaseFragment again and reflects whether the
	 * fragment is still reachable.
	 */
	class ProvideBaseFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseFragment>("ua.telviro.ui.main.BaseFragment",
			false, "ua.telviro.ui.product.FragmentScope", "provideBaseFragment"), javax.inject.Provider<BaseFragment> {
		init {
			setLibrary(true)
		}

		override fun get(): BaseFragment? = module.provideBaseFragment()
	}

	class ProvideTitleToolbarProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<TitleToolbar>("ua.telviro.ui.view.TitleToolbar",
			false, "ua.telviro.ui.product.FragmentScope", "provideTitleToolbar"), javax.inject.Provider<TitleToolbar> {

		/**
		 * Set by attach; get and getDependencies assume it is non-null and throw at the !!
		 * otherwise.
		 */
		private var titleView: Binding<BaseTitleToolbar>? = null

		init {
			setLibrary(true)
		}

		@Suppress("UNCHECKED_CAST")
		override fun attach(linker: Linker) {
			titleView = linker.requestBinding("ua.telviro.ui.view.BaseTitleToolbar", FragmentScope::class.java, javaClass.classLoader) as Binding<BaseTitleToolbar>
		}

		/**
		 * Reports titleView as a get-time dependency, so the linker links BaseTitleToolbar before
		 * this binding is used.
		 */
		override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
			getBindings.add(titleView!!)
		}

		/**
		 * Resolves BaseTitleToolbar through the linked binding, so the TitleToolbar returned is
		 * the same singleton title view, cast.
		 */
		override fun get(): TitleToolbar? = module.provideTitleToolbar(titleView!!.get())
	}

	class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar",
			true, "ua.telviro.ui.product.FragmentScope", "provideTitleView"), javax.inject.Provider<BaseTitleToolbar> {

		private var productTitleToolbar: Binding<ProductTitleToolbar>? = null

		init {
			setLibrary(true)
		}

		override fun attach(linker: Linker) {
			// The elvis returns early when the linker gives back null, leaving the field null.
			productTitleToolbar = linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", FragmentScope::class.java, ProvideTitleViewProvidesAdapter::class.java.classLoader) as Binding<ProductTitleToolbar>? ?: return
		}

		override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
			getBindings.add(productTitleToolbar!!)
		}


		override fun get(): BaseTitleToolbar? {
			// Fetching ProductTitleToolbar first makes provideProductTitleToolbar run before
			// provideTitleView is called.
			return module.provideTitleView(productTitleToolbar!!.get())
		}

	}

	class ProvideProductTitleToolbarProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<ProductTitleToolbar>("ua.telviro.ui.product.ProductTitleToolbar",
			true, "ua.telviro.ui.product.FragmentScope", "provideProductTitleToolbar"), javax.inject.Provider<ProductTitleToolbar> {
		init {
			setLibrary(true)
		}

		override fun get(): ProductTitleToolbar? {
			return module.provideProductTitleToolbar()
		}

	}

	class ProvideBuyControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyController>("ua.telviro.ui.product.BuyController",
			true, "ua.telviro.ui.product.FragmentScope", "provideBuyController"), javax.inject.Provider<BuyController> {

		private var authController: Binding<AuthController>? = null
		private var basketController: Binding<BasketController>? = null
		private var apiService: Binding<RestApi>? = null

		init {
			setLibrary(true)
		}

		/**
		 * Each lookup stops attach at the first null result. A missing AuthController leaves all
		 * three fields null; a missing RestApi leaves only apiService null.
		 */
		override fun attach(linker: Linker) {
			authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<AuthController>? ?: return
			basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<BasketController>? ?: return
			// The key carries the @Named qualifier as annotation text, so only a RestApi bound
			// under Named("AuthRestApi") satisfies it.
			apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
		}

		override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
			getBindings.add(authController!!)
			getBindings.add(basketController!!)
			getBindings.add(apiService!!)
		}


		override fun get(): BuyController {
			// Argument order follows the provideBuyController signature: auth, basket, then API.
			// The landing adapter below passes auth, API, then basket to match its own signature.
			return module.provideBuyController(authController!!.get(), basketController!!.get(), apiService!!.get())
		}

	}

	class ProvideBuyLandingControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BuyLandingController>("ua.telviro.ui.product.landing.BuyLandingController",
			true, "ua.telviro.ui.product.FragmentScope", "provideBuyLandingController"), javax.inject.Provider<BuyLandingController> {

		private var authController: Binding<AuthController>? = null
		private var apiService: Binding<RestApi>? = null
		private var basketController: Binding<BasketController>? = null

		init {
			setLibrary(true)
		}

		override fun attach(linker: Linker) {
			authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<AuthController>? ?: return
			apiService = linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<RestApi>? ?: return
			basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope::class.java, ProvideBuyLandingControllerProvidesAdapter::class.java.classLoader) as Binding<BasketController>? ?: return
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

	class ProvideFilterControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<FilterController>("ua.telviro.ui.products.filter.controller.FilterController",
			true, "ua.telviro.ui.product.FragmentScope", "provideFilterController"), javax.inject.Provider<FilterController> {
		init {
			setLibrary(true)
		}

		override fun get(): FilterController? {
			// Returns the module's null, so FilterController consumers in these fragments get
			// none.
			return module.provideFilterController()
		}

	}

	class ProvideRecyclerListenerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<SwipeToRefreshModule.OnRecyclerScrollListener>("@ua.telviro.ui.tools.SwipeToRefreshModule\$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule\$OnRecyclerScrollListener",
			true, "ua.telviro.ui.product.FragmentScope", "provideRecyclerListener"), javax.inject.Provider<SwipeToRefreshModule.OnRecyclerScrollListener> {
		init {
			setLibrary(true)
		}

		override fun get(): SwipeToRefreshModule.OnRecyclerScrollListener {
			// Provider for the ForSwipe-qualified listener; the singleton flag means one listener
			// is shared across all requests in the graph.
			return module.provideRecyclerListener()
		}

	}

	class ProvideSwipeControllerProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<SimpleRefreshModule.RefreshController>("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController",
			true, "ua.telviro.ui.product.FragmentScope", "provideSwipeController"), javax.inject.Provider<SimpleRefreshModule.RefreshController> {
		init {
			setLibrary(true)
		}

		override fun get(): SimpleRefreshModule.RefreshController? {
			return module.provideSwipeController()
		}

	}

	companion object {

		/**
		 * Member-injection keys, each with the members/ prefix, one per class in the module's
		 * injects list and in the same order.
		 */
		private val INJECTS = arrayOf("members/ua.telviro.ui.product.similar.SimilarProductsFragment", "members/ua.telviro.ui.product.ProductDetailsFragment", "members/ua.telviro.ui.product.ProductInfoFragment", "members/ua.telviro.ui.product.TabletProductDetailsFragment", "members/ua.telviro.ui.product.credit.ProductCreditSelectFragment", "members/ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment", "members/ua.telviro.ui.product.landing.fragment.recommented.RecommentedProductLandingFragment", "members/ua.telviro.ui.product.landing.fragment.similar.SimilarProductLandingFragment", "members/ua.telviro.ui.product.landing.fragment.viewed.ViewedProductLandingFragment")
		private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
		/**
		 * BaseFragmentScope is included, so its bindings join this module's bindings in the graph.
		 */
		private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
	}

}

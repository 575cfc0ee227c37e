/*
 * Supplies the product screens listed in injects with fragment-bound objects for a Dagger 1 graph:
 * the fragment, title toolbars, a scroll listener, buy controllers, and nulls for the refresh and
 * filter controllers. The fragment is held only weakly, so each provider reads it at call time and
 * may see null once it is collected. Instances come only from the companion's fragmentScope, which
 * wraps the module in an AppModule.Builder.
 */
package ua.telviro.ui.product

import androidx.fragment.app.Fragment

import com.bank.FragmentModuleBuilder

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Named
import javax.inject.Singleton

import ua.telviro.AppModule
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.landing.fragment.recommented.RecommentedProductLandingFragment
import ua.telviro.ui.product.landing.fragment.similar.SimilarProductLandingFragment
import ua.telviro.ui.product.landing.fragment.viewed.ViewedProductLandingFragment
import ua.telviro.ui.product.similar.SimilarProductsFragment
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar

/**
 * complete = false lets this module depend on bindings such as AuthController and the named
 * RestApi that other modules supply; library = true allows bindings here that no listed injection
 * point uses.
 */
@Module(
		includes = [(BaseFragmentScope::class)],
		injects = [(SimilarProductsFragment::class), (ProductDetailsFragment::class), (ProductInfoFragment::class), (TabletProductDetailsFragment::class), (ua.telviro.ui.product.credit.ProductCreditSelectFragment::class), (ProductLandingFragment::class), (RecommentedProductLandingFragment::class), (SimilarProductLandingFragment::class), (ViewedProductLandingFragment::class)],
		complete = false, library = true)
class FragmentScope private constructor(baseFragment: BaseFragment)
{
	private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

	@Provides
	@Singleton
	fun provideFragment(): WeakReference<BaseFragment> =  WeakReference(mBaseFragment.get())

	@Provides
	@Singleton
	@SwipeToRefreshModule.ForSwipe
	fun provideRecyclerListener(): SwipeToRefreshModule.OnRecyclerScrollListener
	{
		return SwipeToRefreshModule.OnRecyclerScrollListener()
	}

	@Provides
	@Singleton
	fun provideSwipeController(): SimpleRefreshModule.RefreshController?
	{
		// Binds null, so members of these fragments that ask for a RefreshController receive none.
		return null
	}

	@Provides
	@Singleton
	fun provideTitleView(productTitleToolbar: ProductTitleToolbar?): BaseTitleToolbar?
	{
		return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
	}

	// ProductDetailsFragment and its ProductDetailsView take the fragment and its title toolbar, as in ua.telviro.ui.products.FragmentScope
	@Provides
	fun provideBaseFragment(): BaseFragment? = mBaseFragment.get()

	@Provides
	fun provideTitleToolbar(titleView: BaseTitleToolbar?): TitleToolbar? = titleView as TitleToolbar?

	@Provides
	@Singleton
	fun provideProductTitleToolbar(): ProductTitleToolbar?
	{
		// The !! throws if the fragment has already been collected, so this binding must be
		// resolved while the fragment is alive.
		return ProductTitleToolbar.createProductTitleToolbar(mBaseFragment.get()!!)
	}

	@Provides
	@Singleton
	fun provideBuyController(authController: AuthController?,
							 basketController: BasketController?,
							 @Named("AuthRestApi") apiService: RestApi?): BuyController
	{
		// Both buy controllers take the activity resolved from the fragment's context; this one is
		// tagged PRODUCT, while the landing controller below is tagged CATALOGUE.
		return BuyController(BaseActivity.get(mBaseFragment.get()?.context),
				authController, basketController, apiService, Source.SourcePlace.PRODUCT)
	}

	@Provides
	@Singleton
	fun provideBuyLandingController(authController: AuthController?,
									@Named("AuthRestApi") apiService: RestApi?,
									basketController: BasketController?): BuyLandingController
	{
		return BuyLandingController(BaseActivity.get(mBaseFragment.get()?.context), authController,
				apiService, Source.SourcePlace.CATALOGUE, basketController)
	}

	@Provides
	@Singleton
	fun provideFilterController(): FilterController?
	{
		return null
	}

	companion object
	{

		@JvmStatic
		fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder
		{
			// Only way to build the module, since the constructor is private; the Fragment
			// overload first converts its argument with BaseFragment.get.
			return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment").module(FragmentScope(baseFragment))
		}

		fun fragmentScope(fragment: Fragment?): AppModule.Builder
		{
			return fragmentScope(BaseFragment.get(fragment))
		}
	}
}

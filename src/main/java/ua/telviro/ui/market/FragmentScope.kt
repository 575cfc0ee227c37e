/*
 * Supplies the Dagger bindings for MarketFragment and HomeMarketFragment on top of those from
 * BaseFragmentScope. The fragmentScope factories wrap a fragment in this module and add the module
 * to an AppModule builder. The module keeps only a weak reference to the fragment, and the buy
 * controllers read the fragment's context through it when their providers run. Two providers
 * return null to state that this scope has no toolbar and no refresh controller.
 */
package ua.telviro.ui.market

import android.app.Application
import androidx.fragment.app.Fragment
import com.bank.FragmentModuleBuilder
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Named
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.data.auth.AuthController
import ua.telviro.data.banner.BannerController
import ua.telviro.data.banner.ScheduledBannerController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.BuyController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.products.ProductListInitializer
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar

@Module(complete = false,
        library = true,
        overrides = true,
        injects = [MarketFragment::class, HomeMarketFragment::class],
        includes = [BaseFragmentScope::class])
/**
 * The constructor is private, so instances come only from the factories, which also pass the
 * fragment to the builder.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The builder receives the fragment under the name "baseFragment" before this module
            // is added to it.
            return FragmentModuleBuilder.createAppModuleBuilder(baseFragment, "baseFragment")
                    .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {

            // Converts a plain Fragment with BaseFragment.get and then builds as for a
            // BaseFragment.
            return fragmentScope(BaseFragment.get(fragment))
        }
    }

    /**
     * Weak, so this module does not by itself keep the fragment reachable.
     */
    private val mBaseFragment: WeakReference<BaseFragment>

    init {
        mBaseFragment = WeakReference(baseFragment)
    }

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        // Returns a new WeakReference to the current referent, which is null if the fragment has
        // already been collected.
        return WeakReference(mBaseFragment.get())
    }

    // This scope has no refresh controller
    @Singleton
    @Provides
    fun provideSwipeController(): SimpleRefreshModule.RefreshController? {
        return null
    }

    // This scope has no title toolbar
    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar? {
        return null
    }

    @Singleton
    @Provides
    fun provideMarketBannerController(bannerController: BannerController): ScheduledBannerController {
        // Ties the shared banner controller to the MARKET banner type for this scope.
        return ScheduledBannerController(bannerController, BannerController.BannerType.MARKET)
    }

    @Singleton
    @Provides
    fun provideFilterController(application: Application, restApi: RestApi, profileController: ProfileController): FilterController {

        return FilterController(application, restApi, profileController)
    }

    @Singleton
    @Provides
    fun provideProductListInitializer(restApi: RestApi, gson: Gson): ProductListInitializer {

        return ProductListInitializer(restApi, gson)
    }

    @Singleton
    @SwipeToRefreshModule.ForSwipe
    @Provides
    fun provideRecyclerListener(): SwipeToRefreshModule.OnRecyclerScrollListener {
        return SwipeToRefreshModule.OnRecyclerScrollListener()
    }

    @Singleton
    @Provides
    fun provideBuyController(authController: AuthController,
                             basketController: BasketController,
                             @Named("AuthRestApi") apiService: RestApi): BuyController {
        // The non-null assertion throws NullPointerException if the fragment was collected before
        // this provider runs. The activity is looked up from the fragment's context, and the
        // controller is tagged with the CATALOGUE source place.
        return BuyController(
                BaseActivity.get(mBaseFragment.get()!!.context),
                authController,
                basketController,
                apiService,
                Source.SourcePlace.CATALOGUE)
    }

    @Singleton
    @Provides
    fun provideBuyLandingController(authController: AuthController,
                                    @Named("AuthRestApi") apiService: RestApi,
                                    basketController: BasketController): BuyLandingController {
        // Uses the same activity lookup and CATALOGUE source as provideBuyController. In this
        // constructor the API comes before the source place and the basket comes last.
        return BuyLandingController(
                BaseActivity.get(mBaseFragment.get()!!.context),
                authController, apiService, Source.SourcePlace.CATALOGUE, basketController)
    }
}

/*
 * Builds a fragment's dependency graph for the wish list product screens by adding this module on
 * top of the graph of the activity that hosts the fragment. A screen calls one of the
 * fragmentScope factories and builds the returned builder. Bindings of this module may override
 * bindings of the parent graph, and each @Singleton one is made once per built graph. The module
 * holds the fragment only weakly, and the two buy controllers read the fragment's context when
 * first requested, so they must be requested while the fragment is still alive.
 */
package ua.telviro.ui.wishlist

import android.app.Application
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Named
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.data.auth.AuthController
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
import ua.telviro.ui.wishlist.products.NewWishlistFragment

/**
 * The wish list screen's graph (NewWishlistFragment): the same bindings as the other product list
 * screens (ua.telviro.ui.products.FragmentScope), so the product list views injected through the
 * products ViewScope find them.
 */
@Module(complete = false,
        library = true,
        overrides = true,
        injects = [NewWishlistFragment::class, ua.telviro.ui.favourites.fragments.shared.SharedWishListFragment::class,
            ua.telviro.ui.wishlist.NewWishlistFragment::class],
        includes = [BaseFragmentScope::class])
/**
 * The constructor is private, so instances come only from the fragmentScope factories below.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The parent is the graph of the activity found through the fragment's context;
            // anything this module does not provide is resolved there.
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // A plain Fragment is first mapped to its BaseFragment, so both factories end in the
            // same graph.
            return fragmentScope(BaseFragment.get(fragment))
        }
    }

    /**
     * Held weakly so that this module does not keep the fragment reachable.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        // A new WeakReference to the same fragment; once the fragment has been collected it holds
        // null.
        return WeakReference(mBaseFragment.get())
    }

    // The product lists have no refresh controller
    @Singleton
    @Provides
    fun provideSwipeController(): SimpleRefreshModule.RefreshController? {
        return null
    }

    // The wish list screens have their own bar (their content is padded by 0 at the top): no title toolbar
    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar? {
        return null
    }

    @Singleton
    @Provides
    fun provideFilterController(application: Application, restApi: RestApi, profileController: ProfileController): FilterController {
        // Built from the parent graph's application, RestApi and profile controller; one instance
        // is shared by everything this graph injects.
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
        // Provided under the ForSwipe qualifier; as a singleton, every injection point in this
        // graph gets the same listener.
        return SwipeToRefreshModule.OnRecyclerScrollListener()
    }

    @Singleton
    @Provides
    fun provideBuyController(authController: AuthController,
                             basketController: BasketController,
                             @Named("AuthRestApi") apiService: RestApi): BuyController {
        // The !! throws if the fragment has already been collected; the controller gets the
        // RestApi named AuthRestApi and the CATALOGUE source place.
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
        // Same context lookup, API and source place as the BuyController above, but the basket
        // controller is passed last.
        return BuyLandingController(
                BaseActivity.get(mBaseFragment.get()!!.context),
                authController, apiService, Source.SourcePlace.CATALOGUE, basketController)
    }
}

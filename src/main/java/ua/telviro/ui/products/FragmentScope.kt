/*
 * Supplies the product list fragments' dependencies as a Dagger module layered on the activity's
 * graph. fragmentScope creates the module around a fragment and returns a builder whose parent is
 * that activity graph. The provider methods then read the fragment through one shared
 * WeakReference. The two buy controller providers dereference it with !!, so they throw
 * NullPointerException if it has already been collected.
 */
package ua.telviro.ui.products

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
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.related.RelatedProductsFragment
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.TitleToolbar

/**
 * The product list screens' graph: the fragment, its title toolbar, the filter and list loaders and
 * the buy controllers, on top of the activity graph (ViewScope adds the list views to it).
 */
@Module(complete = false,
        library = true,
        overrides = true,
        injects = [NewProductListFragment::class, RecentProductsFragment::class, RelatedProductsFragment::class, ProductListFragment::class],
        includes = [BaseFragmentScope::class])
/**
 * The constructor is private, so instances come only from fragmentScope, which pairs each module
 * with its parent graph.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The fragment's context is resolved to its BaseActivity, and that activity's
            // activityGraph() becomes the parent, so that graph's bindings are reachable beneath
            // this module.
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            // Converts a plain Fragment with BaseFragment.get, then takes the path of the overload
            // above.
            return fragmentScope(BaseFragment.get(fragment))
        }
    }

    /**
     * Held weakly, so this module on its own does not keep the fragment reachable.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new WeakReference; if the fragment has been collected,
        // the result refers to null.
        return WeakReference(mBaseFragment.get())
    }

    /**
     * ProductListView asks for the fragment itself, not a reference to it.
     */
    @Singleton
    @Provides
    fun provideBaseFragment(): BaseFragment? = mBaseFragment.get()

    // The product lists have no refresh controller
    @Singleton
    @Provides
    fun provideSwipeController(): SimpleRefreshModule.RefreshController? {
        return null
    }

    // The list screens carry their own ProductListTitle and pad no top: only ProductListFragment has a title toolbar
    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar? {
        // as? yields null for any fragment that is not a ProductListFragment, and ?.let then skips
        // createTitleToolbar, so null is provided.
        return (mBaseFragment.get() as? ProductListFragment)?.let { BaseTitleToolbar.createTitleToolbar(it) }
    }

    /**
     * ProductListFragment asks for the TitleToolbar itself: the same toolbar as provideTitleView's.
     */
    @Singleton
    @Provides
    fun provideTitleToolbar(titleView: BaseTitleToolbar?): TitleToolbar? = titleView as TitleToolbar?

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
        // The fragment is dereferenced with !!, so a first request after it is collected throws
        // NullPointerException. CATALOGUE is passed as the source place.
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
        // Looks up the activity from the fragment's context in the same way as
        // provideBuyController, but this constructor takes the source place before
        // basketController.
        return BuyLandingController(
                BaseActivity.get(mBaseFragment.get()!!.context),
                authController, apiService, Source.SourcePlace.CATALOGUE, basketController)
    }
}

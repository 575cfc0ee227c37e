/*
 * Builds a child object graph for a basket fragment. fragmentScope takes the activity graph
 * reached through the fragment's context and adds a FragmentScope that holds the fragment weakly.
 * Its providers supply that fragment, a title toolbar built from it, a filter controller, a
 * BuyController tied to the fragment's activity, a scroll listener and a null refresh controller.
 * Each provider is @Singleton, so within one graph each value is built at most once.
 */
package ua.telviro.ui.basket

import android.app.Application
import androidx.fragment.app.Fragment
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
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * The basket screens' graph: the fragment and its title toolbar on top of the activity graph
 * (ViewScope adds the basket views to it).
 */
@Module(complete = false,
        library = true,
        overrides = true,
        injects = [NewBasketFragment::class, MultiBasketFragment::class, BasketFragment::class, BasketListFragment::class],
        includes = [BaseFragmentScope::class])
/**
 * The constructor is private, so these graphs can be built only through the fragmentScope
 * factories below.
 */
class FragmentScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            // The new graph is a child of the activity graph, so its providers can draw on
            // Application, RestApi and the other bindings from that graph.
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(FragmentScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }
    }

    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        // Wraps the current referent in a new reference; if the fragment has already been
        // collected, consumers get a reference to null.
        return WeakReference(mBaseFragment.get())
    }

    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar? {
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    // The footer's wish list strip (HorizontalWishlistView) is a product list view: it needs the
    // product list bindings of ua.telviro.ui.products.FragmentScope.
    @Singleton
    @Provides
    fun provideSwipeController(): SimpleRefreshModule.RefreshController? {
        // Consumers of RefreshController in this graph receive null rather than a controller.
        return null
    }

    @Singleton
    @Provides
    fun provideFilterController(application: Application, restApi: RestApi, profileController: ProfileController): FilterController {
        return FilterController(application, restApi, profileController)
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
        return BuyController(
                BaseActivity.get(mBaseFragment.get()!!.context),
                authController,
                basketController,
                apiService,
                Source.SourcePlace.CATALOGUE)
    }
}

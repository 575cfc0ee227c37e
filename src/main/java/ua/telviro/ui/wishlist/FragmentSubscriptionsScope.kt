/*
 * Builds the graphs of the subscriptions and favourites screens and their tabs by adding this
 * module over an existing graph. A top-level screen uses fragmentScope, which stacks the module on
 * its activity's graph. A tab uses getParentFragmentGraph, which extends the graph of the fragment
 * holding it when that graph exists. Unlike the wish list product scope, this one supplies a real
 * title toolbar. The fragment is held weakly, so the buy controller needs it alive when first
 * requested.
 */
package ua.telviro.ui.wishlist

import android.app.Application
import androidx.fragment.app.Fragment
import dagger.ObjectGraph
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
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.wishlist.main.SubscriptionsFragment
import ua.telviro.ui.wishlist.main.FavouritesFragment
import ua.telviro.ui.wishlist.brands.FavBrandsFragment
import ua.telviro.ui.wishlist.supplier.FavSuppliersFragment
import ua.telviro.ui.wishlist.supplier.SubSuppliersFragment
import ua.telviro.ui.wishlist.brands.SubBrandsFragment
import ua.telviro.ui.wishlist.products.NewWishlistSimpleFragment

/**
 * The graph of the subscriptions screen (SubscriptionsFragment) and of its tab fragments: the fragment, its title
 * toolbar and the filter controller on top of the activity graph.
 */
@Module(complete = false,
        library = true,
        overrides = true,
        injects = [SubscriptionsFragment::class, SubSuppliersFragment::class, SubBrandsFragment::class, NewWishlistSimpleFragment::class, FavouritesFragment::class, FavBrandsFragment::class, FavSuppliersFragment::class],
        includes = [BaseFragmentScope::class])
class FragmentSubscriptionsScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(FragmentSubscriptionsScope(baseFragment))
        }

        @JvmStatic
        fun fragmentScope(fragment: Fragment): AppModule.Builder {
            return fragmentScope(BaseFragment.get(fragment))
        }

        /**
         * A tab fragment shares the graph of the SubscriptionsFragment that holds it, plus its own fragment
         * bindings; without such a parent it gets a graph of its own.
         */
        @JvmStatic
        fun getParentFragmentGraph(parentFragment: BaseFragment): ObjectGraph {
            // The fragment passed in is checked for a parent: a missing parent, a parent that is
            // not a BaseFragment, or one whose graph is null all fall back to a separate graph
            // over the activity graph.
            val parentGraph = (parentFragment.parentFragment as? BaseFragment)?.fragmentGraph()
                ?: return fragmentScope(parentFragment).resultGraph
            // plus makes a child graph: the tab shares the parent's singletons, but this module's
            // @Singleton bindings are made again for it, so its title toolbar, filter controller
            // and buy controller are its own.
            return parentGraph.plus(FragmentSubscriptionsScope(parentFragment))
        }
    }

    /**
     * Weak, so this module does not keep the fragment reachable.
     */
    private val mBaseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)

    @Singleton
    @Provides
    fun provideFragment(): WeakReference<BaseFragment> {
        return WeakReference(mBaseFragment.get())
    }

    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar? {
        // Built on first injection from whatever fragment the reference still holds, then reused
        // for the whole graph.
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }

    @Singleton
    @Provides
    fun provideFilterController(application: Application,
                                restApi: RestApi,
                                profileController: ProfileController): FilterController {
        return FilterController(application, restApi, profileController)
    }

    @Singleton
    @Provides
    fun provideBuyController(authController: AuthController,
                             basketController: BasketController,
                             @Named("AuthRestApi") apiService: RestApi): BuyController {
        // Throws if the fragment is already collected when first requested; it uses the
        // AuthRestApi-named RestApi and the CATALOGUE source place, as the wish list scope does.
        return BuyController(
                BaseActivity.get(mBaseFragment.get()!!.context),
                authController,
                basketController,
                apiService,
                Source.SourcePlace.CATALOGUE)
    }
}

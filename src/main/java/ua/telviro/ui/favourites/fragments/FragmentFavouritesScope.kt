/*
 * Builds the child graph shared by the popular, private and public wish list fragments, with the
 * activity graph as parent. The module supplies the fragment and its title toolbar, and it keeps
 * the fragment only through a weak reference. Either fragmentScope overload gives a builder that
 * still has to be built and used for injection. The Fragment overload first resolves the
 * BaseFragment through BaseFragment.get.
 */
package ua.telviro.ui.favourites.fragments

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_public.PublicWishListsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * The graph of the wish list screens (popular, private, public): the fragment and its title
 * toolbar on top of the activity graph.
 */
@Module(complete = false,
        library = true,
        overrides = true,
        injects = [PopularWishListsFragment::class, PrivateWishListsFragment::class, PublicWishListsFragment::class],
        includes = [BaseFragmentScope::class])
/**
 * The private constructor means a module only comes from fragmentScope, which always pairs it with
 * the activity graph.
 */
class FragmentFavouritesScope private constructor(baseFragment: BaseFragment) {

    companion object {
        @JvmStatic
        fun fragmentScope(baseFragment: BaseFragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseActivity.get(baseFragment.context).activityGraph())
                    .module(FragmentFavouritesScope(baseFragment))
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
        // The graph gets its own WeakReference to the fragment; once the fragment is gone, it
        // holds null.
        return WeakReference(mBaseFragment.get())
    }

    @Singleton
    @Provides
    fun provideTitleView(): BaseTitleToolbar? {
        // Under @Singleton the toolbar is made once, on the first request, and then reused for
        // every injection from this graph.
        return BaseTitleToolbar.createTitleToolbar(mBaseFragment.get())
    }
}

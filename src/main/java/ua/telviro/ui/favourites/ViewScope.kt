/*
 * Builds the dependency graph used to inject the favourites views. It is a Dagger module that adds
 * to the fragment-level graph and lists which views may be member-injected through it. The Context
 * path looks up the main activity's current fragment and hands it to the Fragment path. The
 * Fragment path takes its parent graph from a BaseFragment or a compose fragment and attaches a
 * fresh ViewScope module to it. When no fragment can be found, the activity-level
 * ActivityViewScope is used instead.
 */
package ua.telviro.ui.favourites

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule.Builder
import ua.telviro.ui.basket.ActivityViewScope
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListItemView
import ua.telviro.ui.favourites.fragments.common.empty.EmptyWishListMainView
import ua.telviro.ui.favourites.fragments.common.images.WishProductImagesListView
import ua.telviro.ui.favourites.fragments.common.images.header.WishListHeaderView
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListHeaderView
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListToolbarView
import ua.telviro.ui.favourites.fragments.common.list_header.PopularListHeaderView
import ua.telviro.ui.favourites.fragments.common.list_header.PopularListToolbarView
import ua.telviro.ui.favourites.fragments.common.login.WishListLoginView
import ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListView
import ua.telviro.ui.favourites.fragments.fav_popular.adapter.PopularWishListItemView
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListView
import ua.telviro.ui.favourites.fragments.fav_private.adapter.PrivateWishListItemView
import ua.telviro.ui.favourites.fragments.fav_public.PublicWishListView
import ua.telviro.ui.favourites.fragments.fav_public.adapter.PublicWishListItemView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.products.FragmentScope

/**
 * complete = false lets this module leave its dependencies to the parent graph named by addsTo.
 * Only the classes listed in injects can be member-injected through it, so any new view that needs
 * injection must be added here and also to the adapter's INJECTS.
 */
@Module(
    complete = false,
    addsTo = FragmentScope::class,
    injects = arrayOf(
        // recycle views
        PopularWishListItemView::class,
        WishListHeaderView::class,
        WishProductImagesListView::class,
        PublicWishListItemView::class,
        PrivateWishListItemView::class,
        // header views
        PopularListHeaderView::class,
        PopularListToolbarView::class,
        OwnerListHeaderView::class,
        OwnerListToolbarView::class,
        // screen views
        WishListLoginView::class,
        EmptyWishListMainView::class,
        PopularWishListView::class,
        PrivateWishListView::class,
        PublicWishListView::class,
        // add to wishlist
        AddToWishListItemView::class,
    )
)
class ViewScope {

    companion object {

        @JvmStatic
        fun viewScope(context: Context): Builder {
            // Falls through to the activity scope when the context does not resolve to the main
            // activity, or when that activity has no current fragment.
            val mainActivity = MainActivity.getMainActivity(context)
            mainActivity?.let {
                it.currentFragment?.let {
                    return viewScope(it)
                }
            }

            return ActivityViewScope.viewScope(context)
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): Builder {
            // Every fragment that is not a BaseFragment takes the compose branch; in both branches
            // the !! throws if module returns null.
            return if (fragment is BaseFragment) { // fragment scope

                val fragmentScope = BaseFragment.get(fragment)
                Builder.fromParent(fragmentScope.fragmentGraph())
                    .module(ViewScope())!!

            } else { // compose scope

                val composeFragment = BaseComposeFragment.get(fragment)
                Builder.fromParent(composeFragment.fragmentGraph())
                    .module(ViewScope())!!
            }

        }
    }
}

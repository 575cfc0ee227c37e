/*
 * Puts a single wishlist action in the options menu. Selecting it opens SubscriptionsFragment in
 * the current tab when the user is authorized. Otherwise it starts authentication, passing an
 * intent that opens the wishlist afterwards. The nested Dagger module builds this controller for a
 * fragment scope and enables the fragment's options menu.
 */
package ua.telviro.ui.products

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.OpenWishlistIntentFactory
import ua.telviro.ui.wishlist.main.SubscriptionsFragment

class ProductListMenuController(
    private val fragmentRef: WeakReference<BaseFragment>?,
    private val authController: AuthController,
    private val navigationController: NavigationFragmentController
) : MenuController {

    override fun createMenu(menuInflater: MenuInflater, menu: Menu?) {
        menuInflater.inflate(R.menu.action_wishlist, menu)
    }

    override fun prepareMenu(menu: Menu?) {}

    override fun selectMenuItem(itemId: Int, item: MenuItem?) {
        when (itemId) {
            R.id.action_wishlist -> {
                // If the fragment has been collected or detached from its activity, the selection
                // is ignored.
                val activity: FragmentActivity = fragmentRef?.get()?.activity ?: return
                if (authController.authorized()) {
                    SubscriptionsFragment.show(activity, navigationController.currentTabContainer)
                    return
                }

                // The wishlist intent is bound to the current tab container, so after login the
                // wishlist opens in the same tab.
                authController.runAuthenticated(OpenWishlistIntentFactory(navigationController.currentTabContainer).toIntent(), activity, null)
            }
        }
    }

    /**
     * These flags must stay in step with the constructor arguments of the generated ModuleAdapter.
     */
    @Module(addsTo = BaseFragmentScope::class, complete = false, library = true, overrides = true)
    class FinalFragmentModuleScope {
        @Provides
        @Singleton
        fun provideMenuController(fragment: WeakReference<BaseFragment>, authController: AuthController, nfc: NavigationFragmentController): MenuController {
            // Without setHasOptionsMenu the fragment would never receive createMenu; it is skipped
            // if the fragment is already gone.
            fragment.get()?.setHasOptionsMenu(true)
            return ProductListMenuController(fragment, authController, nfc)
        }

    }

}

/*
 * Adds a share action to a fragment's options menu when the weakly held fragment implements
 * Shareble, and passes other menu work to an optional wrapped MenuController. Each call reads the
 * fragment again, so nothing share-related happens once it has been collected. The nested Dagger
 * module provides it, with no wrapped controller, as the fragment scope's MenuController.
 */
package ua.telviro.ui.orders.details

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.R
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.product.Shareble

class ShareMenuController(
    private val wrapped: MenuController?,
    private val fragmentRef: WeakReference<BaseFragment>?
) : MenuController {

    override fun createMenu(menuInflater: MenuInflater, menu: Menu) {
        val fragment = fragmentRef?.get()
        // If this check fails, the wrapped controller's items are not inflated either.
        if (fragment is Shareble) {
            menuInflater.inflate(R.menu.actions_share, menu)
            wrapped?.createMenu(menuInflater, menu)
        }
    }

    override fun prepareMenu(menu: Menu) {
        val fragment = fragmentRef?.get()
        if (fragment is Shareble) {
            wrapped?.prepareMenu(menu)
        }
    }

    override fun selectMenuItem(itemId: Int, item: MenuItem) {
        if (itemId == R.id.action_share) {
            val fragment = fragmentRef?.get()
            if (fragment is Shareble) {
                val share = fragment.getShare()
                share?.doit(fragment.activity)
            }
        } else {
            // Other ids still reach the wrapped controller even when the fragment is gone.
            wrapped?.selectMenuItem(itemId, item)
        }
    }

    @Module(
        addsTo = (BaseFragmentScope::class),
        complete = (false),
        library = (true),
        overrides = (true)
    )
    class FinalFragmentModuleScope {
        @Provides
        @Singleton
        fun provideMenuController(fragment: WeakReference<BaseFragment>): MenuController {
            // Turns on the fragment's menu callbacks before the controller is returned, and is
            // skipped if the fragment was collected.
            fragment.get()?.setHasOptionsMenu(true)
            return ShareMenuController(null, fragment)
        }
    }
}

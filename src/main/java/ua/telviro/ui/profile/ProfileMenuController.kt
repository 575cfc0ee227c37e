/*
 * Options menu for the profile screens. Change password opens ChangePasswordFragment, and logout
 * asks for confirmation and then logs out through AuthController. The controller holds its
 * fragment weakly, so each action first checks the fragment still exists. The nested
 * FinalFragmentModuleScope provides it as the MenuController, turning on the fragment's options
 * menu. During logout EventBus shows a progress indicator. Success clears the basket tab and goes
 * back; failure posts LogoutErrorEvent.
 */
package ua.telviro.ui.profile

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.PathShapes
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.facilities.EventBus
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 0)
class ProfileMenuController(private val fragment: WeakReference<BaseFragment>, private val authController: AuthController) : MenuController {

    override fun createMenu(menuInflater: MenuInflater, menu: Menu?) {
        menuInflater.inflate(R.menu.actions_profile_menu, menu)
    }

    /**
     * Nothing in the menu depends on state, so it is left as inflated.
     */
    override fun prepareMenu(menu: Menu?) {}

    /**
     * overrides = true lets this MenuController binding replace any other binding of the same key
     * in the graph.
     */
    @Module(addsTo = BaseFragmentScope::class, overrides = true, complete = false, library = true)
    @StabilityInferred(parameters = 1)
    class FinalFragmentModuleScope {
        @Provides
        @Singleton
        fun provideMenuController(fragment: WeakReference<BaseFragment>, authController: AuthController): MenuController {
            // Enables options-menu callbacks on the fragment if it is still alive; a collected
            // fragment is skipped but a controller is still returned.
            fragment.get()?.setHasOptionsMenu(true)
            return ProfileMenuController(fragment, authController)
        }

    }

    private fun showLogoutDialog(fragment: BaseFragment) {
        MaterialDialog.Builder(fragment.mainActivity)
                .title(R.string.logout_title)
                .content(R.string.logout_content)
                .positiveText(R.string.logout_caps)
                .onPositive { dialog: MaterialDialog, which: DialogAction -> logoutConfirmed(fragment, dialog, which) }
                .negativeText(R.string.cancel_caps)
                .onNegative { dialog: MaterialDialog, which: DialogAction -> logoutCancelled(dialog, which) }
                .show()
    }

    override fun selectMenuItem(itemId: Int, item: MenuItem?) {
        // Stops if the fragment was collected; item ids other than these two are ignored.
        val fragment = this.fragment.get() ?: return
        when (itemId) {
            R.id.menu_change_password -> ChangePasswordFragment.show(fragment.requireContext())
            R.id.menu_logout -> showLogoutDialog(fragment)
        }
    }

    private fun logoutConfirmed(currentFragment: BaseFragment, dialog: MaterialDialog, which: DialogAction) {
        // Progress is shown before the asynchronous logout and hidden only in onLogout.
        EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(true))
        authController.logOutWithCallback(object : AuthController.LogoutListener {
            override fun onLogout() {
                EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
                // currentFragment is captured strongly here; if its context is gone and no
                // MainActivity is found, navigation is skipped.
                val activity = MainActivity.getMainActivity(currentFragment.context) ?: return
                // Empties the basket tab's stack before going back, so it does not reappear after
                // logout.
                activity.navigationFragmentController.clearContainer(TabFragments.BASKET)
                activity.onBackPressed()
            }

            override fun onLogoutFailure(error: Throwable) {
                EventBus.postToUi(AuthController.LogoutErrorEvent(error))
            }
        })
    }

    private fun logoutCancelled(dialog: MaterialDialog, which: DialogAction) {
        // Cancel changes no logout state; the dialog is only handed to PathShapes.dismissDialog.
        PathShapes.dismissDialog(dialog, "dialog", which, "<unused var>")
    }
}

/*
 * Shows the profile menu as a screen on the main activity's MENU tab, using a ProfileMenuListView
 * as content beside a progress view. Its two controllers come from the graph built by
 * FragmentScope. When the view is created, an unauthorized user is sent to authentication, and if
 * that flow returns anything but RESULT_OK while the fragment is visible, the screen backs out.
 * Each resume checks authorization again and asks the profile controller to reload. Otto events
 * drive the progress display, logout or deletion error reporting and the closing of the screen,
 * and showing the screen refreshes the avatar in the list.
 */
package ua.telviro.ui.profile

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils

@StabilityInferred(parameters = 0)
class ProfileMenuFragment : BaseFragment() {

    companion object {
        /**
         * Returned by getFragmentTag. It is the simple class name, here "ProfileMenuFragment".
         */
        val FRAGMENT_TAG: String = ProfileMenuFragment::class.java.simpleName

        @JvmStatic
        fun show(activity: Context?) {
            // Returns quietly when the context does not resolve to a MainActivity, so a null or
            // unrelated context is accepted.
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            mainActivity.getNavigationFragmentController().show(
                    ProfileMenuFragment::class.java, TabFragments.MENU, null,
                    NavigationFragmentController.Flags.REMOVE_ALL, null)
        }
    }

    private lateinit var otherMenuListView: ProfileMenuListView
    private lateinit var progressView: ProgressView

    @Inject
    lateinit var profileController: ProfileController
    @Inject
    lateinit var authController: AuthController

    private fun initViews(view: View) {
        otherMenuListView = view.findViewById(R.id.other_menu_list_view)
        progressView = view.findViewById(R.id.progress_view)
    }

    /**
     * Acts only for an authorized user: it shows the list, hides the progress view and starts a
     * reload. The list view redraws its texts once a ReloadProfileCompleted event arrives. When
     * the user is unauthorized, the views keep their current visibility.
     */
    private fun reloadInfo() {
        if (authController.authorized()) {
            UiUtils.show(otherMenuListView)
            UiUtils.hide(progressView)
            profileController.reloadProfile()
        }
    }

    /**
     * fragmentMenu can be null before the options menu exists, so each lookup is null-safe. Both
     * items are made visible whether or not the user is authorized.
     */
    private fun updateMenu() {
        (fragmentMenu?.findItem(R.id.menu_logout))?.setVisible(true)
        (fragmentMenu?.findItem(R.id.menu_change_password))?.setVisible(true)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profile_menu_list, container, false)
        initViews(view)
        // The width cap applies only on tablets and is limited to the landscape tablet layout
        // width in pixels.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        return view
    }

    override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * Refreshes the avatar each time the screen becomes visible. refreshAvatar itself does nothing
     * unless the list view is shown.
     */
    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show);
        if (show) {
            otherMenuListView.refreshAvatar()
        }
    }

    @Subscribe
    fun onLogoutErrorEvent(event: AuthController.LogoutErrorEvent?) {
        // Progress is hidden before the null check, so the spinner goes away even when the event
        // is null.
        handleOnShowHideProgressEvent(BaseFragment.OnShowHideProgressEvent(false))
        event ?: run { return }
        // With no parsed REST error, the throwable is recorded in Crashlytics and its message is
        // shown by ConnectionErrorHandler. Otherwise the parsed error's text appears in a dialog
        // with an OK button.
        val error = RestUtils.getError(event.get())
        if (error == null ) {
            FirebaseCrashlytics.getInstance().recordException(event.get())
            ConnectionErrorHandler.show(context, event.get()?.message)
        } else {
            MaterialDialog.Builder(requireContext())
                    .title(R.string.error_title)
                    .content(error.toString())
                    .positiveText(R.string.button_ok)
                    .show()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Forces the logout and change-password items visible before the base class prepares the
        // menu.
        updateMenu()
        super.onPrepareOptionsMenu(menu)
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        event ?: run { return }
        // Close the screen when the auth request did not finish successfully
        if (!isHidden && AuthController.AUTH_REQUEST_CODE == event.requestCode && event.resultCode != Activity.RESULT_OK) {
            // The isHidden check keeps a hidden instance from closing whatever screen is in front
            // of it.
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        reloadInfo()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.my_profile)
        titleToolbar.setOverflowIcon(ResourcesUtils.getDrawable(requireContext(), R.drawable.ic_more_vertical))
    }

    @Subscribe
    fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        handleOnShowHideProgressEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts authentication when the user is not signed in. onResult closes this screen if the
        // matching ResultEvent for AUTH_REQUEST_CODE is not RESULT_OK.
        if(!authController.authorized()) {
            authController.runAuthenticated(Intent(), activity, SignupPage.ONBO_START_AT_PROFILE)
        }
    }

    /**
     * Left empty, so this hook adds no app-bar shadow for this screen.
     */
    override fun showAppBarShadow() {}
}

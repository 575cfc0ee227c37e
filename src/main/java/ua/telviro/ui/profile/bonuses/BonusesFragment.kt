/*
 * Shows the user's bonus balance on a screen with a collapsing toolbar and connects it to the
 * app's navigation, injection and event bus. The view binding is inflated in onCreate and must
 * exist before createContentView, the menu handlers or any bus event use it. Bus events fill in
 * the content: a total-amount event sets the title and the amount label, and an empty event
 * collapses the app bar. If the user is signed out, the screen starts sign-in, and a failed result
 * arriving through the bus closes it.
 */
package ua.telviro.ui.profile.bonuses

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bank.postFabVisibility
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.BonusesFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.BonusFragmentScope
import ua.telviro.ui.view.ErrorView

public class BonusesFragment : BaseFragment() {
    public lateinit var binding: BonusesFragmentBinding
    @Inject
    public lateinit var mAuthController: AuthController
    @Inject
    public lateinit var profileController: ProfileController

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bonus_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return BonusFragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // The cast assumes the host is an AppCompatActivity. Each time the screen is shown, the
        // binding's toolbar becomes the action bar, with home shown as an up arrow.
        if (show && getActivity() != null) {
            val compatActivity = getActivity() as AppCompatActivity
            compatActivity.setSupportActionBar(binding.titleToolbar)
            val supportActionBar = compatActivity.getSupportActionBar()
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowHomeEnabled(true)
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The numeric id calls back through the hosting BaseActivity, and the info item posts a
        // deep-link load on the bus. Both return true to mark the item consumed, and any other id
        // goes to the superclass.
        when (item.itemId) {
            16908332 -> BaseActivity.get(getContext()).onBackPressed()
            R.id.action_info -> EventBus.post(BonusViewNew.LoadDeepLinks())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once per fragment instance, before the view is created, so createContentView
        // and the bus handlers can rely on it.
        binding = BonusesFragmentBinding.inflate(getLayoutInflater())
    }

    /**
     *this method check result from SignUp
     * if not loginned return back
     * */
    @Subscribe
    public fun onResult(event: BaseActivity.ResultEvent) {
        // A hidden instance ignores the result, so only the visible screen reacts.
        if (isHidden()) {
            return
        }
        // For this request code, any result code other than RESULT_OK closes the screen.
        if (AuthController.AUTH_REQUEST_CODE == event.requestCode && event.resultCode != Activity.RESULT_OK) {
            getActivity()?.onBackPressed()
        }
    }

    @Subscribe
    public fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        if (!event.isAnotherContext(getContext())) {
            if (isHidden()) {
                return
            }
        }
    }

    /**
     * on bonuses loaded, show total sum of balances*/
    @SuppressLint("SetTextI18n")
    @Subscribe
    public fun onShowAllBonusAmount(event: BonusViewNew.ShowAllBonusAmount) {
        val binding = binding
        // The amount is truncated to an Int, so 125.9 shows as 125 in both the title and the
        // label, each followed by the hrn string. The cast throws if the payload is not a Number.
        binding.collapsingToolbar.setTitle(getString(R.string.bonus_list_title) + " " + (event.get() as Number).toInt() + " " + getString(R.string.hrn))
        binding.bonusAmount.setText((event.get() as Number).toInt().toString() + " " + getString(R.string.hrn))
    }

    @Subscribe
    public fun onShowEmptyView(event: BonusViewNew.ShowEmptyView) {
        val binding = binding
        // Collapses the app bar at once without animation and stops the scroll view from nested
        // scrolling. The title is left without an amount.
        binding.appBarLayout.setExpanded(false, false)
        binding.bonusScrollView.setNestedScrollingEnabled(false)
        binding.collapsingToolbar.setTitle(getString(R.string.bonus_list_title))
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Enables onCreateOptionsMenu, so bonus_menu with its info action is added.
        setHasOptionsMenu(true)
        val context = getContext()
        if (context != null) {
            // A transparent expanded title hides the toolbar text while the bar is open, so the
            // title appears only after the bar collapses.
            binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(context, R.color.transparent))
            binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.BonusToolbar)
        }
        // When signed out, this starts sign-in. onResult closes the screen if a ResultEvent for
        // AUTH_REQUEST_CODE reports anything but RESULT_OK.
        if (!mAuthController.authorized()) {
            mAuthController.runAuthenticated(Intent(), getActivity(), SignupPage.ONBO_START_AT_PROFILE)
        }
    }

    public companion object {
        public val FRAGMENT_TAG: String = "BonusesFragment"

        /**
         * Does nothing when the context does not resolve to a MainActivity. Otherwise it replaces
         * the MENU tab's content with this fragment.
         */
        public fun show(activity: Context) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                mainActivity.getNavigationFragmentController().show(BonusesFragment::class.java, TabFragments.MENU, null, NavigationFragmentController.Flags.REPLACE, null)
            }
        }
    }
}

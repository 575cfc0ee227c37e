/*
 * Screen showing the user's profile details. The companion opens it through MainActivity's
 * navigation controller, either in the menu tab or, with checkout arguments, in the basket tab.
 * The fragment builds its own object graph from FragmentScope, which injects ProfileController. It
 * reloads the profile on every resume and clears pending changes when back is pressed.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bank.postFabVisibility
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class ProfileInfoFragment : BaseFragment() {

    companion object {
        /**
         * Argument keys, set only by the two-argument show; the one-argument show passes no
         * bundle, so neither is present then.
         */
        const val SHOW_ADD_CARD = "show_add_card"
        const val FROM_CHECKOUT = "from_checkout"

        val FRAGMENT_TAG = ProfileInfoFragment::class.java.simpleName

        @JvmStatic
        fun show(activity: Context?) {
            // getMainActivity may return null, for example for a non-activity context; then
            // nothing is shown.
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                mainActivity.navigationFragmentController.show(ProfileInfoFragment::class.java, TabFragments.MENU,
                        null, NavigationFragmentController.Flags.REPLACE, null)
            }
        }

        fun show(activity: Context?, showAddCard: Boolean) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val bundle = Bundle()
                // Always true on this path, marking that the screen was opened from the basket
                // tab.
                bundle.putBoolean(FROM_CHECKOUT, true)
                bundle.putBoolean(SHOW_ADD_CARD, showAddCard)
                mainActivity.navigationFragmentController.show(ProfileInfoFragment::class.java, TabFragments.BASKET,
                        bundle, NavigationFragmentController.Flags.REPLACE, null)
            }
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * Filled by ProfileInfoFragment$$InjectAdapter.injectMembers; reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profileController: ProfileController

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.my_info2)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,
                                   savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profile_info_view, container, false)
        setOnApplyWindowInsetsListener(view, false)
        // Limits content width only on tablets, capped at the landscape layout dimension.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        return view
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        // Uses this fragment's own FragmentScope graph, so the toolbar and MenuController come
        // from there.
        return FragmentScope.fragmentScope(this)
                .resultGraph
    }

    override fun getCustomPaddingRect(): Rect {
        // Only the top inset is set, equal to the tab bar height; the other three sides stay zero.
        val tabBarHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, tabBarHeight, 0, 0)
    }

    override fun onBackPressed(): Boolean {
        // Runs before super so unsaved edits are discarded even when the base class handles back
        // itself.
        profileController.clearChanges()
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the front, including after another screen opened
        // from it closes.
        profileController.reloadProfile()
    }
}

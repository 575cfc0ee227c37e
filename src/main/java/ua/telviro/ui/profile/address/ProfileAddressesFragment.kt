/*
 * Screen that shows the delivery address list in the profile menu tab. It inflates its view, caps
 * the width of the base content container on tablets, sets a back icon and title on the toolbar,
 * and builds its injection graph from FragmentScope. The two companion functions open it through
 * the main activity's navigation controller, one with the REPLACE flag and one with REMOVE_ALL.
 * Both do nothing when no MainActivity is found for the context or it has no controller.
 */
package ua.telviro.ui.profile.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.MaxWidthFrameLayout

class ProfileAddressesFragment : BaseFragment() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.profile_addresses_view, container, false)
        // The width limit goes on the base class's content container, not on the view inflated
        // here.
        val fragmentContent: MaxWidthFrameLayout = this.fragmentContent
        fragmentContent.setMaxWidthTabletOnly(true)
        // The cap in pixels comes from max_tablet_landscape_layout_width, resolved against the
        // current resources.
        fragmentContent.setMaxWidth(
            fragmentContent.resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width)
        )
        return view
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.address_delivery)
    }

    override fun getFragmentTag(): String {
        return Companion.FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun createFragmentGraph(): ObjectGraph? {
        // The builder from FragmentScope supplies this fragment's bindings on top of the activity
        // graph, and resultGraph is the graph the fragment uses.
        return FragmentScope.Companion.fragmentScope(this).resultGraph
    }

    companion object {
        /**
         * The tag is the class's simple name, used by getFragmentTag.
         */
        val FRAGMENT_TAG: String = ProfileAddressesFragment::class.java.simpleName

        @JvmStatic
        fun show(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController =
                    mainActivity.navigationFragmentController
                // Opens in the MENU tab with no arguments, and the last null leaves the final
                // option unset.
                navigationFragmentController?.show(
                    ProfileAddressesFragment::class.java,
                    TabFragments.MENU, null,
                    NavigationFragmentController.Flags.REPLACE, null
                )
            }
        }

        fun showAndClearStack(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController =
                    mainActivity.navigationFragmentController
                navigationFragmentController?.show(
                    ProfileAddressesFragment::class.java,
                    TabFragments.MENU,
                    null,
                    NavigationFragmentController.Flags.REMOVE_ALL,
                    null
                )
            }
        }
    }
}

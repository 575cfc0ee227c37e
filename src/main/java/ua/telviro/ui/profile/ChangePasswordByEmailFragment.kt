/*
 * Provides the screen for changing the password by e-mail, shown in the MENU tab of the main
 * activity. show stores the user path and query in the fragment's arguments under USER_PATH and
 * QUERY. It then asks the navigation controller to show this fragment with the REPLACE flag. If no
 * MainActivity is found for the given context, show does nothing. The fragment inflates
 * profile_change_password_by_email and sets the content's maximum width from
 * max_tablet_landscape_layout_width, with tablet-only limiting turned on. It uses a white
 * background, a back-arrow toolbar with the password-change title, and a graph built from
 * FragmentScope.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 1)
class ChangePasswordByEmailFragment : BaseFragment() {

    companion object {

        val FRAGMENT_TAG = "ChangePasswordByEmailFragment"
        const val QUERY = "query"
        const val USER_PATH = "user_path"

        @JvmStatic
        fun show(activity: Context?, userPath: String?, query: String?) {
            // The context may be null or belong to another activity, and the null check covers
            // both cases.
            val act = MainActivity.getMainActivity(activity)
            if (act != null) {
                val args = Bundle()
                args.putString(USER_PATH, userPath)
                args.putString(QUERY, query)
                act.navigationFragmentController.show(ChangePasswordByEmailFragment::class.java, TabFragments.MENU, args, NavigationFragmentController.Flags.REPLACE, null)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.profile_change_password_by_email, container, false)

        // Both width settings are made before the view is returned, so they are in place for the
        // first layout.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))

        return view
    }

    override fun getBackgroundColorId() = R.color.white

    override fun getFragmentTag() = FRAGMENT_TAG

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.password_change)
    }

    override fun createFragmentGraph(): ObjectGraph? {
        // Passes this fragment to FragmentScope and uses the builder's resultGraph as this
        // fragment's graph.
        return FragmentScope.fragmentScope(this).resultGraph
    }
}

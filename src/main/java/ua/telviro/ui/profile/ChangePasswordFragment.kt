/*
 * Hosts the change-password screen as a fragment inside MainActivity's navigation, with its own
 * object graph from FragmentScope. On resume it asks ProfileController to reload the profile. On
 * back it clears ProfileController's pending changes before normal back handling. show is the
 * entry point that opens the screen.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class ChangePasswordFragment : BaseFragment() {
    @Inject
    lateinit var profileController: ProfileController

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, which leaves attachment to
        // the caller.
        val view = inflater.inflate(R.layout.profile_change_poassword, container, false)
        // The width cap applies only on tablets.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(
            resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width)
        )
        return view!!
    }

    public override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId() = R.color.white

    public override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.password_change)
    }

    /**
     * Clearing first means pending profile edits are dropped whenever the user leaves this way.
     */
    override fun onBackPressed(): Boolean {
        profileController.clearChanges()
        return super.onBackPressed()
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onResume() {
        super.onResume()
        profileController.reloadProfile()
    }

    companion object {
        val FRAGMENT_TAG: String = ChangePasswordFragment::class.java.simpleName

        @JvmStatic
        fun show(context: Context) {
            // When no MainActivity can be found from the context, the call does nothing.
            val mainActivity = MainActivity.getMainActivity(context) ?: return

            mainActivity.navigationFragmentController.show(
                ChangePasswordFragment::class.java,
                TabFragments.MENU,
                null,
                NavigationFragmentController.Flags.REPLACE,
                null
            )
        }
    }
}

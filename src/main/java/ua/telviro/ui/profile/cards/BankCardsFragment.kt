/*
 * Shows the profile's bank card screen as a fragment inside the main activity's navigation.
 * BaseFragment calls these overrides to get the inflated content, the injection graph built from
 * FragmentScope, the background colour, the padding, the tag and the toolbar setup, and other code
 * calls show to open the screen.
 */
package ua.telviro.ui.profile.cards

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BankCardsFragment : BaseFragment() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The width cap applies only on tablets, and it is limited to the landscape tablet layout
        // width.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(
            resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        // Passing false leaves attaching the view to the container to the caller.
        return inflater.inflate(R.layout.new_profile_bankcards,
            container, false)
    }

    override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this)
            .resultGraph
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        // The tab bar height is used for both the top and bottom padding, and left and right stay
        // zero.
        val bottomPadding =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomPadding, 0, bottomPadding)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onSetupTitle() {
        titleToolbar.setShowUp(true)
        titleToolbar.setToolbarTitle(R.string.profile_bank_cards_title)
    }

    companion object {

        val FRAGMENT_TAG = "BankCardsFragment"

        @JvmStatic
        fun show(context: Context?) {
            // When no MainActivity stands behind the context, the call does nothing.
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                activity.navigationFragmentController.show(
                    BankCardsFragment::class.java, null, null, null, null
                )
            }
        }
    }

}

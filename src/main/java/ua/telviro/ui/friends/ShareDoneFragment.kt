/*
 * Shows a confirmation screen after a friend share, opened in the MENU tab through the main
 * activity's navigation controller. The static show call pushes the fragment. BaseFragment then
 * calls the overrides to inflate the fixed layout, use a white background, pad the bottom by the
 * tab bar height and style the toolbar. The fragment keeps no state and loads nothing.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class ShareDoneFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG = ShareDoneFragment::class.java.simpleName
        /**
         * Does nothing when getMainActivity yields null.
         */
        fun show(context: Context?) {
            val intent = MainActivity.getMainActivity(context)
            if (intent != null) {
                intent.navigationFragmentController.show(ShareDoneFragment::class.java, TabFragments.MENU, null, null, null)
            }

        }
    }

    /**
     * Only the bottom is padded, by the tab bar height, so the content ends above the bottom
     * navigation bar.
     */
    override fun getCustomPaddingRect(): Rect = Rect(
            0,
            0,
            0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
    )

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.share_nortazo_friend_done, container, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caps the content width on tablets only, at the landscape tablet layout width.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(fragmentContent.resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_arrow_back_black_24px)
        titleToolbar.setToolbarBackground(ColorDrawable(titleToolbar.resources.getColor(android.R.color.transparent)))
        titleToolbar.setElevation(0f)
    }

}

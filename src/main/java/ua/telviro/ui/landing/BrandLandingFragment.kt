/*
 * Brand variant of the landing screen: it uses the BRAND source list, logs analytics under this
 * tag plus the landing-name argument, and shows the share button only when category and name
 * arguments are both set.
 */
package ua.telviro.ui.landing

import com.squareup.otto.Subscribe
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.view.TitleToolbar

class BrandLandingFragment : LandingFragment() {

    override fun analyticsScreenEvent(show: Boolean) {
        if (show) {
            // With no name argument nothing is logged; a name "X" renames the screen to
            // FRAGMENT_TAG + "X".
            if(arguments != null && arguments?.getString("_extra_landing_name") != null){
                MKAnalytics.get().renameScreen(analyticsScreenRecord, FRAGMENT_TAG + arguments?.getString("_extra_landing_name"))
                MKAnalytics.get().openScreen(analyticsScreenRecord)
            }

        }
    }

    override fun getFragmentTag() = FRAGMENT_TAG

    override fun getSourceList() = Source.SourceList.BRAND

    override fun onSetupTitle() {
        titleToolbar.setShowUp(true)
        // The local val lets the null check smart-cast the Bundle.
        val arguments = arguments
        val showShare = arguments != null &&
                arguments.getString("_extra_landing_category") != null &&
                arguments.getString("_extra_landing_name") != null
        titleToolbar.setShowShare(showShare)
    }

    @Subscribe
    override fun onShareClicked(event: TitleToolbar.OnShareClicked) {
        super.onShareClicked(event)
    }

    companion object {
        val FRAGMENT_TAG = BrandLandingFragment::class.java.simpleName
    }
}

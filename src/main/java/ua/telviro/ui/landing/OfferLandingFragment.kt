/*
 * Shows the landing screen opened for the "offer" category. It reports under its own screen tag
 * and the OFFER source list, and it can show a share button.
 */
package ua.telviro.ui.landing

import android.os.Bundle
import com.squareup.otto.Subscribe
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.view.TitleToolbar

class OfferLandingFragment : LandingFragment() {

    override fun analyticsScreenEvent(show: Boolean) {
        if (!show) return
        if (arguments != null && arguments?.getString(LandingFragment.EXTRA_LANDING_NAME) != null) {
            val analytics: MKAnalytics = MKAnalytics.get()
            // FRAGMENT_TAG here resolves to this class's companion, so "Shoes" gives
            // "OfferLandingFragmentShoes".
            analytics.renameScreen(analyticsScreenRecord, FRAGMENT_TAG + arguments?.getString(LandingFragment.EXTRA_LANDING_NAME))
            analytics.openScreen(analyticsScreenRecord)
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.OFFER
    }

    override fun onSetupTitle() {
        titleToolbar.setShowUp(true)

        val args: Bundle? = arguments
        // The share button appears only when both category and name were passed, so the base
        // handler never falls back to the "m" category here.
        val showShare = args != null && args.getString(EXTRA_LANDING_CATEGORY) != null && args.getString(EXTRA_LANDING_NAME) != null
        titleToolbar.setShowShare(showShare)
    }

    @Subscribe
    override fun onShareClicked(event: TitleToolbar.OnShareClicked) {
        super.onShareClicked(event)
    }

    companion object {

        val FRAGMENT_TAG: String = OfferLandingFragment::class.java.simpleName
    }
}

/*
 * Shows the landing screen opened by SEO tag. It reports the SEO_TAG source list, and loading goes
 * through the base onResume's SEO-tag branch.
 */
package ua.telviro.ui.landing

import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.Source

class SeoTagLandingFragment : LandingFragment() {

    /**
     * Names the screen after the SEO tag rather than the landing name, since showWithSeoTag passes
     * no name.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        if (!show) return
        if (arguments != null && arguments?.getString(LandingFragment.EXTRA_LANDING_SEO_TAG) != null) {
            val analytics: MKAnalytics = MKAnalytics.get()
            analytics.renameScreen(analyticsScreenRecord, FRAGMENT_TAG + arguments?.getString(LandingFragment.EXTRA_LANDING_SEO_TAG))
            analytics.openScreen(analyticsScreenRecord)
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.SEO_TAG
    }

    companion object {
        val FRAGMENT_TAG: String = SeoTagLandingFragment::class.java.simpleName

    }
}

/*
 * Registers ViewScope with Dagger 1's runtime. The base adapter gets twelve view members-injection
 * keys, no includes and no static injections, plus flags for no overrides, not complete, and
 * library.
 */
package ua.telviro.ui.campaigns

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    /**
     * ViewScope has a no-argument constructor, so Dagger can create the module itself rather than
     * needing an instance passed in.
     */
    override fun newModule(): ViewScope = ViewScope()

    companion object {
        // Lists the same twelve classes as ViewScope's injects, keyed by canonical name.
        private val INJECTS = arrayOf("members/ua.telviro.ui.campaigns.baner.BannerView", "members/ua.telviro.ui.campaigns.baner.BlackBannerView", "members/ua.telviro.ui.campaigns.black.BlackTimerView",
            "members/ua.telviro.ui.campaigns.CampaignsPageView", "members/ua.telviro.ui.campaigns.CampaignListDrawerView", "members/ua.telviro.ui.campaigns.CampaignFilterView",
            "members/ua.telviro.ui.campaigns.feedback.FeedBackQuestionView", "members/ua.telviro.ui.campaigns.soon.ComingSoonItemView", "members/ua.telviro.ui.campaigns.orders.OrdersCountView",
            "members/ua.telviro.ui.campaigns.baner.BanerView", "members/ua.telviro.ui.campaigns.future.CampaignItemView", "members/ua.telviro.ui.campaigns.future.CampaignSearchItemView")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}

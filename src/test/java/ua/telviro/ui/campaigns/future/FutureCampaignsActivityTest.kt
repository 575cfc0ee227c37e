package ua.telviro.ui.campaigns.future

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.TestServer
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.tabs.BaseSearchViewNew
import ua.telviro.service.SyncRestApiService

/** The "coming soon" screen asks the campaign sync service for campaigns and shows a tab for the upcoming ones. */
@RunWith(RobolectricTestRunner::class)
class FutureCampaignsActivityTest {
    @Test
    fun soonScreenLoadsCampaignsIntoTabs() {
        TestServer.answer("/api/v2/campaigns/", """{"items":[{"id":5,"name":"Зимовий розпродаж","code-name":"winter",
            "starts_at":"2036-01-10T10:00:00+02:00","finishes_at":"2036-01-12T10:00:00+02:00"}]}""")
        val soon = Robolectric.buildActivity(FutureCampaignsActivity::class.java).setup().get()
        // the app starts its sync service; Robolectric does not run services by itself
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService
        Robolectric.buildService(SyncRestApiService::class.java, intent).create().startCommand(0, 1)
        await("campaigns request") { TestServer.requests.firstOrNull { it.path == "/api/v2/campaigns/" } }
        await("soon tabs") { (soon.pagerAdapter as FutureCampaignsPageAdapter).takeIf { !it.isEmptyTabs } }
        // laid out as a phone, the tab's page shows its list of campaigns
        await("campaign list on the screen") {
            ShopScreens.layOutAsPhone(soon.window.decorView)
            soon.findViewById<RecyclerView>(R.id.list_campaign)?.takeIf { it.isShown && it.childCount > 0 }
        }
    }

    @Test
    fun theSearchOpensOverTheSoonScreen() {
        val soon = Robolectric.buildActivity(FutureCampaignsActivity::class.java).setup().get()
        EventBus.post(BaseActivity.OnSearchShow())   // what the title bar's search button posts
        await("search view") { find(soon.window.decorView) }
    }

    private fun find(v: android.view.View): BaseSearchViewNew? = v as? BaseSearchViewNew
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}

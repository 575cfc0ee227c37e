/*
 * Shows upcoming campaigns in pager tabs, one per start day, with an optional search overlay on
 * top. Data moves over the event bus. onResume either asks ServiceHelper to fetch campaigns or
 * asks the pages to refresh. RequestCampaignsSuccess then calls refreshFutureCampaigns, which
 * reads the repository into the page adapter and the overlay and posts a stop-refresh event.
 * OnSearchShow and OnSearchHide events attach and detach the overlay, and mBaseSearchView being
 * non-null is the only sign that search is open.
 */
package ua.telviro.ui.campaigns.future

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.campaigns.CampaignRepository
import ua.telviro.facilities.EventBus
import ua.telviro.service.ServiceHelper
import ua.telviro.service.events.RequestCampaignsSuccess
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.TitleView
import ua.telviro.ui.view.tabs.BaseSearchViewNew
import ua.telviro.ui.view.tabs.BaseTabActivity
import ua.telviro.utils.AnalyticsUtils

class FutureCampaignsActivity : BaseTabActivity() {
    @Inject lateinit var campaignRepository: CampaignRepository
    @Inject lateinit var mServiceHelper: ServiceHelper
    @Inject lateinit var titleView: TitleView

    /**
     * Set only between onFilterCampaigns and onSearchHide; back handling and
     * refreshFutureCampaigns both branch on it.
     */
    private var mBaseSearchView: BaseSearchViewNew? = null

    /**
     * mPageAdapter comes from the base class via createPagerAdapter, so the casts below hold only
     * while that method returns FutureCampaignsPageAdapter.
     */
    override val pagerAdapter: PagerAdapter get() = mPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val screenName = FutureCampaignsActivity::class.java.simpleName
        AnalyticsUtils.getHelper().setCurrentScreen(this, screenName, screenName)

        // Starts with the search icon shown; onFilterCampaigns hides it and onSearchHide shows it
        // again.
        titleView.setTitle(R.string.coming_soon)
        titleView.setShowUp(true)
        titleView.showSearch()
        titleView.setBackgroundColor(ContextCompat.getColor(titleView.context, R.color.white))
        titleView.showWhiteSearchIcon()

        AnalyticsUtils.getHelper().pushOpenFutureCampaignsScreen(this)
    }

    /**
     * While search is open, back posts OnSearchHide so onSearchHide does the teardown, instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (mBaseSearchView != null) {
            EventBus.post(BaseActivity.OnSearchHide())
        } else {
            super.onBackPressed()
        }
    }

    override fun createPagerAdapter(): PagerAdapter = FutureCampaignsPageAdapter(this)

    override fun onResume() {
        super.onResume()
        // No tabs means nothing has been grouped yet, so campaigns are fetched; otherwise the
        // existing pages are only asked to refresh.
        if ((mPageAdapter as FutureCampaignsPageAdapter).isEmptyTabs) {
            mServiceHelper.requestCampaigns()
        } else {
            EventBus.post(FutureCampaignsView.RequestStartRefreshFutureCampaigns())
        }
    }

    @Subscribe
    fun onSearchHide(filterHide: BaseActivity.OnSearchHide) {
        // Detaches the overlay and clears the field so back press works normally again. The
        // analytics screen is reopened only when the rename reports a change.
        mAdvancedContentLayout.removeView(mBaseSearchView)
        mBaseSearchView = null
        titleView.showSearch()
        if (MKAnalytics.get().renameScreen(analyticsScreenRecord, FutureCampaignsActivity::class.java.simpleName)) {
            MKAnalytics.get().openScreen(analyticsScreenRecord)
        }
        val screenName = FutureCampaignsActivity::class.java.simpleName
        AnalyticsUtils.getHelper().setCurrentScreen(this, screenName, screenName)
    }

    @Subscribe
    fun onRequestRefreshFutureCampaigns(event: RequestRefreshFutureCampaigns) {
        // Lets pages trigger a fresh fetch; the result returns through onRequestCampaignsSuccess.
        mServiceHelper.requestCampaigns()
    }

    @SuppressLint("InflateParams")
    @Subscribe
    fun onFilterCampaigns(onFilterClicked: BaseActivity.OnSearchShow) {
        // Inflated with no parent because it is added to mAdvancedContentLayout by hand on the
        // next lines.
        val advancedContent = layoutInflater
                .inflate(R.layout.search_result_content_new, null, false) as BaseSearchViewNew
        mBaseSearchView = advancedContent
        mAdvancedContentLayout.addView(mBaseSearchView)

        titleView.hideSearch()

        mBaseSearchView!!.setEmptyMessage(getString(R.string.future_campaign_not_found))
        // Fills the new overlay at once from the repository's current data, without waiting for a
        // fetch.
        refreshFutureCampaigns()

        // mBaseSearchView was just set, so both conditions here resolve to "BaseSearchViewNew".
        if (MKAnalytics.get().renameScreen(analyticsScreenRecord, if (mBaseSearchView != null)
            "BaseSearchViewNew"
        else
            "")) {
            MKAnalytics.get().openScreen(analyticsScreenRecord)
        }

        AnalyticsUtils.getHelper().setCurrentScreen(
            this,
            if (mBaseSearchView != null)
                "BaseSearchViewNew"
            else
                "", if (mBaseSearchView != null)
            "BaseSearchViewNew"
        else
            null
        )
    }

    @Subscribe
    fun onFloatingSearchViewFocusChanged(event: BaseSearchViewNew.FloatingSearchViewFocusChanged) {
        // Hides the action bar while the floating search field has focus (event.get() true) and
        // shows it again otherwise; does nothing if there is no action bar.
        val actionBar = supportActionBar
        if (actionBar != null) {
            if (event.get()) {
                actionBar.hide()
            } else {
                actionBar.show()
            }
        }
    }

    /**
     * Called both when campaigns arrive and when search opens. The page adapter always gets the
     * list, but the overlay adapter is replaced only for a non-empty list, so an empty result
     * keeps whatever it showed before. The final post tells the pages to stop their refresh state.
     */
    private fun refreshFutureCampaigns() {
        val campaigns = campaignRepository.futureCampaigns
        (mPageAdapter as FutureCampaignsPageAdapter).setCampaigns(campaigns)

        mBaseSearchView?.let {
            if (!campaigns.isEmpty()) {
                it.setAdapter(FutureSearchCampaignRecyclerAdapter(
                        BaseCampaignRecyclerAdapter.createListWithHeaders(campaigns)),
                        baseContext)
            }
        }

        EventBus.post(FutureCampaignsView.OnStopRefreshFutureCampaigns())
    }

    @Subscribe
    fun onRequestCampaignsSuccess(event: RequestCampaignsSuccess) {
        refreshFutureCampaigns()
    }

    override fun createActivityGraph(): ObjectGraph = ActivityScope.activityScope(this).resultGraph

    /**
     * Stores the selected position so pages built or refreshed later receive it.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (mPageAdapter as FutureCampaignsPageAdapter).setPageSelected(position)
    }

    /**
     * Event with no data; receiving it only triggers a new campaign request.
     */
    class RequestRefreshFutureCampaigns

    companion object {
        val FRAGMENT_TAG = FutureCampaignsActivity::class.simpleName
        fun start(context: Context) {
            val intent = Intent(context, FutureCampaignsActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Groups campaigns into pager tabs by start day, titling each tab with the day and month in
 * Russian, in the time zone from DeviceUtils.getUATimeZone. Live page views are kept in a
 * SparseArray by position. setCampaigns rebuilds the tab list and pushes it into those views
 * through notifyDataSetChanged. With no tabs the pager still shows one empty page.
 */
package ua.telviro.ui.campaigns.future

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.ui.view.tabs.BaseTabPageAdapter
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils

class FutureCampaignsPageAdapter(context: Context) : BaseTabPageAdapter() {
    /**
     * Pattern "d MMMM" in the "ru" locale; DateTimeUtils.setMonthNames then adjusts the month
     * names on this formatter.
     */
    private val mDateFormat: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale(LANGUAGE)).apply {
        timeZone = DeviceUtils.getUATimeZone()
        DateTimeUtils.setMonthNames(this)
    }

    /**
     * 86400 seconds, used to cut start times down to whole days.
     */
    private val mOneDayInSeconds = TimeUnit.DAYS.toSeconds(1)
    private var mTabs: List<TabItem> = mutableListOf()
    /**
     * Holds only pages currently built: instantiateItem adds them and destroyItem removes them.
     */
    private val mViews = SparseArray<FutureCampaignsView>()
    private var mCurrentPageSelected: Int = 0

    val isEmptyTabs: Boolean
        get() = mTabs.isEmpty()

    /**
     * Returns 1 when empty so the pager always has one page, with an empty title and no campaigns
     * set.
     */
    override fun getCount(): Int = if (mTabs.isEmpty()) 1 else mTabs.size

    override fun getTabTitle(position: Int): String = if (mTabs.isEmpty()) "" else mTabs[position].mTitleDate

    override fun getTabLayoutId(position: Int): Int = R.layout.future_campaign_list_view_new

    override fun instantiateItem(collection: ViewGroup, position: Int): View {
        val futureCampaignsView = super.instantiateItem(collection, position) as FutureCampaignsView
        mViews.put(position, futureCampaignsView)
        if (!mTabs.isEmpty()) {
            futureCampaignsView.setCampaigns(mTabs[position].mCampaigns, position, mCurrentPageSelected)
        }
        return futureCampaignsView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        super.destroyItem(collection, position, view)
        mViews.remove(position)
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on each data change, so a changed tab count
     * takes effect.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun notifyDataSetChanged() {
        val viewsSize = mViews.size()
        for (i in 0..viewsSize - 1) {
            val key = mViews.keyAt(i)
            // Skips views whose position is past the new tab count; the rebuild caused by
            // POSITION_NONE then removes those pages.
            if (mTabs.size > key) {
                mViews[key].setCampaigns(mTabs[key].mCampaigns, key, mCurrentPageSelected)
            }
        }

        super.notifyDataSetChanged()
    }

    /**
     * Groups only neighbouring campaigns, so the input must be sorted by start time; one day split
     * by another day yields two tabs. Example: starts 90000 and 100000 s both give 86400 s / 86
     * 400 000 ms (day 1), one tab; 180000 s gives day 2 and starts a new tab.
     */
    fun setCampaigns(campaigns: List<Campaign>) {
        val tabs = mutableListOf<TabItem>()
        val filteredCampaigns = mutableListOf<Campaign>()
        var lastStartDate: Long = 0

        for (campaign in campaigns) {
            val startDate = mOneDayInSeconds * 1000 * (campaign.mStartUtcTimeLocal / mOneDayInSeconds)

            // A lastStartDate of 0 means no group has been opened yet.
            if (lastStartDate != 0L) {
                if (lastStartDate != startDate) {
                    val titleDate = mDateFormat.format(Date(lastStartDate))
                    // TabItem copies the list, so clearing filteredCampaigns afterwards leaves the
                    // stored tab intact.
                    tabs.add(TabItem(titleDate, filteredCampaigns))
                    filteredCampaigns.clear()
                    lastStartDate = startDate
                }
            } else {
                lastStartDate = startDate
            }

            filteredCampaigns.add(campaign)
        }

        // Flushes the last group; an empty input leaves tabs empty, so the adapter shows its
        // single placeholder page.
        if (!filteredCampaigns.isEmpty()) {
            val titleDate = mDateFormat.format(Date(lastStartDate))
            tabs.add(TabItem(titleDate, filteredCampaigns))
        }

        mTabs = tabs

        notifyDataSetChanged()
    }

    fun setPageSelected(pageSelected: Int) {
        mCurrentPageSelected = pageSelected
    }

    /**
     * Keeps its own copy of the campaign list, apart from the buffer setCampaigns keeps reusing.
     */
    class TabItem internal constructor(internal val mTitleDate: String, campaigns: List<Campaign>) {
        internal val mCampaigns: List<Campaign>

        init {
            mCampaigns = campaigns.toMutableList()
        }
    }

    companion object {
        private const val LANGUAGE = "ru"
        private const val DATE_FORMAT = "d MMMM"
    }
}

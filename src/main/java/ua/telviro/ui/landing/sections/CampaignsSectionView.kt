/*
 * Shows a landing section of campaigns grouped first by day and then by time, with a tab strip for
 * days, a tab strip for times and a list of the selected slot's campaigns. onBindSection takes the
 * nested map from the loader, hides the whole view when it is null or empty, sets up the list
 * layout and then calls updateList. updateList works out the day and time to show, fills the
 * adapter with that slot's campaigns and rebuilds a tab strip only when its keys may have changed.
 * Tab clicks go back through updateList, and the selection lives in mCurrentDay and mCurrentTime.
 * Attach and detach add and remove the click listeners and tab pagers.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout.OnTabClickListener

import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.LandingSectionCampaigns
import ua.telviro.ui.campaigns.landing.CampaignItemView
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.SpacesDoubleItemDecoration
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.tabs.BaseTabPageAdapter
import ua.telviro.ui.view.tabs.CustomTabViewProvider
import ua.telviro.utils.DeviceUtils

class CampaignsSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BindLandingSection<LandingSectionCampaigns> {

    private var mTitle: TextView? = null
    private var mList: RecyclerView? = null
    private val mAdapter: LandingCampaignsAdapter = LandingCampaignsAdapter()

    private var mCampaignsDateTab: SmartTabLayout? = null
    private var mCampaignsTimeTab: SmartTabLayout? = null
    private var mAdapterDates: SmartTabAdapter? = null
    private var mAdapterTimes: SmartTabAdapter? = null
    private var mTabViewPagerDates: ViewPager? = null
    private var mTabViewPagerTimes: ViewPager? = null
    /**
     * Day key to time key to campaigns; tab order and the default first day or time follow the
     * HashMap's iteration order, which is unspecified.
     */
    private var mCampaigns: HashMap<String, HashMap<String, List<Campaign>>>? = null

    /**
     * Last shown selection, compared by the resolve methods to decide whether a tab strip needs
     * rebuilding.
     */
    private var mCurrentDay: String? = null
    private var mCurrentTime: String? = null

    private val mCampaignsDateTabClickListener: OnTabClickListener = object : OnTabClickListener {
        override fun onTabClicked(position: Int) {
            onCampaignsDateTabClicked(position)
        }
    }
    private val mCampaignsTimeTabClickListener: OnTabClickListener = object : OnTabClickListener {
        override fun onTabClicked(position: Int) {
            onCampaignsTimeTabClicked(position)
        }
    }

    private fun initViews() {
        mTitle = findViewById(R.id.landing_campaigns_title)
        mList = findViewById(R.id.landing_campaigns_list)
        mCampaignsDateTab = findViewById(R.id.landing_campaigns_date_viewpagertab)
        mCampaignsTimeTab = findViewById(R.id.landing_campaigns_time_viewpagertab)
    }

    /**
     * Passing a null time makes resolveCurrentTime pick the new day's first time and ask for the
     * time tabs to be rebuilt.
     */
    private fun onCampaignsDateTabClicked(position: Int) {
        val dayKey = mAdapterDates?.getItem(position)
        this.updateList(dayKey, null)
    }

    /**
     * Keeps the current day, so resolveCurrentDay returns it with no rebuild and only the list
     * changes to the clicked time.
     */
    private fun onCampaignsTimeTabClicked(position: Int) {
        val day = mCurrentDay
        val timeKey = mAdapterTimes?.getItem(position)
        this.updateList(day, timeKey)
    }

    // Returns the day to show, whether the day tabs need rebuilding and whether the time tabs need rebuilding
    private fun resolveCurrentDay(dayKey: String?, campaigns: HashMap<String, HashMap<String, List<Campaign>>>): Triple<String?, Boolean, Boolean> {
        // Example: null key gives (first day, true, true); "B" while "A" is current gives ("B",
        // false, true); "A" again gives ("A", false, false).
        return if (dayKey.isNullOrEmpty()) {
            Triple(campaigns.keys.firstOrNull(), true, true)
        } else {
            if (dayKey != this.mCurrentDay) {
                Triple(dayKey, false, true)
            } else {
                Triple(this.mCurrentDay, false, false)
            }
        }
    }

    /**
     * The Boolean is true only when no time was given and the first key was taken as the default.
     */
    private fun resolveCurrentTime(timeKey: String?, dayData: HashMap<String, List<Campaign>>): Pair<String?, Boolean> {
        return if (timeKey.isNullOrEmpty()) {
            val key = dayData.keys.firstOrNull()
            Pair(key, true)
        } else {
            if (timeKey != this.mCurrentTime) {
                Pair(timeKey, false)
            } else {
                Pair(this.mCurrentTime, false)
            }
        }
    }

    /**
     * The old pager is reset and stripped of listeners before it is replaced; the new ViewPager is
     * not added to any layout here and only carries the adapter the tab strip builds its tabs
     * from.
     */
    private fun setupDayTab(campaigns: HashMap<String, HashMap<String, List<Campaign>>>) {
        mTabViewPagerDates?.apply {
            currentItem = 0
            clearOnPageChangeListeners()
        }

        mCampaignsDateTab?.setCustomTabView(CustomTabViewProvider(context, R.layout.landing_campaigns_tab_item))
        mAdapterDates = SmartTabAdapter(campaigns.keys)
        mTabViewPagerDates = ViewPager(context).apply { adapter = mAdapterDates }
        mCampaignsDateTab?.setViewPager(mTabViewPagerDates)
    }

    private fun setupTimeTab(dayData: HashMap<String, List<Campaign>>) {
        mTabViewPagerTimes?.apply {
            currentItem = 0
            clearOnPageChangeListeners()
        }

        mCampaignsTimeTab?.setCustomTabView(CustomTabViewProvider(context, R.layout.landing_campaigns_tab_item))
        mAdapterTimes = SmartTabAdapter(dayData.keys)
        mTabViewPagerTimes = ViewPager(context).apply { adapter = mAdapterTimes }
        mCampaignsTimeTab?.setViewPager(mTabViewPagerTimes)
    }

    private fun updateList(dayKey: String?, timeKey: String?) {
        val campaigns = mCampaigns
        if (campaigns.isNullOrEmpty()) {
            return
        }

        // Day must be resolved before time, because the day decides which time map is searched.
        val (day, needSetupDays, needSetupTimes) = resolveCurrentDay(dayKey, campaigns)
        if (day.isNullOrEmpty()) {
            return
        }

        mCurrentDay = day
        val dayData = campaigns[day] ?: return
        val (time, needSetupTimes2) = resolveCurrentTime(timeKey, dayData)
        if (time.isNullOrEmpty()) {
            return
        }

        // Time tabs are rebuilt when the day changed or the time fell back to the default; a day
        // click sets both, since it passes a null time.
        val setupTime = needSetupTimes || needSetupTimes2
        mCurrentTime = time
        // The list is refilled before the tabs are rebuilt, so it shows the new slot even when no
        // tab strip changes.
        mAdapter.replaceWith(dayData[time])

        // Only a null day key, as on bind and attach, rebuilds the day tabs.
        if (needSetupDays) {
            setupDayTab(campaigns)
        }
        if (setupTime) {
            setupTimeTab(dayData)
        }
    }

    /**
     * Re-resolves from the first day and time, which also rebuilds both tab strips whose pagers
     * were dropped on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mCampaignsDateTab?.setOnTabClickListener(mCampaignsDateTabClickListener)
        mCampaignsTimeTab?.setOnTabClickListener(mCampaignsTimeTabClickListener)
        updateList(null, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCampaignsDateTab?.setOnTabClickListener(null)
        mCampaignsTimeTab?.setOnTabClickListener(null)

        // Disconnects the tab strips before the pagers are released, so the next attach must build
        // new ones.
        mCampaignsDateTab?.setViewPager(null)
        mCampaignsTimeTab?.setViewPager(null)

        mTabViewPagerDates?.clearOnPageChangeListeners()
        mTabViewPagerTimes?.clearOnPageChangeListeners()
        mTabViewPagerDates = null
        mTabViewPagerTimes = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionCampaigns, position: Int) {
        val campaigns = landingLoader.getCampaignsLanding(section)
        // An empty or null map hides the section and leaves the stored map as it was.
        if (campaigns.isNullOrEmpty()) {
            UiUtils.hide(this)
            return
        } else {
            mCampaigns = campaigns
            UiUtils.show(this)
        }

        mTitle?.setText(section.text)
        UiUtils.setVisible(section.text?.isNotEmpty() ?: false, mTitle)

        mList?.apply {
            setHasFixedSize(false)
            // Tablets get a two-column grid with a column spacing decoration; other devices get a
            // single vertical list.
            if (DeviceUtils.isTablet(context)) {
                layoutManager = GridLayoutManager(context, 2).apply { isItemPrefetchEnabled = false }
                addItemDecoration(SpacesDoubleItemDecoration(resources.getDimensionPixelSize(R.dimen.campaigns_columns_divider_width)))
            } else {
                layoutManager = LinearLayoutManager(context)
            }
            adapter = mAdapter
        }

        updateList(null, null)
    }

    /**
     * Opens the product list for the clicked campaign.
     */
    class OnCampaignItemClickListener : BindableRecyclerAdapter.OnItemClickListener<Campaign> {
        override fun onClickItem(view: View, item: Campaign?, position: Int) {
            NewProductListFragment.show(view.context, item, null)
        }
    }

    class LandingCampaignsAdapter : BindableRecyclerAdapter<Campaign>(R.layout.item_campaign) {
        override fun createOnClickListener(): OnItemClickListener<Campaign> {
            return OnCampaignItemClickListener()
        }

        override fun bindView(item: Campaign, position: Int, view: View) {
            (view as CampaignItemView).bindTo(item, position)
        }

        /**
         * The inner campaign layout loses its own click handling and mirrors the item's pressed
         * state, so a tap anywhere goes to the adapter's listener; the time info of every item is
         * hidden.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Campaign> {
            val holder = super.onCreateViewHolder(parent, viewType)
            val campaignLayout = holder.itemView.findViewById<View>(R.id.campaign_layout)
            if (null != campaignLayout) {
                with(campaignLayout) {
                    setOnClickListener(null)
                    isClickable = false
                    isDuplicateParentStateEnabled = true
                }
            }

            (holder.itemView as CampaignItemView).setVisibleTimeInfo(false)
            return holder
        }
    }

    /**
     * Copies the keys into a list so a tab position maps to a fixed key; null keys give no tabs
     * and an out-of-range position gives null.
     */
    class SmartTabAdapter(items: Collection<String>?) : BaseTabPageAdapter() {
        private val mItems: List<String>

        init {
            mItems = if (items != null) items.toList() else emptyList()
        }

        override fun getCount(): Int {
            return mItems.size
        }

        override fun getTabLayoutId(position: Int): Int {
            return 0
        }

        override fun getTabTitle(position: Int): CharSequence? {
            return getItem(position)
        }

        fun getItem(position: Int): String? {
            return mItems.getOrNull(position)
        }
    }
}

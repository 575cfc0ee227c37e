/*
 * Base screen hosting a ViewPager with a SmartTabLayout strip. onCreate sets the layout, finds the
 * containers, installs tab views from createTabViewProvider and pages from the subclass's
 * createPagerAdapter, and observes that adapter so the strip is rebuilt whenever page data
 * changes. Selecting a page hides the keyboard, stores the index in curentPage and posts
 * OnTabPositionChangedEvent. A back press goes first to the shown page if that page implements
 * BackPressedListener; the page is found through the tab index tag that BaseTabPageAdapter puts on
 * each page view.
 */
package ua.telviro.ui.view.tabs

import android.database.DataSetObserver
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.utils.KeyboardUtils

abstract class BaseTabActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    /**
     * Index of the selected page; only onPageSelected updates it, and it starts at 0, the first
     * page a ViewPager shows.
     */
    var curentPage = 0

    class OnTabPositionChangedEvent(position: Int) : EventBus.Event<Int>(position)

    lateinit var mViewPager: ViewPager
    lateinit var mPageAdapter: PagerAdapter
    lateinit var mCommonContent: LinearLayout
    lateinit var mAdvancedContentLayout: FrameLayout
    lateinit var mSmartTabLayout: SmartTabLayout
    open fun createTabViewProvider(): SmartTabLayout.TabProvider {
        return CustomTabViewProvider(this)
    }

    /**
     * Inflates with the container as parent so its layout params apply, then attaches the view
     * with addView; each call appends after the views already there.
     */
    fun addBottomContent(@LayoutRes layoutId: Int) {
        mCommonContent.addView(
            layoutInflater.inflate(
                layoutId,
                mCommonContent, false
            )
        )
    }

    /**
     * By default returns the adapter built in onCreate, so a read before onCreate throws.
     */
    open val pagerAdapter: PagerAdapter
        get() = mPageAdapter

    public override fun onBackPressed() {
        // Child order can differ from page order, so the shown page is found by its tab index tag.
        val childAt = mViewPager.children.firstOrNull { getTabIndex(it) == curentPage }
        // A page consumes the press by returning true; false falls through to default handling, as
        // do pages that are untagged or not listeners.
        if (childAt is BackPressedListener) {
            if (!childAt.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tab_activity_camigns_new)
        supportActionBar?.elevation = 0f
        mCommonContent = findViewById(R.id.common_content_layout)!!
        mViewPager = findViewById(R.id.viewpager)!!
        mSmartTabLayout = findViewById(R.id.viewpagertab)!!
        // The custom tab provider must be set before setViewPager, because setViewPager creates
        // the tab views.
        mSmartTabLayout.setCustomTabView(createTabViewProvider())
        mPageAdapter = createPagerAdapter()
        mViewPager.adapter = mPageAdapter
        mSmartTabLayout.setViewPager(mViewPager)
        // Registered after the strip is bound; onDestroy unregisters this same observer.
        mPageAdapter.registerDataSetObserver(mDataSetObserver)
        mViewPager.addOnPageChangeListener(this)
        mAdvancedContentLayout = findViewById(R.id.advanced_content_layout)!!
    }

    abstract fun createPagerAdapter(): PagerAdapter
    override fun onDestroy() {
        mPageAdapter.unregisterDataSetObserver(mDataSetObserver)
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        KeyboardUtils.hideSoftKeyboard(this)
        this.curentPage = position
        EventBus.post(OnTabPositionChangedEvent(position))
    }

    /**
     * Both callbacks re-bind the strip to the pager, which rebuilds the tabs so their count and
     * titles match the adapter's current pages.
     */
    private val mDataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            mSmartTabLayout.setViewPager(mViewPager)
        }

        override fun onInvalidated() {
            mSmartTabLayout.setViewPager(mViewPager)
        }
    }

    companion object {
        /**
         * Views without an Int tag get -1, which no page position matches, so onBackPressed passes
         * over them.
         */
        fun getTabIndex(view: View): Int {
            val tabIndex = view.getTag(R.id.tag_tab_index)
            if (tabIndex is Int) {
                return tabIndex
            }
            return -1
        }

        fun setTabIndex(view: View, index: Int) {
            view.setTag(R.id.tag_tab_index, index)
        }
    }
}

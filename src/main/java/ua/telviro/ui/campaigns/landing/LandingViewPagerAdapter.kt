/*
 * Supplies ViewPager pages for a list of discovery bar items, where each page is either a
 * Compose-based landing view or an inflated campaign landing view bound to its item. replaceWith
 * swaps the items held in mItems and calls notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, this rebuilds every page through instantiateItem. The object returned for each
 * page is the page view itself, which destroyItem and isViewFromObject rely on.
 */
package ua.telviro.ui.campaigns.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBarItem
import ua.telviro.ui.campaigns.landing.kvc.KvcLandingComposeView
import ua.telviro.ui.freebank.FreeBankController

class LandingViewPagerAdapter(
    context: Context,
    val mRestApi: RestApi,
    val coroutinesRestApi: CoroutinesRestApi,
    val freeBankController: FreeBankController,
    val profileController: ProfileController,
    val authController: AuthController
) : PagerAdapter() {

    /**
     * Backing list for every position-based lookup, so a position outside 0 until size throws in
     * getItemByPos, getPageTitle and instantiateItem.
     */
    private var mItems: ArrayList<DiscoveryBarItem> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page object is the view added in instantiateItem, so removing it detaches that page.
        container.removeView(obj as View?)
    }

    fun getAllItems(): ArrayList<DiscoveryBarItem> {
        // Returns the live list, so changes made by callers affect the pager without a
        // notifyDataSetChanged call.
        return mItems
    }

    override fun getCount(): Int {
        return mItems.size
    }

    fun getItemByPos(position: Int): DiscoveryBarItem {
        return mItems[position]
    }

    // Forces every page to be recreated when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mItems[position].label
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val item = mItems[position]
        // Only this landing value gets the Compose page; every other item uses the inflated
        // layout.
        if (item.landing == "custom-kastacard-landing") {
            // Clipping is turned off on both the container and the page so the page content can
            // draw beyond its bounds.
            view.clipToPadding = false
            view.clipChildren = false
            val landingPage = KvcLandingComposeView(view.context).apply {
                clipToPadding = false
                clipChildren = false
            }
            landingPage.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            landingPage.init(coroutinesRestApi, freeBankController, profileController)
            view.addView(landingPage, 0)
            return landingPage
        }

        val rootPage = inflater.inflate(R.layout.campaign_landing_view, view, false)
        val landingPage = rootPage as CampaignLandingView
        landingPage.bind(item, mRestApi, authController)
        // The bottom padding is set to the app bar height, which keeps the last content from
        // sitting under the bar.
        val marginBottom = view.resources.getDimensionPixelOffset(R.dimen.appbar_height)
        landingPage.setPadding(
            landingPage.paddingLeft,
            landingPage.paddingTop,
            landingPage.paddingRight,
            marginBottom
        )
        view.addView(landingPage, 0)
        return landingPage
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        // Identity holds because instantiateItem returns the same view it adds.
        return view == viewObject
    }

    fun replaceWith(itemsReplace: ArrayList<DiscoveryBarItem>) {
        if (mItems == null) {
            mItems = ArrayList()
        } else {
            // The contents are cleared and refilled in place rather than the list being replaced,
            // so any list reference taken from getAllItems sees the new items.
            mItems.clear()
            mItems.addAll(itemsReplace)
        }
        this.notifyDataSetChanged()
    }
}

/*
 * ViewPager adapter over DiscoveryBarItems; each page is a CampaignLandingView bound to its item
 * with the given RestApi and AuthController. replaceWith swaps the whole list and notifies the
 * pager. Because getItemPosition answers POSITION_NONE for every page, the pager then destroys and
 * recreates all pages. Each page view is also the key object the pager tracks.
 */
package ua.telviro.ui.campaigns.landing.new_landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBarItem

@StabilityInferred(parameters = 0)
class LandingViewPagerAdapter(
    context: Context,
    val mRestApi: RestApi,
    val authController: AuthController
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var mItems = ArrayList<DiscoveryBarItem>()

    override fun getCount(): Int {
        return mItems.size
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        // The match holds because instantiateItem returns the page view itself as its key.
        return view == viewObject
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun getItemByPos(position: Int): DiscoveryBarItem {
        return mItems[position]
    }

    fun getAllItems(): ArrayList<DiscoveryBarItem> {
        // Returns the live list, so changes made through it bypass notifyDataSetChanged.
        return mItems
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mItems[position].label
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val root = inflater.inflate(R.layout.campaign_landing_view, view, false) as CampaignLandingView
        root.bind(mItems[position], mRestApi, authController)
        view.addView(root, 0)
        return root
    }

    /**
     * The elements are copied into the existing list, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun replaceWith(itemsReplace: ArrayList<DiscoveryBarItem>) {
        mItems.let {
            it.clear()
            it.addAll(itemsReplace)
        } ?: let {
            mItems = ArrayList()
        }
        notifyDataSetChanged()
    }

}

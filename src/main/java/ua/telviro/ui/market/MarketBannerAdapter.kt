/*
 * Feeds a ViewPager with pages built from two parallel lists: one layout id per page and the
 * banners to bind into them. The page count follows layoutItemIds, so there can be more layouts
 * than banners, and those extra pages are bound with a null banner. The add methods pad the layout
 * ids with the last id so that banners never outnumber layouts. addBannerItems needs at least one
 * layout id already present. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages.
 */
package ua.telviro.ui.market

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bank.CollectionUtils2
import ua.telviro.data.rest.entities.api2.Baner
import ua.telviro.ui.view.ImageBannerItem
import unnamed.CompatHelpers

class MarketBannerAdapter : PagerAdapter() {

    private val layoutItemIds = ArrayList<Int>()
    private val bannerItems = ArrayList<Baner>()

    // Pads the list with its last layout id until it reaches targetSize
    private fun fillMissingLayoutIds(layoutIds: ArrayList<Int>, targetSize: Int) {
        // Callers pass only a non-empty list; for example, [L] with targetSize 3 becomes [L, L,
        // L].
        val lastLayoutId: Int = CollectionUtils2.lastItem(layoutIds)
        repeat(targetSize - layoutIds.size) { layoutIds.add(lastLayoutId) }
    }

    /**
     * Returns null for positions past the last banner, such as pages added by addItems with an
     * empty banner list.
     */
    private fun getBannerItemAtPosition(position: Int): Baner? {
        return if (bannerItems.size > position) {
            bannerItems[position]
        } else {
            null
        }
    }

    /**
     * With more than one layout id, the counts must match unless there are no banners: layouts [A,
     * B] with 3 banners throws, while [A] with 3 banners passes and is padded later.
     */
    private fun validateInputItems(layoutItemIds: List<Int>?, bannerItems: List<Baner>?) {
        if (layoutItemIds == null || bannerItems == null) {
            throw IllegalArgumentException()
        }

        if (layoutItemIds.isEmpty()) {
            throw IllegalArgumentException()
        }

        if (layoutItemIds.size > 1 && !bannerItems.isEmpty() && layoutItemIds.size != bannerItems.size) {
            throw IllegalArgumentException()
        }
    }

    fun addBannerItem(item: Baner?) {
        if (item == null) return
        addBannerItems(mutableListOf(item))
    }

    fun addBannerItems(bannerItems: List<Baner>?) {
        if (layoutItemIds.isEmpty()) {
            throw IllegalStateException()
        }

        if (bannerItems == null || bannerItems.isEmpty()) {
            throw IllegalArgumentException()
        }

        // With 2 layouts and 2 banners, adding 3 banners gives 5, so three copies of the last
        // layout id are appended.
        val bannerItemsSizeWillBe = this.bannerItems.size + bannerItems.size
        if (bannerItemsSizeWillBe > layoutItemIds.size) {
            val lastId: Int = CollectionUtils2.lastItem(layoutItemIds)
            repeat(bannerItemsSizeWillBe - layoutItemIds.size) { layoutItemIds.add(lastId) }
        }

        this.bannerItems.addAll(bannerItems)

        notifyDataSetChanged()
    }

    fun addItem(layoutItemId: Int?, bannerItem: Baner?) {
        if (layoutItemId == null || bannerItem == null) {
            throw IllegalArgumentException()
        }

        // Appends to both lists together, so the layout id and banner share the same position.
        layoutItemIds.add(layoutItemId)
        bannerItems.add(bannerItem)

        notifyDataSetChanged()
    }

    fun addItems(layoutItemIds: List<Int>?, bannerItems: List<Baner>?) {
        validateInputItems(layoutItemIds, bannerItems)

        val targetLayoutIds = arrayListOf<Int>()
        // validateInputItems has already thrown on null input, so these !! operators do not fail.
        targetLayoutIds.addAll(layoutItemIds!!)

        val usedLayoutItemSize = targetLayoutIds.size
        val targetItemSize = bannerItems!!.size

        if (targetItemSize > usedLayoutItemSize) {
            fillMissingLayoutIds(targetLayoutIds, targetItemSize)
        }

        if (!targetLayoutIds.isEmpty()) {
            this.layoutItemIds.addAll(targetLayoutIds)
        }

        if (!bannerItems.isEmpty()) {
            this.bannerItems.addAll(bannerItems)
        }

        notifyDataSetChanged()
    }

    fun clearAll() {
        layoutItemIds.clear()
        bannerItems.clear()
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        return layoutItemIds.size
    }

    override fun getItemPosition(item: Any): Int {
        // Marks every existing page as gone, which forces the pager to destroy it and instantiate
        // it again.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Positions outside the list return a bare object that isViewFromObject never matches.
        if (position >= layoutItemIds.size) return Any()
        val layoutId: Int = layoutItemIds[position]

        // The view is inflated without attaching it to the container and is added explicitly
        // below, so destroyItem can remove it by reference.
        val bannerView: View = CompatHelpers.inflate(container, layoutId, container, false)
        if (bannerView is ImageBannerItem) {
            val targetBanner = getBannerItemAtPosition(position)
            bannerView.bindBanner(targetBanner, position)
        }
        container.addView(bannerView)
        return bannerView
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // The object returned from instantiateItem is the page view itself, so the two are
        // compared by identity.
        return view === item
    }

}

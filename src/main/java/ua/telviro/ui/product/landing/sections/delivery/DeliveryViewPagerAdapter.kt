/*
 * Supplies the delivery pager with one page per DeliveryTab; each page is inflated fresh and told
 * to load its tab's data. The page view itself is the key returned to the pager. That is why
 * isViewFromObject compares by identity and destroyItem can remove the object directly.
 */
package ua.telviro.ui.product.landing.sections.delivery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.delivery.DeliveryTab

/**
 * fullInfo is passed unchanged to every page and picks which list adapter the page uses.
 */
class DeliveryViewPagerAdapter(context: Context, private val deliveryTabs: ArrayList<DeliveryTab>, private val fullInfo: Boolean) : PagerAdapter() {
    private val inflater: LayoutInflater
    override fun getPageTitle(position: Int): CharSequence {
        return deliveryTabs[position].title
    }

    override fun getCount(): Int {
        return deliveryTabs.size
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val viewPagerView = inflater.inflate(R.layout.product_landing_section_delivery_view_pager_view, view, false) as ProductDeliveryViewPagerView
        // The page is bound before it is added, so its request starts before the page is attached
        // to the window.
        viewPagerView.tag = position
        viewPagerView.onBind(deliveryTabs[position], fullInfo)
        view.addView(viewPagerView, 0)
        return viewPagerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun getItemByPos(position: Int): DeliveryTab {
        return deliveryTabs[position]
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    val allItems: ArrayList<DeliveryTab>
        get() = deliveryTabs

    fun replaceWith(itemsReplace: ArrayList<DeliveryTab>) {
        deliveryTabs.clear()
        deliveryTabs.addAll(itemsReplace)
        notifyDataSetChanged()
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}

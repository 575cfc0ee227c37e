/*
 * Base PagerAdapter whose pages are plain views inflated from the layout id that the subclass
 * gives for each position. Each page is tagged with its position so BaseTabActivity can find the
 * page being shown, and tab titles come from getTabTitle.
 */
package ua.telviro.ui.view.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class BaseTabPageAdapter : PagerAdapter() {
    abstract fun getTabLayoutId(position: Int): Int
    abstract fun getTabTitle(position: Int): CharSequence?

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view === obj
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead of
        // keeping existing views.
        return POSITION_NONE
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): View {
        val inflater = LayoutInflater.from(collection.context)
        val view = inflater.inflate(getTabLayoutId(position), collection, false)
        BaseTabActivity.setTabIndex(view, position)
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTabTitle(position)
    }
}

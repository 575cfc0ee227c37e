/*
 * Builds each tab in the tab strip from the subscriptions_tab_view layout, with the title taken
 * from the pager adapter at the same position. It only works with a SubscriptionsPagerAdapter,
 * because any other adapter fails the cast.
 */
package ua.telviro.ui.wishlist.main

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.ui.view.MKTextView
import unnamed.CompatHelpers

class SubscriptionsTabViewProvider : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        val pagerAdapter = adapter as SubscriptionsPagerAdapter
        // The title index is the tab position, so tab 0 gets the first header string.
        val text = pagerAdapter.getItemByPos(position)
        val tabView = CompatHelpers.inflate(container, R.layout.subscriptions_tab_view, container, false)
        val titleTextView = tabView.findViewById<MKTextView>(R.id.favourites_tab_text_view)
        titleTextView.text = text
        return tabView
    }
}

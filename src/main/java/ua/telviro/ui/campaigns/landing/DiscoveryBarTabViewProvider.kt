/*
 * Builds each tab of a SmartTabLayout from the discovery bar item that a LandingViewPagerAdapter
 * returns for the position. It inflates discovery_tab_view, sets the item's label, and loads the
 * dynamic icon or, when that is empty, the static icon. The adapter must be a
 * LandingViewPagerAdapter, or the cast fails.
 */
package ua.telviro.ui.campaigns.landing

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView
import unnamed.CompatHelpers

class DiscoveryBarTabViewProvider : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {

        // The cast throws ClassCastException for any other adapter type.
        val discoveryItem = (adapter as LandingViewPagerAdapter).getItemByPos(position)

        val view = CompatHelpers.inflate(container, R.layout.discovery_tab_view, container, false)


        (view.findViewById<View>(R.id.tab_text) as MKTextView).text = discoveryItem.label
        // Fall back to the static icon when no dynamic icon is set
        val tablayoutIconUrl = if (discoveryItem.icon == null || discoveryItem.icon.isEmpty())
            discoveryItem.icon_static
        else
            discoveryItem.icon

        // With neither icon set, the image view is left without a URL.
        if (tablayoutIconUrl != null && !tablayoutIconUrl.isEmpty()) {
            (view.findViewById<View>(R.id.tab_image) as MKImageView).setImageUrl(tablayoutIconUrl)
        }

        return view
    }
}

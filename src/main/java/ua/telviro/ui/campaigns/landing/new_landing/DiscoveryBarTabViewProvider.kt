/*
 * Builds each SmartTabLayout tab from the DiscoveryBarItem at the same position in a
 * LandingViewPagerAdapter. The tab shows the item's label and, when the icon URL is non-empty,
 * loads that image.
 */
package ua.telviro.ui.campaigns.landing.new_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter

import com.ogaclejapan.smarttablayout.SmartTabLayout

import ua.telviro.R
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView

@StabilityInferred(parameters = 0)
class DiscoveryBarTabViewProvider : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        // Any other PagerAdapter type makes this cast throw.
        val item = (adapter as LandingViewPagerAdapter).getItemByPos(position)
        val tabView = LayoutInflater.from(container.context).inflate(R.layout.discovery_tab_view, container, false)

        tabView.findViewById<MKTextView>(R.id.tab_text).text = item.label

        if (!item.icon.isNullOrEmpty()) {
            tabView.findViewById<MKImageView>(R.id.tab_image).setImageUrl(item.icon)
        }
        return tabView

    }
}

/*
 * Builds each tab header of the delivery pager from the delivery_tab_view layout and puts the
 * matching tab's title in its text view.
 */
package ua.telviro.ui.product.landing.sections.delivery

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.ui.view.MKTextView
import unnamed.CompatHelpers

class DeliveryTabViewProvider : SmartTabLayout.TabProvider {
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        // The pager's adapter must be a DeliveryViewPagerAdapter; any other adapter makes this
        // cast throw.
        val itemByPos = (adapter as DeliveryViewPagerAdapter).getItemByPos(position)
        val view = CompatHelpers.inflate(container, R.layout.delivery_tab_view, container, false)
        val textView = view.findViewById<MKTextView>(R.id.tab_text)
        textView.text = itemByPos.title
        return view
    }
}

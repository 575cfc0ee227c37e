/*
 * Builds each tab of a SmartTabLayout from favorites_tab_view and sets its text from
 * FavouritesPagerAdapter's title for that position. Any other adapter type makes the cast fail
 * with ClassCastException.
 */
package ua.telviro.ui.wishlist.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.ui.view.MKTextView

@StabilityInferred(parameters = 0)
class FavouritesTabViewProvider : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        val headerItem = (adapter as FavouritesPagerAdapter).getItemByPos(position)

        // Inflated with attachToRoot false, so the returned view is the tab itself, left for the
        // caller to add.
        val tabStrip = LayoutInflater.from(container.context).inflate(
            R.layout.favorites_tab_view, container, false
        )
        val tabTextView = tabStrip.findViewById<MKTextView>(R.id.favourites_tab_text_view)
        tabTextView.setText(headerItem)

        return tabStrip
    }
}

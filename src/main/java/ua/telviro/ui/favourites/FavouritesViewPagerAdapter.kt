package ua.telviro.ui.favourites

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the favourites screen's ViewPager2: one page per wish-list tab, in the order the tabs
 * were added.
 */
class FavouritesViewPagerAdapter(
    fragment: Fragment,
    private val fragmentItems: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentItems.size

    override fun createFragment(position: Int): Fragment = fragmentItems[position]
}
